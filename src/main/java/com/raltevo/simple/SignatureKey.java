/*
 * Cache key that combines an inner key with an int id. The digest receives the inner key's bytes
 * followed by the id's four bytes. Two instances are equal only when both the id and the inner key
 * match, and the hash is built from the same two values.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SignatureKey implements CacheKey {
    public final int id;
    public final CacheKey key;

    public SignatureKey(int i, CacheKey cacheKey) {
        this.id = i;
        this.key = cacheKey;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so an id of 1 adds the bytes 00 00 00 01 after the
        // inner key's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.id).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SignatureKey) {
            SignatureKey signatureKey = (SignatureKey) obj;
            // The id is compared first, so inner keys are compared only when the ids match.
            return this.id == signatureKey.id && this.key.equals(signatureKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return MainThreadPoster.combineHash(this.key, this.id);
    }
}

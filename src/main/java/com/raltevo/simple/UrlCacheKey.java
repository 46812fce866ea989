/*
 * Identifies a cached resource by its URL plus headers. A key built from a URL object and one
 * built from the same URL text are equal, because equality, hashing and the digest all use
 * getUrlString(). The digest bytes, hash and escaped form are computed on first use and kept in
 * fields.
 */
package com.raltevo.simple;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public class UrlCacheKey implements ResourceKey {
    public final Headers headers;
    @Nullable
    public final URL url;
    @Nullable
    public final String stringUrl;
    @Nullable
    public volatile byte[] cacheKeyBytes;
    public int hashCode;

    public UrlCacheKey(URL url) {
        // A null URL fails here with NullPointerException; the headers are always Headers.DEFAULT.
        this.url = Objects.requireNonNull(url, "Argument must not be null");
        this.stringUrl = null;
        this.headers = Objects.requireNonNull(Headers.DEFAULT, "Argument must not be null");
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The field is volatile, so other threads see the stored bytes; two threads racing here
        // just compute the same array twice.
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = this.getUrlString().getBytes(CHARSET);
        }

        messageDigest.update(this.cacheKeyBytes);
    }

    public UrlCacheKey(String stringUrl) {
        this.url = null;

        // Null or empty text is rejected with IllegalArgumentException before stringUrl and
        // headers are set.
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.stringUrl = stringUrl;
            this.headers = Objects.requireNonNull(Headers.DEFAULT, "Argument must not be null");
        }
    }

    public String getUrlString() {
        String localStringUrl = this.stringUrl;
        if (localStringUrl == null) {
            URL localUrl = this.url;
            Objects.requireNonNull(localUrl, "Argument must not be null");
            localStringUrl = localUrl.toString();
        }

        return localStringUrl;
    }

    @Nullable
    public String escapedUrl;

    /**
     * Returns the URL with unsafe characters percent-encoded, computed once.
     * @return URL as String
     */
    public final String getEscapedUrl() {
        // Encoded again while empty; '%' is in the allowed set, so an existing escape like %20
        // stays as it is, while a space becomes %20.
        if(TextUtils.isEmpty(escapedUrl)){
            String localStringUrl = TextUtils.isEmpty(stringUrl) ? getUrlString() : stringUrl;
            escapedUrl = Uri.encode(localStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return escapedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            return this.getUrlString().equals(other.getUrlString())
                    && this.headers.equals(other.headers);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a key whose hash really is 0 recomputes it on each call.
        if (this.hashCode == 0) {
            int result = this.getUrlString().hashCode();
            result = 31 * result + this.headers.hashCode();
            this.hashCode = result;
        }

        return this.hashCode;
    }

    @Override
    public String toString() {
        return this.getUrlString();
    }

    @Nullable
    public URL cachedUrl;

}

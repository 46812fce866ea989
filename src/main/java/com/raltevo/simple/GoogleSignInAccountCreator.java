/*
 * Rebuilds a GoogleSignInAccount from a Parcel written in the field-tagged layout that
 * ParcelReader reads. validateObjectHeader yields the end offset. Each loop pass then reads one
 * field header, routes it by field number to the matching reader, and skips numbers it does not
 * know. After the loop, ensureAtEnd checks the position, and the collected values go to the
 * GoogleSignInAccount constructor.
 */
package com.raltevo.simple;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // These defaults stand for fields absent from the parcel: null for objects, and 0 for
        // versionCode and expirationTimeSecs.
        String accountId = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri uri = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        int versionCode = 0;
        long expirationTimeSecs = 0;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field number; the
            // char literals below are plain numbers, so '\b' is 8 and '\f' is 12.
            switch ((char) id) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, id);
                    break;
                case 2:
                    accountId = ParcelReader.createString(parcel, id);
                    break;
                case 3:
                    idToken = ParcelReader.createString(parcel, id);
                    break;
                case 4:
                    email = ParcelReader.createString(parcel, id);
                    break;
                case 5:
                    displayName = ParcelReader.createString(parcel, id);
                    break;
                case 6:
                    uri = ParcelReader.createParcelable(parcel, id, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.createString(parcel, id);
                    break;
                case '\b':
                    expirationTimeSecs = ParcelReader.readLong(parcel, id);
                    break;
                case '\t':
                    obfuscatedIdentifier = ParcelReader.createString(parcel, id);
                    break;
                case '\n':
                    grantedScopes = ParcelReader.createTypedList(parcel, id, Scope.CREATOR);
                    break;
                case 11:
                    givenName = ParcelReader.createString(parcel, id);
                    break;
                case '\f':
                    familyName = ParcelReader.createString(parcel, id);
                    break;
                default:
                    // Unknown field numbers are skipped by their header, so fields after them
                    // still parse.
                    ParcelReader.skipUnknownField(parcel, id);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional: versionCode comes first, and expirationTimeSecs, read from
        // field 8, sits right after serverAuthCode.
        return new GoogleSignInAccount(versionCode, accountId, idToken, email, displayName, uri, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}

/*
 * Holds one flag value, computed once when the class loads. It is FLAG_MUTABLE on API 31 and up,
 * or on API 30 builds whose codename is a single letter from S to Z, and 0 otherwise.
 */
package com.raltevo.simple;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {

   public final static int mutableFlag;

    static {
        mutableFlag=buildMutableFlag();
    }

    private static int buildMutableFlag() {
        int mutableFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutableFlag = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For example, an API 30 build with codename "S" gets FLAG_MUTABLE, while one with
            // codename "REL" gets 0.
            if (Build.VERSION.CODENAME.length() == 1
                    && 'S' <= Build.VERSION.CODENAME.charAt(0)
                    && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
                mutableFlag = PendingIntent.FLAG_MUTABLE;
            } else {
                mutableFlag = 0;
            }
        } else {
            mutableFlag = 0;
        }
        return mutableFlag;
    }
}

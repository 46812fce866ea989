/*
 * Reads an OAID string from a device content provider and reports support through a system
 * property. getIdResult queries the provider and takes the "value" column of the first row as
 * oaid; an empty cursor or any exception leaves it null. isSupported reads the flag through
 * supportedFlag.
 */
package com.raltevo.simple;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

public final class VivoIdSupplier implements com.raltevo.simple.IdSupplier {
    public static final com.raltevo.simple.ValueSupplier<Boolean> supportedFlag = new com.raltevo.simple.ValueSupplier<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            // Support means the property reads exactly "1"; an unset property falls back to "0"
            // and so reports unsupported.
            return "1".equals(com.raltevo.simple.VivoIdSupplier.getProperty("persist.sys.identifierid.supported", "0"));
        }
    };

    public VivoIdSupplier() {
    }

    @Override
    public IdSupplier.IdResult getIdResult(Context context) {
        IdSupplier.IdResult result = new IdSupplier.IdResult();
        Cursor cursor = null;
        String oaid = null;

        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
                if (cursor != null && cursor.moveToNext()) {
                    oaid = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Exception e) {
                // Errors are swallowed here, so result.oaid stays null and callers cannot tell a
                // failure from a missing value.
                e.getMessage();
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        }

        result.oaid = oaid;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        return supportedFlag.get();
    }

    /**
     * Throwable is caught, so if the system property call is unavailable or fails, the default is
     * returned instead.
     */
    public static String getProperty(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}

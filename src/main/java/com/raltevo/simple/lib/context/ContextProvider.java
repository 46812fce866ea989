/*
 * Captures the application Context into the static field AppContextHolder4.context when the system
 * creates this provider. It otherwise serves no data.
 */
package com.raltevo.simple.lib.context;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.simple.AppContextHolder4;

public class ContextProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // keep the first context that was set
        if (AppContextHolder4.context == null) {
            AppContextHolder4.context = context;
        }
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    /**
     * This and the remaining overrides do nothing: delete and update report zero rows, while
     * getType, insert and query return null.
     */
    @Override
    public int delete(@NonNull Uri arg0, @Nullable String arg1,
                      @Nullable String[] arg2) {
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}

/*
 * Empty ContentProvider whose only work is storing its Context in the static appContext when the
 * platform creates it. Every data operation is a no-op that returns null or zero.
 */
package com.didiglobal.permission.annotation.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContextProvider extends ContentProvider {
    /**
     * Null until onCreate runs, so it can only be read after the platform has created this
     * provider.
     */
    public static Context appContext;

    public ContextProvider() {
    }

    @Override
    public boolean onCreate() {
        appContext = getContext();
        // Returning true reports to the platform that the provider loaded.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Query, insert, update, delete and getType return null or zero, so this provider exposes
        // no data.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}

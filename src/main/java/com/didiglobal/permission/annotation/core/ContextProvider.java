package com.didiglobal.permission.annotation.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The provider exists only so that onCreate can capture the application context; every data
 * operation returns null or 0.
 */
public class ContextProvider extends ContentProvider {
    /**
     * Stays null until the system has created this provider.
     */
    public static Context appContext;

    public ContextProvider() {
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded successfully.
        appContext = getContext();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri arg0, @Nullable String[] arg1, @Nullable String arg2, @Nullable String[] arg3, @Nullable String arg4) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri arg0) {
        return null;
    }

    @Nullable

    @Override
    public Uri insert(@NonNull Uri arg0, @Nullable ContentValues arg1) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri arg0, @Nullable String arg1, @Nullable String[] arg2) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri arg0, @Nullable ContentValues arg1, @Nullable String arg2, @Nullable String[] arg3) {
        return 0;
    }
}

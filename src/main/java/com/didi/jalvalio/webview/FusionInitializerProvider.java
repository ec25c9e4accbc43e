/*
 * Registers a content provider that holds no data. Creation always succeeds, and each of the five
 * data operations (query, getType, insert, delete, update) throws UnsupportedOperationException.
 */
package com.didi.jalvalio.webview;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 这个类只是一个占位，不支持任何数据操作
 */
@Deprecated
public final class FusionInitializerProvider extends ContentProvider {
    /**
     * Returning true tells Android the provider loaded. No setup happens here, so creating this
     * provider costs almost nothing.
     */
    public boolean onCreate() {
        return true;
    }

    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Callers that try to read through this provider get an exception rather than an empty
        // cursor, so misuse fails loudly.
        throw new UnsupportedOperationException("Just initializer");
    }

    @Nullable
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Just initializer");
    }

    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Just initializer");
    }

    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Just initializer");
    }

    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Just initializer");
    }
}

/*
 * Registers nothing and serves no data; the provider only calls TimeFormatter.init once the
 * platform attaches it. Android attaches content providers while the app process starts, so the
 * formatter is set up before any activity is created. Every query and update method is a stub.
 */
package com.didiglobal.kotlinext.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri

import timeformat.TimeFormatter

class InitProvider : ContentProvider() {
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        // With a null context the formatter is left uninitialised, but the provider still
        // attaches.
        if (context != null) {
            TimeFormatter.init(context)
        }
    }

    /**
     * Each data operation is a no-op: it reports zero changed rows, or returns no cursor, type or
     * URI.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Returning true reports a successful load; the real setup already happened in attachInfo.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}

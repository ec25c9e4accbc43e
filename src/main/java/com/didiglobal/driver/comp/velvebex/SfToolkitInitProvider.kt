/*
 * A content provider used only as a startup hook. The platform creates declared providers and
 * calls attachInfo before Application.onCreate, and that is where ToolkitInitializer is started.
 * Its data methods hold no data: queries and type lookups return null, and updates and deletes
 * report zero rows.
 */
package com.didiglobal.driver.comp.velvebex

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import toolkit.ToolkitInitializer

/**
 * 自动初始化工具
 *
 */
class SfToolkitInitProvider : ContentProvider() {

    /**
     * Returning true reports the provider as loaded; initialization is done in attachInfo instead.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    /**
     * super.attachInfo is called first so the provider's context and info are set before
     * initialization runs.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        // Initialization runs only when the given context is an Application instance; any other
        // context, or null, returns without initializing.
        val application = context as? Application ?: return
        ToolkitInitializer.getInstance().init(application)
    }
}

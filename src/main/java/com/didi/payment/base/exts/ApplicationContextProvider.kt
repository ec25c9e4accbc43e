/*
 * The system creates this content provider when the app starts and calls onCreate, which saves the
 * application context and starts the screenshot listener, the wallet UI manager and the SKU
 * lifecycle. The companion keeps that context for static access. ensureContext can set it if
 * onCreate has not run. Both accessors throw until a context is stored. The provider serves no
 * data.
 */
package com.didi.payment.base.exts

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.didi.payment.base.lifecycle.SkuFrozenLifecycle
import com.didi.payment.base.screenshot.ScreenShotListenManager
import com.didi.payment.wallet_ui.WalletUIManager

class ApplicationContextProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Startup fails at once if the provider has no context.
        val ct = context ?: throw IllegalArgumentException("Cannot find context from the provider.")
        // Only the application context is stored statically, not a shorter-lived one.
        ctx = ct.applicationContext
        ScreenShotListenManager.start()
        WalletUIManager.init(ctx)
        SkuFrozenLifecycle.register(ctx)
        return true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var ctx: Context? = null

        @JvmStatic
        fun ensureContext(context: Context?) {
            // The first non-null context wins, and later calls change nothing.
            if (ctx == null && context != null) {
                context.applicationContext?.let {
                    ctx = it
                    WalletUIManager.setContext(it)
                }
            }
        }

        /**
         * Java callers see this as requireContext(), and it throws NullPointerException while no
         * context is stored.
         */
        val context: Context @JvmName("requireContext") get() = ctx!!

        /** The same context, in the form that the callers that name a getter use. */
        fun getContext(): Context = ctx!!
    }

    /**
     * Each data operation is a stub: queries, types and inserts return null, and delete and update
     * report 0 rows.
     */
    override fun query(uri: Uri, proj: Array<String>?, sel: String?, selArgs: Array<String>?, sort: String?): Nothing? {
        return null
    }

    override fun getType(uri: Uri): Nothing? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Nothing? {
        return null
    }

    override fun delete(uri: Uri, sel: String?, selArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, sel: String?, selArgs: Array<String>?): Int {
        return 0
    }
}

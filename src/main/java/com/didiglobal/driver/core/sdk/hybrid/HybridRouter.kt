/*
 * Starts the in-app web page activity for a link, implementing the hybrid service interface. Both
 * overloads pass through openWebViewWithTitle(). That method resolves the url, fills an intent
 * from createIntent() with title and url extras, and starts it. getWebIntent() only builds an
 * intent for the caller to start.
 */
package com.didiglobal.driver.core.sdk.hybrid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import com.didiglobal.api.hybrid.HybridService
import app.driver.proxy.UserInfoFacade
import registry.AutoRegistered

@AutoRegistered
class HybridRouter : HybridService {

    /**
     * openWebView	打开指定的链接，必填参数：链接
     */
    override fun openWebView(context: Context?, url: String?) {
        openWebViewWithTitle(context, url, "", "")
    }

    override fun openWebViewWithParams(context: Context?, url: String?, title: String?) {
        openWebViewWithTitle(context, url, title, "")
    }


    override fun openWebViewWithTitle(
        context: Context?,
        url: String?,
        title: String?,
        params: String?,
    ) {
        try {
            // Any exception while building or starting the intent is logged and not rethrown, so callers get no
            // error signal.
            if (TextUtils.isEmpty(url) || context == null) {
                return
            }
            val isFullUrl: Boolean = URLUtil.isNetworkUrl(url)
            var pageUrl: String?
            pageUrl = if (!isFullUrl) {
                // Relative urls are prefixed with the server base url (UserInfoApi's getUserName).
                UserInfoFacade.getInstance().getUserName() + url;
            } else {
                url
            }
            val intent: Intent = createIntent(context).apply {
                putExtra("webview_title", title)
                putExtra("webview_url", pageUrl)
            }
            // A context that is not an activity has no task to start into, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent);
        } catch (t: Throwable) {
            Log.e("HybridRouter", "openWebViewWithTitle failed for url: $url", t)
        }
    }

    fun createIntent(context: Context?): Intent {
        return Intent(context, GlobalHybridActivity::class.java).apply {
            if (context !is Activity) {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Unlike openWebViewWithTitle, this passes the url as given, with no emptiness check, no
     * relative prefix and no title.
     */
    override fun getWebIntent(context: Context?, url: String?): Intent {
        return createIntent(context).apply {
            putExtra("webview_url", url)
        }
    }

}

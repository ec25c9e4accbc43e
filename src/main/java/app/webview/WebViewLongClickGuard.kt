/*
 * Decides, from the remote parameters of "jalvalio_saga_enable_page_long_click", whether a page
 * may long-press. The method returns false only when the page's path exactly matches an entry
 * listed for the current app id. Every other outcome returns true, including a feature switch
 * other than 0, empty or unparsable page_info, a null path and any exception. The log text
 * describes true as the case where long press is disabled.
 */
package app.webview

import android.text.TextUtils
import android.util.Log

import com.didi.dimina.container.DMMina
import com.didi.dimina.container.b_2
import com.didi.dimina.container.page.DMPage
import com.didi.dimina.container.util.c_2
import com.didi.dimina.container.util.k_2
import com.didi.dimina.container.util.n_2
import com.didi.dimina.container.util.p_2
import com.didi.dimina.container.webengine.webview.PageEnableLongClickBean

import appinfo.AppIdUtil

/**
 * 适配: jalvalio_saga_enable_page_long_click
 */
class WebViewLongClickGuard {
    companion object {
        private const val TAG = "WebViewLongClickController"

        @JvmStatic
        fun allowLongClick(page: DMPage?, dmMina: DMMina): Boolean {
            try {
                var disableThisFeature: Int =
                    b_2.d().c().b().a("jalvalio_saga_enable_page_long_click", "disable_this_feature", 1)
                // Any value other than 0 returns true before page_info is read.
                if (disableThisFeature != 0) {
                    p_2.j(
                        TAG,
                        "disableLongClick, jalvalio_saga_enable_page_long_click, disable_this_feature=$disableThisFeature, 禁止该功能,(即:default情况, 设置 禁止掉长按)"
                    )
                    return true
                }
                var pageInfo: String? =
                    b_2.d().c().b().a("jalvalio_saga_enable_page_long_click", "page_info", "")
                p_2.j(
                    TAG,
                    "disableLongClick, url: " + page?.url + ", jalvalio_saga_enable_page_long_click, page_info 值是:" + pageInfo
                )
                // Null or empty page_info returns true without attempting to parse it.
                if (TextUtils.isEmpty(pageInfo)) {
                    return true
                }
                var pageControlList: List<PageEnableLongClickBean> =
                    n_2.b(pageInfo, PageEnableLongClickBean::class.java)
                if (c_2.c(pageControlList)) {
                    // 如果为空, 那么就禁用掉长按
                    return true
                }
                var path: String? = k_2.f(page?.url)
                // Strips one leading slash, so "/pages/index" becomes "pages/index", and
                // configured paths must omit that slash to match.
                if (path != null && path.indexOf("/") == 0) {
                    path = path.substring(1, path.length)
                }
                p_2.j(
                    TAG,
                    "路径信息: url:" + page?.url + ", path:" + path
                )
                if(path == null){
                    return true
                }
                var appid: String = AppIdUtil.getAppId(dmMina)
                // Only entries whose d() equals the app id are checked. Each path in f() is
                // compared exactly and case-sensitively, and the first match returns false.
                for (item in pageControlList) {
                    if (TextUtils.equals(appid, item.d())) {
                        for (subItem in item.f()) {
                            if (TextUtils.equals(path, subItem)) {
                                return false
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure at any step, such as reading the parameters or parsing the JSON-like
                // list, is logged and falls through to true.
                p_2.f(TAG, "判断页面长按, 发生异常, " + Log.getStackTraceString(e))
                e.printStackTrace()
            }
            // This is reached when no entry matched the app id and path.
            return true
        }
    }
}

/*
 * Flutter activity with a transparent status bar that keeps a page name for reporting. A name set
 * through the companion before launch is applied on each resume, and URL results overwrite it.
 * pageName returns whichever came last, while page lifecycle reporting is switched off.
 */
package com.didi.flutter.nacho

import android.graphics.Color
import android.os.Bundle
import com.didi.payment.ut.IFinPageUtHost
import com.didi.payment.ut.PageNameMgr
import app.calratro.UrlCallback

/**
 * @des 钱包统一 Flutter Activity, 特性：
 *
 * 1、状态栏与 Flutter 融合
 */
class WalletFlutterActivity : NachoFlutterActivity(), IFinPageUtHost,
    UrlCallback {

    companion object {
        /**
         * Shared by all instances and never cleared here, so each resume of any instance reapplies
         * the last name set.
         */
        private var pendingPageName: String? = null

        fun setPendingPageName(pageName: String?) {
            pendingPageName = pageName
        }
    }

    private var currentPageName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = Color.TRANSPARENT
    }


    override fun onResume() {
        super.onResume()
        pendingPageName?.let { name ->
            PageNameMgr.updateCurPageName(name)
            currentPageName = name
        }
    }

    override fun onUrlResult(url: String?) {
        url?.let {
            currentPageName = it
        }
    }

    /**
     * Tracker 上报需要页面名称
     */
    override val pageName: String
        get() = currentPageName

    /**
     * 是否需要忽略此页面的生命周期监听事件上报
     */
    override fun ignorePageUt(): Boolean {
        return true
    }

}

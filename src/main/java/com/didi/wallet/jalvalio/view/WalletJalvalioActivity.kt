/*
 * Hosts a routed mini-app page: onCreate reads the routed URI from the intent extras, then either
 * updates global ext attributes or rewrites the URL, and shows a WalletJalvalioFragment for that
 * URL.
 */
package com.didi.wallet.jalvalio.view

import com.didi.payment.wallet.R
import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.base.web.WalletDiminaUtil
import ralrivan.JalvalioBridge

@Router(host = "one", path = "/jalvalio_enter", scheme = ".*")
class WalletJalvalioActivity : FinBaseActivity() {

    private val extAttrBiz = FinExtAttrBiz()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sdk_host)
        // 打开调试
        WalletDiminaUtil.openDebugModel()
        // If the URI extra is missing, the elvis branch finishes the activity without adding a
        // fragment.
        intent.extras?.getString("DRouter_request_build_uri")?.let { url ->
            var finalUrl = url
            // When ext is enabled, the URL passes through unchanged. Otherwise exactly one branch
            // runs: update attributes from "ext", or rewrite the URL.
            if (!JalvalioBridge.isExtEnabled()) {
                val notClear = intent?.extras?.getString("notClear", "") ?: ""
                if (FinExtAttrBiz.needUpdateExt(notClear)) {
                    val extra = intent?.extras?.getString("ext") ?: ""
                    extAttrBiz.updateExtAttrs2FinGlobalAttrs(extra, "WalletJalvalioActivity init")
                } else {
                    finalUrl = JalvalioBridge.addExtToUrlSafe(finalUrl)
                }
            }
            // commitAllowingStateLoss commits even after state is saved, so the fragment is still
            // added then.
            supportFragmentManager.beginTransaction()
                .replace(R.id.mini_app_content, WalletJalvalioFragment.newInstance(finalUrl, true))
                .commitAllowingStateLoss()
        } ?: finish()
    }

    override fun ignorePageUt(): Boolean {
        return true
    }

    override fun isNeedFinish(): Boolean {
        return true
    }
}

/*
 * Opens the e-wallet page through the router, using url if it is non-empty and otherwise altUrl,
 * and records a card click through OmegaUtil. If both are empty it reports an ewallet_jump_error
 * to CommonReporter and navigates nowhere.
 */
package com.didiglobal.driver.util

import android.content.Context
import android.text.TextUtils
import app.analysis.CommonReporter
import app.analysis.TraceEvent
import app.analysis.TraceExtras
import app.router.RouterFacade
import com.didi.drouter.router.Result

object EWalletJumper {
    /**
     * first try using api-router to go to e-wallet page
     * @param source —— 跳转来源
     * @return true
     */
    @JvmStatic
    fun jump(context: Context?, url: String?, altUrl: String?, source: String?): Boolean {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(altUrl)) {
            CommonReporter.getInstance().reportError(TraceEvent("ewallet", "ewallet_jump_error", TraceExtras(source)), null, null)
        }
        if (!TextUtils.isEmpty(url)) {  // url takes priority over altUrl
            // The router status code is only known inside this callback, so the click is tracked
            // from here once the route finishes.
            RouterFacade.getRouter(url).start(context) { result: Result ->
                reportJumpResult("v2", source, url, result)
            }
        } else if (!TextUtils.isEmpty(altUrl)) {
            RouterFacade.getRouter(altUrl).start(context)
            OmegaUtil.trackOpzone99CardClick("v2", source, 1, altUrl) // no router result here, 1 is reported
        }
        // Returns true on every path, including when both urls were empty.
        return true
    }

    private fun reportJumpResult(eWalletVersion: String, source: String?, url: String?, result: Result) {
        OmegaUtil.trackOpzone99CardClick(eWalletVersion, source, result.statusCode, url)
    }
}

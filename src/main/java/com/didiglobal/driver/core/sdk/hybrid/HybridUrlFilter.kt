/*
 * Decides whether a web link may be loaded by checking its base url against a blacklist held in an
 * experiment rule. One shared instance serves all callers.
 */
package com.didiglobal.driver.core.sdk.hybrid

import android.text.TextUtils
import com.didiglobal.driver.util.UrlUtils
import experiment.ExpRule
import experiment.ExperimentManager

class HybridUrlFilter {
    companion object {
        private val INSTANCE = HybridUrlFilter()

        fun getInstance(): HybridUrlFilter {
            return INSTANCE
        }
    }

    private val ruleKey: String = "hybrid_url_filter_rule_brazil_driver_exp"
    private val blackListKey = "black_list"

    fun isUrlAllowed(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        val baseUrl = UrlUtils.getBaseUrl(url)
        if (baseUrl!!.isEmpty()) {
            return false
        }

        // 获取黑名单
        val expRule: ExpRule = ExperimentManager.getRule(ruleKey, false)
        if (expRule.isValid) {
            val params = expRule.getParams()
            val blackList: String = params.getParam(blackListKey, "") as String
            // This is a plain substring test on the raw list string. With the list "a.com,b.com",
            // the base url "b.com" is refused.
            return !blackList.contains(baseUrl, false)
        }

        // 没有的话，放行 url
        return true
    }
}

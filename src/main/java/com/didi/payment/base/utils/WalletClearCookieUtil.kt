/*
 * Expires WebView cookies for domains listed in a remote config value: loadDomainArray parses the
 * list into bare and dot-prefixed domains, and clearCookiesFromDomain overwrites each cookie name
 * for them with an empty, expired value, then flushes.
 */
package com.didi.payment.base.utils

import android.webkit.CookieManager

/**
 * 处理wallet开放清理webView的domain cookie优化方案
 */
object WalletClearCookieUtil {

    private fun getDomainSet(domain: String?, domainSet: HashSet<String>) {
        if (domain.isNullOrEmpty()) {
            return
        }
        domainSet.add(domain)
        domainSet.add(".$domain")
    }


    /**
     * Returns null when the config value is empty, which makes clearCookiesFromDomain do nothing.
     */
    private fun loadDomainArray(): Set<String>? {
        val key = "domain"
        val domain =
            WalletApolloUtil.getParamByStatus("wallet_clear_domaincookie", key, "")
        if (domain.isNullOrEmpty()) {
            return null
        }
        // For example, "[a.com/b.com]" becomes a.com, .a.com, b.com and .b.com, and getDomainSet
        // skips any empty pieces.
        val realVal: String = domain.substring(1, domain.length - 1)   // 去掉[]
        val domainArray: List<String> = realVal.split("/") // 按/切分成域名
        val domainSet: HashSet<String> = HashSet<String>()
        domainArray.forEach {
            getDomainSet(it, domainSet)
        }
        return domainSet
    }


    /**
     * 清空domain的webview cookie
     */
    fun clearCookiesFromDomain() {
        val domainSet = loadDomainArray()
        if (domainSet.isNullOrEmpty()) {
            return
        }
        try {
            val cookieManager: CookieManager = CookieManager.getInstance() ?: return
            //遍历需要清理的domain，逐个让其cookie过期
            domainSet.forEach { domain ->
                val oldCookieStr = cookieManager.getCookie(domain) ?: return@forEach
                // Each cookie name is reset with an empty value and an Expires time in the past,
                // which makes CookieManager drop that cookie.
                val oldCookies = oldCookieStr.split(";")
                oldCookies.forEach {
                    val name = it.split("=")[0]
                    cookieManager.setCookie(domain, "$name=; Expires=Wed, 31 Dec 2015 23:59:59 GMT")
                }
            }
            cookieManager.flush()
        }catch (e: Exception) {

        }
    }
}

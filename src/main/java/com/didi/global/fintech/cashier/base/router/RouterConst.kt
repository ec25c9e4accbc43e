/*
 * Holds the route scheme, hosts and path names for cashier pages, plus a helper that joins a path
 * onto the main scheme and host.
 */
package com.didi.global.fintech.cashier.base.router

const val GLOBAL_CASHIER_SCHEME = "GlobalCashier"
const val GLOBAL_CASHIER_HOST = "one"

const val PIX_HOST = "pix"
const val PIX_SEARCH_PATH = "pix_search"
const val PIX_BANK_PATH = "pix_bank"
const val PIX_COPY_PATH = "pix_copy"
const val PIX_DETAILS_PATH = "pix_details"
const val PIX_CONFIRM_PATH = "pix_confirm"

const val CORE_HOST = "core"
const val CORE_RESULT_PATH = "result"
const val CORE_POLICY_PATH = "policy"

const val CORE_REDIRECT_PATH = "redirect"

const val PAGE_CVV = "cvv"

fun getPageRouter(path: String): String {
    return "$GLOBAL_CASHIER_SCHEME://$GLOBAL_CASHIER_HOST/$path"
}

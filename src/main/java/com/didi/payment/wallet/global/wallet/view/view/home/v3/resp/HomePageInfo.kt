/*
 * Top-level home page response joining the UI, account and config parts, any of which may be null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.didi.payment.wallet.global.model.resp.Config

import java.io.Serializable

data class HomePageInfo(
    val ui: UI? = null,
    val account: Account? = null,
    val config: Config? = null,
): Serializable

/*
 * Top-level home page response that pairs account and config with a framework whose regions hold
 * the cards; every field defaults to null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.didi.payment.wallet.global.model.resp.Config
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import java.io.Serializable

data class HomePageInfoV4(
        val account: Account? = null,
        val config: Config? = null,
        val framework: Framework? = null,
) : Serializable

package com.didi.sdk.global.sign.activity

import com.didi.sdk.global.paypal.activity.GlobalBaseActivity

/**
 * Base of the pay method list pages (GlobalPayMethodSettingActivity): the payment pages' base with
 * the list's loading, which is the payment pages' loading overlay.
 */
abstract class GlobalBasePayMethodListActivity : GlobalBaseActivity() {

    fun showLoadingDialog() {
        showLoadingDialog("")
    }

    fun hideLoadingDialog() {
        dismissLoadingDialog()
    }
}

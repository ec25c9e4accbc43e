/*
 * Reads the resource id from an intent, preferring "sku_resource_id" and falling back to
 * "resource_id" (empty if neither is present). It keeps the id for tracking and also stores it in
 * BoletoUT.
 */
package com.didi.payment.utilities

import android.content.Intent
import android.text.TextUtils
import com.didi.payment.commonsdk.ut.BoletoUT

class CsBoletoCommonBiz {
    var skuResId4UT: String = ""

    fun initSkuResourceId(intent: Intent) {
        skuResId4UT = intent.getStringExtra("sku_resource_id") ?: ""
        if (TextUtils.isEmpty(skuResId4UT)) {
            skuResId4UT = intent.getStringExtra("resource_id") ?: ""
        }
        BoletoUT.setResourceId(skuResId4UT)
    }
}

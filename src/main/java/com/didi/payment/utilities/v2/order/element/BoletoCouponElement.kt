/*
 * Opens a coupon-picking page through the router and delivers the chosen coupon back to the caller
 * as a CsCouponResp. Before routing it registers a global one-shot CsBillDetailCallback, which
 * parses the JSON the page returns and clears itself after one delivery. mapToCouponData
 * separately turns a cashback response bean into coupon data for display.
 */
package com.didi.payment.utilities.v2.order.element

import android.app.Activity
import android.text.TextUtils
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.view.webview.callback.CsBillDetailCallback
import com.didi.payment.base.view.webview.fusion.model.UrlUtil
import com.didi.payment.base.view.webview.fusion.model.WalletCommonModuleCallback
import com.didi.payment.utilities.resp.CsCashbackResp
import com.didi.payment.utilities.resp.CsCouponResp
import com.didi.payment.wallet.global.exts.RouterKtx
import java.util.HashMap
import app.router.RouterFacade

class BoletoCouponElement: BoletoElement {

    /**
     * When null, clickCouponView does nothing at all; the empty-string default still goes on to
     * build a URL and route.
     */
    var mCouponLink: String? = ""

    fun clickCouponView(activity: Activity, amount: String?, couponId: String?, callback: (CsCouponResp?) -> Unit){
        mCouponLink?.let {
            // Only one callback is registered at a time; each click replaces the earlier one, so
            // the result goes to the page that opened the coupon page last.
            WalletCommonModuleCallback.csBillDetailCallback = object: CsBillDetailCallback {
                    override fun showCoupon(data: String) {
                        // Empty data and JSON that fails to parse both reach the callback as null,
                        // so callers must handle a missing coupon.
                        val cc: CsCouponResp? = if (!TextUtils.isEmpty(data)) {
                                try {
                                    fromJson(data)
                                } catch (e: Exception) {
                                    null
                                }
                            } else null
                        callback.invoke(cc)
                        // Cleared after one delivery so the page is no longer held.
                        WalletCommonModuleCallback.csBillDetailCallback = null
                    }
                }
            // These are added as query parameters to mCouponLink. A missing coupon id or amount is
            // sent as an empty string, not left out.
            val params: HashMap<String, String> = HashMap()
            params["miniCouponId"] = couponId ?: ""
            params["amount"] = amount ?: ""
            params["sku"] = "bill"
            params["productLine"] = "606"
            val router = UrlUtil.buildParamsUrl(it, params)
            RouterFacade.getRouter(router).start(activity, RouterKtx.WalletRouterCallBack())
        }
    }

    /**
     * Copies amounts and ids from the cashback bean. Any missing part leaves a string field null
     * and a number field 0, while hasCoupons is always set to true.
     */
    fun mapToCouponData(bean: CsCashbackResp.DataBean?): CsCouponResp.CsCouponData {
        val cd  = CsCouponResp.CsCouponData()
        cd.couponId = bean?.couponData?.couponId
        bean?.couponData?.couponAmountFormatted?.let {
            cd.formattedCouponAmount = it.value
        }
        // The formatted original amount is copied only when it is non-empty, so an empty value
        // keeps the default from CsCouponData.
        if (!TextUtils.isEmpty(bean?.totalAmountFormatted?.value)) {
            cd.formattedOriginalAmount = bean?.totalAmountFormatted?.value
        }

        bean?.couponData?.afterCouponAmountFormatted?.let {
            cd.formattedAfterCouponAmount = it.value
            // The currency symbol comes only from the after-coupon formatted amount, so it stays
            // unset when that amount is missing.
            cd.currencySymbol = it.symbol
        }

        cd.couponAmount = bean?.couponData?.couponAmount ?: 0
        cd.originalAmount = bean?.totalAmountFen ?: 0
        cd.afterCouponAmount = bean?.payAmountFen ?: 0
        cd.hasCoupons = true
        cd.batchNo = bean?.couponData?.batchNo
        cd.utcOffset = bean?.couponData?.utcOffset ?: 0
        cd.couponLinkUrl = bean?.couponLinkUrl
        return cd
    }
}

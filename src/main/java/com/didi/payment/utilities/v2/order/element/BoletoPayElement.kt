package com.didi.payment.utilities.v2.order.element

import android.app.Activity
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.utilities.R
import com.didi.payment.utilities.base.CsNetModel
import com.didi.payment.utilities.resp.CsOrderCashbackModel
import com.didi.payment.utilities.resp.CsOrderCouponModel
import com.didi.payment.utilities.resp.CsOrderResp
import com.didi.payment.utilities.v2.order.BoletoDetailVM
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletSystemContent
import com.didichuxing.foundation.rpc.RpcCallbacks
import app.router.RouterFacade
import java.io.IOException

/**
 * Pays a bill: creates its order on the server, then opens the cashier (request code 100 to pay now,
 * 200 to schedule), or first asks an account that must be verified to do so. onOrderCreated is told
 * whether the order was created.
 */
class BoletoPayElement(private val vm: BoletoDetailVM, private val onOrderCreated: (Boolean) -> Unit) : BoletoElement {

    /** The amount shown on the pay button, with its currency symbol. */
    var symAmount: String? = ""

    var mOrderBean: CsOrderResp.OrderBean? = null

    /** Set when the user went to verify the account, so the page checks the account on return. */
    var isCheckStatus = false

    private var payType = PaymentType.ImmediatePayment

    fun createOrder(
        activity: Activity,
        payType: PaymentType,
        scheduleTime: Long?,
        metadata: String?,
        bizContent: String?,
        coupon: CsOrderCouponModel,
        cashback: CsOrderCashbackModel
    ) {
        this.payType = payType
        val order = HashMap<String, Any>()
        order["productLine"] = 606
        order["payType"] = payType.code
        scheduleTime?.let { order["scheduleTime"] = it }
        metadata?.let { order["metadata"] = it }
        bizContent?.let { order["bizContent"] = it }
        order["couponInfo"] = coupon
        order["cashbackInfo"] = cashback
        vm.isLoading.value = true
        CsNetModel.getIns(activity).createOrder(order, object : RpcCallbacks.ResponseCallback<CsOrderResp> {
            override fun onSuccess(resp: CsOrderResp?) {
                vm.isLoading.value = false
                val bean = resp?.data
                if (resp?.errno != 0 || bean == null) {
                    WalletToastNew.showFailedMsg(activity, resp?.errmsg)
                    onOrderCreated(false)
                    return
                }
                mOrderBean = bean
                onOrderCreated(true)
                showPrePayDialogIfNeed(activity, bean)
            }

            override fun onFailure(e: IOException?) {
                vm.isLoading.value = false
                WalletToastNew.showFailedMsg(activity, com.didi.payment.wallet_ui.getString(R.string.payment_timeout_des_all))
                onOrderCreated(false)
            }
        })
    }

    /** An account that must be verified is sent to verify first; else the cashier opens. */
    fun showPrePayDialogIfNeed(activity: Activity, order: CsOrderResp.OrderBean) {
        val verifyUrl = order.extraInfo?.verifyUrl
        if (order.extraInfo?.accountStatus != 2 || verifyUrl.isNullOrEmpty()) {
            openNewCashier(activity, order)
            return
        }
        var dialog: WalletDialog? = null
        dialog = WalletDialog.configSystem(
            activity,
            WalletSystemContent.Builder()
                .setContent(com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_pre_limit_change_dialog_content_not_verified_1))
                .setFirstBtnText(com.didi.payment.wallet_ui.getString(R.string.payment_boleto_v2_verify_account))
                .setFirstClickListener {
                    dialog?.dismiss()
                    isCheckStatus = true
                    RouterFacade.getRouter(verifyUrl).start(activity, RouterKtx.WalletRouterCallBack())
                }
        )
        dialog.show()
    }

    fun openNewCashier(activity: Activity, order: CsOrderResp.OrderBean) {
        val param = CashierParam().apply {
            sign = order.sign
            signType = order.signType
            bizContent = order.bizContent
            outTradeId = order.outTradeId
        }
        val requestCode = if (payType == PaymentType.ScheduledPayment) 200 else 100
        CashierFacade.getInstance().launchForResult(activity, requestCode, param, null)
    }
}

/*
 * Runs a refund-to-balance flow on top of the shared cashier presenter. On bind it registers
 * itself and a loading processor, then requests the refund window data. The window response either
 * ends the flow with status 3 or opens a refund drawer, whose confirm action calls setRefundOrder.
 * The order response may show a result drawer before reporting status 1 to the sync UI callback.
 * init sets the tracking ids on CashierOmegaSDK, and network failures show a toast and record
 * which API failed.
 */
package com.didi.global.fintech.cashier.core.presenter.sync

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import app.router.RouterFacade

import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.IPaySyncUICallback
import com.didi.global.fintech.cashier.core.api.ICashierDialogProcessor
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierRefundToBalanceProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter
import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierBizPresenter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.response.RefundProcessType
import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import com.didi.global.fintech.cashier.model.net.response.RefundStatus
import com.didi.global.fintech.cashier.model.net.response.RefundToBalanceWindowResponse
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierRefundDrawer
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierRefundResultDrawer
import com.didi.global.fintech.cashier.ui.kts.showRefundDrawer
import com.didi.global.fintech.cashier.ui.kts.showRefundResultDrawer
import com.didi.global.fintech.cashier.ui.kts.toJson
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.CashierResult
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.sdk.util.HandlerUtils
import com.google.gson.JsonObject

/**
 * callBack receives every final CashierResult of the flow. The base presenter is given null for
 * its last two arguments.
 */
class GlobalCashierRefundToBalancePresenter(
    context: Context, lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    val callBack: IPaySyncUICallback
) : GlobalCashierBizPresenter(context, lifecycleOwner, viewModelStoreOwner, key, null, null),
    IGlobalSyncCashierPresenter, ICashierDialogProcessor, ICashierRefundToBalanceProcessor {

    /**
     * Registered as the ICashierOperateProcessor in onBind.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)

    /**
     * Kept so that onSetRefundOrder can dismiss the selection drawer once the order answer
     * arrives.
     */
    private var drawer: GlobalCashierRefundDrawer? = null
    private var resultDrawer: GlobalCashierRefundResultDrawer? = null

    override fun init(param: CashierParam?) {
        super.init(param)
        // A missing attribute or a null param falls back to an empty string for each id.
        CashierOmegaSDK.productId = param?.getOmegaAttrs()?.get("product_id") as String? ?: ""
        CashierOmegaSDK.appId = param?.getOmegaAttrs()?.get("appid") as String? ?: ""
        // The inner try turns malformed bizContent into null. The outer try also swallows failures
        // from reading order_id, so for example {"order_id":"123"} gives "123", while empty or
        // unparsable content leaves "".
        try {
            val obj: JsonObject? =
                if (!param?.getBizContent().isNullOrEmpty()) {
                    try {
                        GsonKtx.getGson().fromJson(
                            param?.getBizContent(),
                            JsonObject::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            CashierOmegaSDK.orderId = obj?.get("order_id")?.asString ?: ""
        } catch (e: Exception) {
        }
        // The entry event is tracked whether or not the order id could be read.
        CashierOmegaSDK.trackEvent("fin_payment_refund_pay_en")
    }

    override fun netError(error: CashierError, api: IGlobalCashierNetPresenter.API) {
        // A blank server message is replaced by the generic network error string.
        val errorMsg = error.message.let {
            if (it.isBlank()) {
                context.getString(R.string.ic_cashier_core_net_error)
            } else {
                it
            }
        }
        // The toast is queued through HandlerUtils.post instead of being shown inline in this
        // callback.
        HandlerUtils.post {
            WalletToastNew.showFailedMsg(
                context,
                errorMsg
            )
        }
        // The failure code is 1 for the window request and 2 for any other API, including
        // SET_REFUND_TO_BALANCE.
        CashierUT.trackRefundFailSw(if (api == IGlobalCashierNetPresenter.API.REFUND_TO_BALANCE_WINDOW) 1 else 2)
        if (api == IGlobalCashierNetPresenter.API.SET_REFUND_TO_BALANCE) {
            CashierOmegaSDK.trackEvent("fin_payment_refund_pay_order_fail_en")
        }
        if (api == IGlobalCashierNetPresenter.API.REFUND_TO_BALANCE_WINDOW) {
            CashierOmegaSDK.trackEvent("fin_payment_refund_pay_window_fail_en")
        }
    }

    override fun customError(config: GlobalCashierDialogCommonConfig, api: IGlobalCashierNetPresenter.API) {
    }

    override fun appUpgrade() {

    }

    override fun onBind() {
        super.onBind()
        // The presenter registers itself under both processor interfaces it implements, so the
        // dialog and refund responses are routed back to this object.
        registerProcessor(this, ICashierDialogProcessor::class.java)
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(this, ICashierRefundToBalanceProcessor::class.java)

        // The window request starts only after the processors above are registered.
        requestRefundWindowInfo()
    }

    override fun onSetRefundOrder(response: RefundSetOrderResponse) {
        CashierOmegaSDK.trackEvent("fin_payment_refund_pay_order_request_en")
        // A result drawer appears only for a V2 process whose status is SUCCESS and whose
        // successInfo is present. In that case status 1 is reported when a drawer button is
        // pressed, with the button name tracked. Every other case reports status 1 at once.
        if (response.processType == RefundProcessType.V2.version) {
            if (response.status == RefundStatus.SUCCESS.status && response.successInfo != null) {
                resultDrawer = context.showRefundResultDrawer(
                    response.successInfo?.title,
                    response.successInfo?.content,
                    response.successInfo?.detailLink
                ) {
                    CashierOmegaSDK.trackEvent(
                        "fin_payment_refund_success_popup_ck", LinkedHashMap<String, Any>().apply {
                            this["button_name"] = it
                        })
                    callBack.onResult(CashierResult().apply { status = 1 })
                    trackCallbackEn()
                }
                CashierOmegaSDK.trackEvent("fin_payment_refund_success_popup_sw")
            } else {
                callBack.onResult(CashierResult().apply { status = 1 })
                trackCallbackEn()
            }
        } else {
            callBack.onResult(CashierResult().apply { status = 1 })
            this.trackCallbackEn()
        }
        // Runs in every branch, so the selection drawer closes even while the result drawer is
        // still open.
        drawer?.dismissAllowingStateLoss()
    }

    override fun onWindowInfoResponse(response: RefundToBalanceWindowResponse) {
        CashierOmegaSDK.trackEvent(
            "fin_payment_refund_pay_data_en", LinkedHashMap<String, Any?>().apply {
                this["json"] = response.windowInfo?.toJson()
            })
        // When the window is not to be shown, the flow ends with status 3. No drawer is opened and
        // no show event is tracked.
        if (!response.showPrepayRefundWindow) {
            callBack.onResult(CashierResult().apply { status = 3 })
            return
        }
        var selectedType: String? = null
        var buttonEnable: Boolean? = null
        // The last item marked selected wins. For example, items [A selected, B not, C selected]
        // give selectedType C. If no item is selected, buttonEnable stays null and is tracked as
        // 0.
        response.windowInfo?.selectedList?.forEach {
            if (it.selected == true) {
                buttonEnable = true
                selectedType = it.selectedType
            }
        }
        // The list items are built by ViewBinderDataParser from selectedList. The first lambda
        // opens the value it receives through RouterFacade. The second lambda sends the order
        // request with the chosen type and then tracks the confirm click.
        drawer = context.showRefundDrawer(
            response.windowInfo?.title,
            response.windowInfo?.buttonText,
            null,
            ViewBinderDataParser.parseDataList(
                response.windowInfo?.selectedList,
                ViewBinderDataParser::transferRefundMethodData
            )?.toMutableList(),
            {
                RouterFacade.getRouter(it).open(context)
            },
            {
                setRefundOrder(it)
                CashierOmegaSDK.trackEvent(
                    "fin_payment_refund_pay_confirm_ck", LinkedHashMap<String, Any>().apply {
                        this["selected_type"] = it
                    })
            }
        )
        CashierOmegaSDK.trackEvent(
            "fin_payment_refund_pay_sw", LinkedHashMap<String, Any?>().apply {
                this["json"] = response.windowInfo?.toJson()
                this["selected_type"] = selectedType
                this["button_enable"] = if (buttonEnable == true) 1 else 0
            })
    }

    /**
     * Shared by all three branches of onSetRefundOrder that report status 1.
     */
    private fun trackCallbackEn() {
        CashierOmegaSDK.trackEvent("fin_payment_refund_callback_success_en")
    }
}

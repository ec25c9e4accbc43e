/*
 * Handles a cashier action that needs payment-password verification through the login SDK's
 * CertManager. handle stores the action, takes a CertVerifier from ServiceLocator, adds order ids
 * to the shared EventBuilder params and builds a tracking map. It then branches on the action
 * data's isSet flag. When isSet is 1 it verifies directly; when it is 0 it shows a bottom guide
 * dialog whose confirm button jumps to a setup flow. Both paths end in onPasswordSuccess or
 * onPasswordFailed, which notify the lifecycle owner and track the stored action.
 */
package com.didi.global.fintech.cashier.core.spi

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import event.EventBuilder
import registry.AutoRegistered
import app.services.ServiceLocator
import com.didi.global.fintech.cashier.base.ut.CashierErrCollectUt
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.action.IGlobalCashierPasswordActionHandler
import com.didi.global.fintech.cashier.core.base.BaseCashierFragment
import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPasswordActionCallback
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import login.sdk.CertManager
import login.sdk.CertVerifier
import login.sdk.OrderCallback
import login.sdk.TokenCallback
import org.json.JSONObject
import java.util.LinkedHashMap

@AutoRegistered(alias = "cashier_password")
class GlobalCashierPasswordActionHandler : IGlobalCashierPasswordActionHandler {
    /**
     * Holds the action from the latest handle call, which the callbacks read later; a newer handle
     * call made before a callback arrives changes which action gets tracked.
     */
    private var cashierAction: CashierAction? = null

    override fun handle(lifecycleOwner: LifecycleOwner, cashierAction: CashierAction?,param: CashierParam?): Boolean {
        this.cashierAction = cashierAction
        // The handler is used only when the action exists, password() is true and actionData is
        // present; otherwise handle returns false at the end.
        val handler = if (cashierAction != null && cashierAction.password() && cashierAction.actionData != null) this else null
        if (handler != null) {
            val action = cashierAction?.actionData

            val certVerifier = ServiceLocator.of(CertVerifier::class.java).let {
                // The first registered CertVerifier is used; with none, this non-local return
                // makes handle return false before any tracking params are touched.
                if (it.iterator().hasNext()) it.iterator().next() else return false
            }

            val eventObj = LinkedHashMap<String, String>()
            CashierOmegaSDK.outTradeId?.let { eventObj["out_trade_id"] = it }
            CashierOmegaSDK.orderId?.let { eventObj["order_id"] = it }
            // Shared omega params are created on first use, then extended with the order ids
            if (EventBuilder.baseParams == null) {
                EventBuilder.baseParams = LinkedHashMap()
            }
            EventBuilder.baseParams?.putAll(eventObj)
            action?.apply {
                // One tracking map is shared by the verify call, the dialog events and the setup
                // jump; cashier_msg carries omegaInfo unchanged.
                val map = mutableMapOf("cashier_msg" to omegaInfo, "call_source" to "new_cashier",
                "pub_uid" to CashierFacade.getInstance().getInitConfig().getUid())
                try {
                    // product_id is copied when omegaInfo is JSON that contains it, e.g.
                    // {"product_id":7} adds "7"; malformed JSON is printed and the map goes on
                    // without it.
                    omegaInfo?.let { dataJson ->
                        JSONObject(dataJson).opt("product_id")?.let { productId ->
                            map["product_id"] = productId.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Values of isSet other than 1 and 0 start nothing, yet handle still returns true
                // below.
                if (isSet == 1) {
                    // The display text prefers the extra param need_pay_fee_text_display, then
                    // brandName, then an empty string; a null scene or paySessionId also becomes
                    // an empty string.
                    CertManager.verify(scene ?: "", paySessionId ?: "", (param?.getExtraParams()?.get("need_pay_fee_text_display") as String?) ?: brandName ?: "",map,object: TokenCallback{
                        override fun onFailure(status: String, desc: String?) {
                            handler.onPasswordFailed(lifecycleOwner,status,desc)
                        }

                        override fun onSuccess(token: String) {
                            handler.onPasswordSuccess(lifecycleOwner,token)
                        }
                    },certVerifier)
                    return true
                } else if (isSet == 0) {
//                  验密设置中间页曝光
                    (lifecycleOwner as? BaseCashierFragment<*>)?.let {
                        val bizPayPresenter = it.getPresenter() as? IGlobalBizCashierPresenter
                       bizPayPresenter?.omegaPasswordPopupSw(map)
                    }
                    // The dialog needs a Context: an activity owner is used directly, a fragment
                    // supplies its context, and any other owner or a detached fragment makes
                    // handle return false.
                    val context = (lifecycleOwner as? FragmentActivity) ?: ((lifecycleOwner as? Fragment)?.context) ?: return false
                    GlobalCashierDialogFactory.showDialog(context, GlobalCashierDialogFactory.TYPE.BOTTOM, GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.PASSWORD_GUIDE)
                        .apply {
                            isHorizontal = CashierFacade.getInstance().getTheme().latour()
                        }, object : GlobalCashierDialogCallback {
                        override fun onBtnClick() {
                            (lifecycleOwner as? BaseCashierFragment<*>)?.let {
                                val bizPayPresenter = it.getPresenter() as? IGlobalBizCashierPresenter
                                bizPayPresenter?.let { presenter ->
                                    val bizParam = mutableMapOf<String,Any?>()
                                    // Each click builds a new map, so adding pub_button leaves the
                                    // shared map unchanged before it is passed to
                                    // CertManager.jump.
                                    bizParam.putAll(map)
                                    bizParam["pub_button"] = "yes"
                                    presenter.omegaPasswordPopupYesCk(bizParam) }
                            }
                            // Only the confirm button starts the setup jump, and its result goes
                            // to the same success and failure handlers as direct verification.
                            CertManager.jump("CHECK_OUT_SETTING", map, certVerifier, object : OrderCallback {
                                override fun onFailure(status: String, desc: String) {
                                    handler.onPasswordFailed(lifecycleOwner, status, desc)
                                }

                                override fun onSuccess(token: String) {
                                    handler.onPasswordSuccess(lifecycleOwner, token)
                                }
                            })
                        }
                    }, object : GlobalCashierDialogCallback {
                        override fun onBtnClick() {
                            (lifecycleOwner as? BaseCashierFragment<*>)?.let {
                                val bizPayPresenter = it.getPresenter() as? IGlobalBizCashierPresenter
                                bizPayPresenter?.let { presenter ->
                                    val bizParam = mutableMapOf<String,Any?>()
                                    bizParam.putAll(map)
                                    bizParam["pub_button"] = "no"
                                    // The cancel button reports through the same presenter method,
                                    // told apart by pub_button "no", and calls neither password
                                    // handler.
                                    presenter.omegaPasswordPopupYesCk(bizParam) }
                            }
                        }

                    })
                    return true
                }
            }
            return true
        }
        return false
    }


    /**
     * Forwards the failure to an owner that implements the callback, sending a null message as an
     * empty string. It then reports errNo, errMsg and formSdk to error collection and tracks the
     * stored action as failed.
     */
    fun onPasswordFailed(lifecycleOwner: LifecycleOwner,errno:String,errMsg:String?) {
        (lifecycleOwner as? IGlobalCashierPasswordActionCallback)?.onPasswordFailed(errno,errMsg?:"")
        val errParams = LinkedHashMap<String,String?>()
        errParams["errNo"] = errno
        errParams["errMsg"] = errMsg
        errParams["formSdk"] = "password"
        CashierErrCollectUt.onCollect(null, null, errParams)

        this.cashierAction?.action?.let {
            CashierUT.trackActionFailEx(it)
        }
    }

    /**
     * Forwards the token to an owner that implements the callback, then tracks the stored action
     * as succeeded.
     */
    fun onPasswordSuccess(lifecycleOwner: LifecycleOwner, token: String) {
        (lifecycleOwner as? IGlobalCashierPasswordActionCallback)?.onPasswordSuccess(token)
        this.cashierAction?.action?.let {
            CashierUT.trackActionSucEx(it)
        }
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    override fun onDestroy() {

    }

}

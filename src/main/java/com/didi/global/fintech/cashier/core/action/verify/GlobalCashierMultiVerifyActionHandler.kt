/*
 * Runs a cashier action's ordered list of verification steps one after another. handle reads the
 * action's verifyItems and builds one item handler for each recognised name. It then starts the
 * first handler with a single shared IMultiVerifyCallback, and onMultiVerifyContinue moves that
 * shared iterator on to the next handler. When the last handler continues, success goes to the
 * lifecycle owner if it implements the callback interface. Any cancel or fail stops the chain,
 * logs a tracking event and forwards the outcome; onDestroy passes destruction on to the handlers
 * of the latest run.
 */
package com.didi.global.fintech.cashier.core.action.verify

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.AtoVerifyItemHandler
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.CvvVerifyItemHandler
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.MultiVerifyItemHandler
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.ThreeDSVerifyItemHandler
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.UnionPayVerifyItemHandler
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.module.GlobalCashierModuleType
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.action.IGlobalCashierMultiVerifyActionHandler
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.CashierPayScene
import com.didi.sdk.util.SystemUtil
import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.config.ThreeDSScene
import global.didi.pay.threeds.network.model.ThreedsError
import registry.AutoRegistered

/**
 * Registered under the alias "cashier_verify"; handle may be called more than once on the same
 * instance, and each call replaces all the fields below.
 */
@AutoRegistered(alias = "cashier_verify")
class GlobalCashierMultiVerifyActionHandler : IGlobalCashierMultiVerifyActionHandler {
    /**
     * Rebuilt on every handle call in verifyItems order; onDestroy walks this list, so it only
     * reaches handlers from the latest run.
     */
    private val handlers = mutableListOf<MultiVerifyItemHandler>()
    private lateinit var lifecycleOwner: LifecycleOwner
    private var cashierParam: CashierParam? = null
    /**
     * The callbacks read this at the moment they fire, so once onDestroy nulls it, results are
     * still forwarded but no tracking events are sent.
     */
    var cashierAction: CashierAction? = null
    private var uniqueId: String? = null
    /**
     * Comes only from casting the lifecycle owner; when the owner does not implement the interface
     * this stays null and every result is silently dropped.
     */
    var actionCallback: IGlobalCashierMultiVerifyActionCallback? = null

    /**
     * Returns true only when at least one handler was built and started; the actual outcome
     * arrives later through actionCallback.
     */
    override fun handle(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        action: CashierAction?,
        cashierParam: CashierParam?,
        uniqueId: String?
    ): Boolean {
        CashierLog.i("MultiVerifyActionHandler start")

        handlers.clear()
        this.lifecycleOwner = lifecycleOwner
        this.cashierAction = action
        this.cashierParam = cashierParam
        this.uniqueId = uniqueId
        this.actionCallback = lifecycleOwner as? IGlobalCashierMultiVerifyActionCallback

        // A null actionData or verifyItems returns false here, after the fields above have already
        // been overwritten with this call's values.
        val verifyItems = action?.actionData?.verifyItems ?: return false
        if(action.verify().not() || verifyItems.isEmpty()) {
            CashierLog.i("MultiVerifyActionHandler verifyItem is empty")
             return false
        }

        // Works for an activity owner or a fragment's host activity; any other owner, or a
        // detached fragment, yields null, which is passed to the handlers as-is.
        val activity = (lifecycleOwner as? FragmentActivity)
            ?: (lifecycleOwner as? Fragment)?.activity
        // Unrecognised names match no branch and are skipped, so ["cvv", "foo", "result3Ds"]
        // builds two handlers that run cvv first and then 3DS.
        for (item in verifyItems) {
            when(item) {
                "cvv" -> {
                    val cvvVerifyModel = action?.actionData?.cvvVerifyModel
                    handlers.add(
                        CvvVerifyItemHandler(
                            activity, cvvVerifyModel?.extra_info,
                            cashierParam?.outTradeId,
                            uniqueId = uniqueId, sessionId = action.actionData?.sessionId,
                        )
                    )
                }
                "atoDomain" -> {
                    handlers.add(
                        AtoVerifyItemHandler(
                            action?.actionData?.atoDomain,
                            mapOf(
                                "order_id" to CashierOmegaSDK.orderId,
                                "out_trade_id" to CashierOmegaSDK.outTradeId,
                                "pub_uid" to CashierFacade.getInstance().initConfig.uid,
                                "from_source" to 1
                            )
                        )
                    )
                }
                "result3Ds" -> {
                    // The 3DS configuration combines the facade's init config, the tracking order
                    // ids and module parameters looked up synchronously.
                    val cybs3DSConfig = Cybs3DSConfig()
                    cybs3DSConfig.scene = ThreeDSScene.Trade
                    cybs3DSConfig.uid = CashierFacade.getInstance().initConfig.uid
                    cybs3DSConfig.orderId = CashierOmegaSDK.orderId
                    cybs3DSConfig.outTradeId = CashierOmegaSDK.outTradeId
                    cybs3DSConfig.fromSoda =
                        (cashierParam?.payScene == CashierPayScene.SODA)
                    cybs3DSConfig.theme = ThemeEnum.get(CashierFacade.getInstance().theme.type)
                    cybs3DSConfig.appVersion = SystemUtil.getVersionName(activity)
                    cybs3DSConfig.token = CashierFacade.getInstance().initConfig.token
                    cybs3DSConfig.terminalId = CashierFacade.getInstance().initConfig.terminalID
                    // The value the ThreeDS module returns for this key is then used as the third
                    // argument of the Core meta_data lookup on the next line.
                    val version3DS = CashierFacade.getInstance().getParamByModuleSync(GlobalCashierModuleType.ThreeDS,"3ds_sdk_version_name")
                    cybs3DSConfig.sdkVersion = CashierFacade.getInstance().getParamByModuleSync(GlobalCashierModuleType.Core,"meta_data",version3DS)
                    val cybsTestEnvStr = CashierFacade.getInstance().getParamByModuleSync(GlobalCashierModuleType.Core,"apollo","cybs_test_env")
                    // parseBoolean yields true only for "true" in any letter case; a null or any
                    // other string disables the test environment.
                    cybs3DSConfig.testEnv = java.lang.Boolean.parseBoolean(cybsTestEnvStr)
                    cybs3DSConfig.sessionId = action.actionData?.sessionId
                    handlers.add(
                        ThreeDSVerifyItemHandler(
                            activity,
                            cybs3DSConfig,
                            action.actionData?.result3DS
                        )
                    )
                }
                "unionpayVerify" -> {
                    handlers.add(
                        UnionPayVerifyItemHandler(
                            activity,
                            action?.actionData?.unionPayVerify,
                            action.actionData?.sessionId,
                            mapOf(
                                "order_id" to CashierOmegaSDK.orderId,
                                "out_trade_id" to CashierOmegaSDK.outTradeId,
                                "pub_uid" to CashierFacade.getInstance().initConfig.uid,
                                "resource_page" to (if(cashierParam?.payScene == CashierPayScene.SODA) "food" else "ride"),
                                "from_source" to 1
                            )
                        )
                    )
                }
            }
        }

        // This one instance is passed to every handler's process call and then to
        // onMultiVerifySuccess, so all steps in the chain share it.
        val verifyData = MultiVerifyResultData(action.actionData?.sessionId, action.actionData?.result3DS)

        // The callback object below captures this iterator, and it holds the chain's position
        // between steps that may finish asynchronously.
        val iterator = handlers.iterator()
        if(iterator.hasNext()) {
            val next = iterator.next()
            CashierLog.i("MultiVerifyActionHandler start ${next.verifyType} verifyItem")
            next.process(
                verifyData,
                object : IMultiVerifyCallback {
                    override fun onMultiVerifyContinue() {
                        if (iterator.hasNext()) {
                            val next = iterator.next()
                            CashierLog.i("MultiVerifyActionHandler start ${next.verifyType} verifyItem")
                            // Passing this reuses the same callback, so each handler in turn
                            // either advances the same chain or ends it.
                            next.process(verifyData,this)
                        } else {
                            // Reached only after the final handler continues; the chain then
                            // counts as a success.
                            cashierAction?.action?.let {
                                CashierUT.trackActionSucEx(it)
                            }
                            CashierLog.i("MultiVerifyActionHandler onMultiVerifySuccess")
                            actionCallback?.onMultiVerifySuccess(verifyData)
                        }
                    }

                    // Cancel and fail callbacks do not touch the iterator, so any handlers still
                    // left in the chain are never started.
                    override fun onMultiVerifyCvvCancel(error: ThreedsError) {
                        cashierAction?.action?.let {
                            CashierUT.trackActionCancelEx(it, error.errCode)
                        }
                        CashierLog.i("MultiVerifyActionHandler onMultiVerifyCvvCancel")
                        actionCallback?.onMultiVerifyCvvCancel(error)
                    }

                    // The start notification is neither tracked nor forwarded.
                    override fun onMultiVerifyCybsStart() {
                    }

                    override fun onMultiVerifyCybsCancel(
                        error: ThreedsError,
                        model: ThreeDSFactory.ThreeDSModel
                    ) {
                        cashierAction?.action?.let {
                            CashierUT.trackActionCancelEx(it, error.errCode)
                        }
                        CashierLog.i("MultiVerifyActionHandler onMultiVerifyCybsCancel")
                        actionCallback?.onMultiVerifyCybsCancel(error, model)
                    }

                    override fun onMultiVerifyCybsFail(
                        error: ThreedsError,
                        model: ThreeDSFactory.ThreeDSModel
                    ) {
                        cashierAction?.action?.let {
                            CashierUT.trackActionFailEx(it, error.errCode)
                        }
                        CashierLog.i("MultiVerifyActionHandler onMultiVerifyCybsFail")
                        // Unlike the cancel path, the error is converted before it is forwarded
                        // and tagged "three_ds_v2", and the ThreeDS model is not passed on.
                        actionCallback?.onMultiVerifyCybsFail(
                            DataModelParser.ThreedsErrorToThreedsErrorModel(
                                error
                            ), "three_ds_v2"
                        )
                    }

                    override fun onMultiVerifyRiskControlCancel(type: String) {
                        cashierAction?.action?.let {
                            // Risk-control cancels are tracked with a fixed code, while fails
                            // embed the number, so errNo 1001 gives "RiskControlFail 1001".
                            CashierUT.trackActionCancelEx(it, "RiskControlCancel")
                        }
                        CashierLog.i("MultiVerifyActionHandler onMultiVerifyRiskControlCancel")
                        actionCallback?.onMultiVerifyRiskControlCancel(type)
                    }

                    override fun onMultiVerifyRiskControlFail(
                        errNo: Int,
                        errMsg: String?
                    ) {
                        cashierAction?.action?.let {
                            CashierUT.trackActionFailEx(it, "RiskControlFail $errNo")
                        }
                        CashierLog.i("MultiVerifyActionHandler onMultiVerifyRiskControlFail")
                        actionCallback?.onMultiVerifyRiskControlFail(errNo, errMsg)
                    }
                }
            )
            // Returns right after starting the first handler, without waiting for the chain to
            // finish.
            return true
        }
        // Reached when verifyItems held no recognised name, so no handler was built.
        CashierLog.i("MultiVerifyActionHandler verifyItem is empty")
        return false
    }

    /**
     * actionCallback is left set, so a handler that reports after this still forwards its result,
     * only without tracking.
     */
    override fun onDestroy() {
        CashierLog.i("MultiVerifyActionHandler onDestroy")
        this.cashierAction = null
        for (handler in handlers) {
            handler.onDestroy()
        }
    }
}

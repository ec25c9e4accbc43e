package com.didi.global.fintech.cashier.threeds.spi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.CybsLauncher
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.base.module.GlobalCashierModuleType
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.core.action.IGlobalCashier3DSV2ActionHandler
import com.didi.global.fintech.cashier.core.action.verify.DataModelParser
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierThreeDSActionCallback
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.model.CashierPayScene
import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.config.ThreeDSScene
import global.didi.pay.threeds.method.cybs.ICybs3DSListener
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse
import global.didi.pay.threeds.network.model.ThreedsError
import registry.AutoRegistered

/**
 * The three_ds_v2 action: the card's Cybs 3-D Secure check of the action's payment session. The
 * page that handed on the action hears the outcome (IGlobalCashierThreeDSActionCallback): the
 * issuer's result on success, the error tagged "three_ds_v2" on failure, or the user's cancel.
 */
@AutoRegistered(alias = "cashier_three_ds_v2")
class GlobalCashier3DSV2ActionHandler : IGlobalCashier3DSV2ActionHandler {
    private var cashierAction: CashierAction? = null
    private var callback: IGlobalCashierThreeDSActionCallback? = null
    private var cybsLauncher: CybsLauncher? = null

    override fun handle(
        lifecycleOwner: LifecycleOwner,
        cashierAction: CashierAction?,
        cashierParam: CashierParam?,
        sessionId: String?
    ): Boolean {
        val result3DS = cashierAction?.actionData?.result3DS ?: return false
        val activity = (lifecycleOwner as? FragmentActivity)
            ?: (lifecycleOwner as? Fragment)?.activity ?: return false
        CashierLog.i("3DSV2ActionHandler start")
        this.cashierAction = cashierAction
        this.callback = lifecycleOwner as? IGlobalCashierThreeDSActionCallback

        val config = Cybs3DSConfig()
        config.scene = ThreeDSScene.Trade
        config.uid = CashierFacade.getInstance().initConfig.uid
        config.orderId = CashierOmegaSDK.orderId
        config.outTradeId = CashierOmegaSDK.outTradeId
        config.fromSoda = (cashierParam?.payScene == CashierPayScene.SODA)
        config.theme = ThemeEnum.get(CashierFacade.getInstance().theme.type)
        config.token = CashierFacade.getInstance().initConfig.token
        config.terminalId = CashierFacade.getInstance().initConfig.terminalID
        val version3DS = CashierFacade.getInstance().getParamByModuleSync(GlobalCashierModuleType.ThreeDS, "3ds_sdk_version_name")
        config.sdkVersion = CashierFacade.getInstance().getParamByModuleSync(GlobalCashierModuleType.Core, "meta_data", version3DS)
        config.sessionId = result3DS.sessionId

        // A new launcher for each action, so that a run never reuses a page that has gone.
        cybsLauncher?.onDestroy()
        cybsLauncher = CybsLauncher(object : ICybs3DSListener {
            override fun onSuccess(data: ThreedsCybsDataResponse) {
                this@GlobalCashier3DSV2ActionHandler.cashierAction?.action?.let { CashierUT.trackActionSucEx(it) }
                val result = data.resultOf3ds
                val threeDSV2 = PrepayRequest.ThreeDSV2().apply {
                    session_id = result3DS.sessionId
                    version = data.tdsVersion
                    cavv = result?.cavv
                    eci = result?.eci
                    xid = result?.xid
                    authen_response = result?.authenResponse
                }
                callback?.onCybsThreeDSSuccess(threeDSV2, result?.transactionId)
            }

            override fun onFailure(threeError: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
                this@GlobalCashier3DSV2ActionHandler.cashierAction?.action?.let { CashierUT.trackActionFailEx(it, threeError.errCode) }
                callback?.onThreeDSFailed(DataModelParser.ThreedsErrorToThreedsErrorModel(threeError), "three_ds_v2")
            }

            override fun onCancel(threeError: ThreedsError, model: ThreeDSFactory.ThreeDSModel) {
                this@GlobalCashier3DSV2ActionHandler.cashierAction?.action?.let { CashierUT.trackActionCancelEx(it, threeError.errCode) }
                callback?.onThreeDSCancel(threeError, model)
            }
        }).also {
            it.startup(activity, config, result3DS.sessionId, result3DS.channelNameOf3ds)
        }
        return true
    }

    override fun onDestroy() {
        cashierAction = null
        callback = null
        cybsLauncher?.onDestroy()
        cybsLauncher = null
    }
}

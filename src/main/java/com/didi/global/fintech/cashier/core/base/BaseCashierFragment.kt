/*
 * Hosts a cashier screen and passes payment callbacks on to a presenter. onCreate first reads a
 * CashierParam and a unique id from the fragment arguments. It then asks the subclass for a
 * presenter and calls init and onBind on it. Each callback method forwards the event only when the
 * presenter implements the matching callback interface; otherwise the event is dropped, at most
 * leaving a log line. The presenter is the only state that the callbacks share.
 */
package com.didi.global.fintech.cashier.core.base

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didi.global.fintech.cashier.base.log.CashierLog
import com.didi.global.fintech.cashier.core.contract.IGlobalBizCashierPresenter
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierActionHandleCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCardActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMultiVerifyActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierOtherActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierPasswordActionCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierRandomVerifyActionCallBack
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierThreeDSActionCallback
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.GlobalCashierAdyen3DSModel
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.user.model.CashierParam

import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.network.model.ThreedsError

/**
 * P is fixed by each subclass through getPresenter. Every callback here is handled by delegating
 * to that presenter rather than in the fragment itself.
 */
abstract class BaseCashierFragment<P : IGlobalBizCashierPresenter> : Fragment(),
    IGlobalCashierActionHandleCallback, IGlobalCashierRandomVerifyActionCallBack,
    IGlobalCashierMultiVerifyActionCallback {

    /**
     * Argument keys: whoever creates the fragment puts a Serializable CashierParam under
     * ARGS_PARAM and a String under ARGS_UNIQUE_ID.
     */
    companion object {
        const val ARGS_PARAM = "args_param"
        const val ARGS_UNIQUE_ID = "args_unique_id"
    }

    /**
     * Stays null when the fragment has no arguments or the key is absent, and that null is then
     * passed to the presenter's init.
     */
    protected var mCashierParam: CashierParam? = null
    protected var mUniqueId: String? = null
    /**
     * Assigned once per onCreate. If getPresenter returns null, every forwarding method below does
     * nothing.
     */
    protected var mPresenter: P? = null

    /**
     * The order matters: parameters are parsed before the presenter exists, so init receives them,
     * and init runs before onBind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onParamInit()
        mPresenter = getPresenter()
        mPresenter?.init(mCashierParam)
        mPresenter?.onBind()
    }

    /**
     * An override that skips super must set mCashierParam itself, because onCreate hands that
     * field to init right after this returns.
     */
    open fun onParamInit() {
        arguments?.let {
            // The nullable cast turns a missing entry into null, but a value of any other type
            // throws ClassCastException.
            mCashierParam = it.getSerializable(ARGS_PARAM) as CashierParam?
            mUniqueId = it.getString(ARGS_UNIQUE_ID)
        }
        CashierLog.d(this.javaClass.toString(), "onParamInit: $mCashierParam")
    }

    /**
     * Called once in each onCreate; the fragment keeps the result in mPresenter.
     */
    abstract fun getPresenter(): P?


    //取消逻辑，默认kong
    open fun cancel() {

    }


    /**
     * Pattern used below: an is-check guards the cast, so a presenter without the 3DS interface
     * simply ignores the event after it is logged.
     */
    override fun onThreeDSCancel(
        error: ThreedsError,
        model: ThreeDSFactory.ThreeDSModel
    ) {
        CashierLog.d(this.javaClass.toString(), "onThreeDSCancel")
        if (mPresenter is IGlobalCashierThreeDSActionCallback) {
            (mPresenter as IGlobalCashierThreeDSActionCallback).onThreeDSCancel(error, model)
        }
    }

    override fun onThreeDSFailed(model: ThreedsErrorModel?, type: String) {
        CashierLog.d(this.javaClass.toString(), "onThreeDSFailed")
        if (mPresenter is IGlobalCashierThreeDSActionCallback) {
            (mPresenter as IGlobalCashierThreeDSActionCallback).onThreeDSFailed(model, type)
        }
    }

    override fun onAdyenThreeDSSuccess(data: GlobalCashierAdyen3DSModel) {
        CashierLog.d(this.javaClass.toString(), "onThreedsSuccess")
        if (mPresenter is IGlobalCashierThreeDSActionCallback) {
            (mPresenter as IGlobalCashierThreeDSActionCallback).onAdyenThreeDSSuccess(data)
        }
    }
    /**
     * Unlike the other 3DS callbacks, this one logs nothing before forwarding. The ucid is passed
     * on as is, null included.
     */
    override fun onCybsThreeDSSuccess(data: PrepayRequest.ThreeDSV2, ucid: String?) {
        if (mPresenter is IGlobalCashierThreeDSActionCallback) {
            (mPresenter as IGlobalCashierThreeDSActionCallback).onCybsThreeDSSuccess(data, ucid)
        }
    }

    /**
     * State and message go to the presenter unchanged, and only if it handles password callbacks.
     */
    override fun onPasswordFailed(state: String, errorMsg: String) {
        if (mPresenter is IGlobalCashierPasswordActionCallback) {
            (mPresenter as IGlobalCashierPasswordActionCallback).onPasswordFailed(state, errorMsg)
        }
    }

    override fun onPasswordSuccess(token: String) {
        if (mPresenter is IGlobalCashierPasswordActionCallback) {
            (mPresenter as IGlobalCashierPasswordActionCallback).onPasswordSuccess(token)
        }
    }


    /**
     * The close state is forwarded unchanged; a presenter without the other-action interface
     * leaves the close unhandled.
     */
    override fun onCashierClose(state: Int) {
        if (mPresenter is IGlobalCashierOtherActionCallback) {
            (mPresenter as IGlobalCashierOtherActionCallback).onCashierClose(state)
        }
    }


    /**
     * Card events need the presenter to implement the card-action interface; otherwise top-up,
     * bind and verify are silently ignored.
     */
    override fun onTopUp() {
        if (mPresenter is IGlobalCashierCardActionCallback) {
            (mPresenter as IGlobalCashierCardActionCallback).onTopUp()
        }
    }

    override fun onCardBind(cardId: String?) {
        if (mPresenter is IGlobalCashierCardActionCallback) {
            (mPresenter as IGlobalCashierCardActionCallback).onCardBind(cardId)
        }
    }

    override fun onCardVerify(cardId: String?) {
        if (mPresenter is IGlobalCashierCardActionCallback) {
            (mPresenter as IGlobalCashierCardActionCallback).onCardVerify(cardId)
        }
    }

    /**
     * The safe cast with ?. behaves like the is-check above: null on a type mismatch, so nothing
     * is called.
     */
    override fun onRandomVerifyResult(code: Int, data: String?) {
        (mPresenter as? IGlobalCashierRandomVerifyActionCallBack)?.onRandomVerifyResult(code, data)
    }

    /**
     * Multi-verify results reach the presenter only when it implements the multi-verify interface
     * that this fragment also implements.
     */
    override fun onMultiVerifySuccess(multiVerifyResultData: MultiVerifyResultData) {
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifySuccess(
            multiVerifyResultData
        )
    }

    override fun onMultiVerifyRiskControlFail(code: Int, riskMessage: String?) {
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifyRiskControlFail(
            code,
            riskMessage
        )
    }

    override fun onMultiVerifyRiskControlCancel(type: String) {
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifyRiskControlCancel(
            type
        )
    }

    override fun onMultiVerifyCvvCancel(error: ThreedsError) {
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifyCvvCancel(
            error
        )
    }

    /**
     * Logs through android.util.Log with tag VerifyFlow, not CashierLog, and the message uses the
     * 3DS callback name.
     */
    override fun onMultiVerifyCybsCancel(error: ThreedsError, threeDSModel: ThreeDSFactory.ThreeDSModel) {
        Log.i("VerifyFlow", "onThreeDSCancel: ")
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifyCybsCancel(
            error,
            threeDSModel
        )
    }


    /**
     * Same logging and forwarding as the cancel case; model may be null and is passed through.
     */
    override fun onMultiVerifyCybsFail(model: ThreedsErrorModel?, type:String) {
        Log.i("VerifyFlow", "onThreeDSFailed: ")
        (mPresenter as? IGlobalCashierMultiVerifyActionCallback)?.onMultiVerifyCybsFail(model, type)
    }
}

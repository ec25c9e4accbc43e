package com.didi.global.fintech.cashier.core.presenter

import android.content.Context
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseViewBinder
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.GetPayStatusRequest
import com.didi.global.fintech.cashier.model.net.request.GetSuccessInfoRequest
import com.didi.global.fintech.cashier.model.net.request.PrepayRequest
import com.didi.global.fintech.cashier.model.net.response.AgreePolicyResponse
import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PayBehaviorResponse
import com.didi.global.fintech.cashier.model.net.response.PayInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PaymentThreeDSDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import com.didi.global.fintech.cashier.model.net.response.RefundToBalanceWindowResponse
import com.didi.global.fintech.cashier.model.net.response.SuccessInfoResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.network.CashierNetwork
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didi.global.fintech.cashier.network.processor.GlobalCommonParamsProcessor

/**
 * Base of the cashier pages' presenters. It keeps the page's view and the view binders that
 * register with it (found again by type), and sends the cashier's pay requests (prepay, pay status,
 * success info) with their common parameters filled by [paramsProcessor]; each answer comes back to
 * its on...Response, each failure to [onRequestFailed] with the request's name.
 */
abstract class GlobalCashierNetPresenter(val context: Context) : IGlobalCashierNetPresenter {

    var paramsProcessor: GlobalCommonParamsProcessor? = null

    protected var mView: IGlobalCashierBaseView? = null

    val viewBinders: MutableList<IGlobalCashierBaseViewBinder<*>> = ArrayList()

    private val network: CashierNetwork by lazy { CashierNetwork.getInstance(context.applicationContext) }

    override fun bindView(view: IGlobalCashierBaseView?) {
        mView = view
    }

    override fun addViewBinder(viewBinder: IGlobalCashierBaseViewBinder<*>) {
        if (!viewBinders.contains(viewBinder)) {
            viewBinders.add(viewBinder)
        }
    }

    /** The first registered view binder of the type, or null. */
    inline fun <reified T> getViewBinder(): T? = viewBinders.filterIsInstance<T>().firstOrNull()

    open fun IView(): IGlobalCashierBaseView? = mView

    override fun initNet() {
    }

    override fun onBind() {
    }

    fun prePay(request: PrepayRequest) {
        network.prePay(paramsProcessor?.process(request) ?: request,
            callback(::onPrePayResponse, IGlobalCashierNetPresenter.API.PRE_PAY))
    }

    fun getPayStatus(request: GetPayStatusRequest) {
        network.getPayStatus(paramsProcessor?.process(request) ?: request,
            callback(::onPayStatusResponse, IGlobalCashierNetPresenter.API.PAY_STATUS))
    }

    fun getSuccessInfo(request: GetSuccessInfoRequest) {
        network.getSuccessInfo(paramsProcessor?.process(request) ?: request,
            callback(::onSuccessInfoResponse, IGlobalCashierNetPresenter.API.SUCCESS_INFO))
    }

    private fun <T> callback(success: (T) -> Unit, api: IGlobalCashierNetPresenter.API): CashierNetCallback<T> {
        return object : CashierNetCallback<T> {
            override fun onSuccess(t: T) {
                success(t)
            }

            override fun onFailure(error: CashierError) {
                onRequestFailed(api, error)
            }
        }
    }

    abstract fun onPrePayResponse(prepayResponse: PrepayResponse)

    abstract fun onPayStatusResponse(response: PayStatusResponse)

    abstract fun onSuccessInfoResponse(response: SuccessInfoResponse)

    abstract fun onCVVInfoResponse(response: CVVInfoResponse)

    abstract fun onAgreePolicyResponse(response: AgreePolicyResponse)

    abstract fun onPayInfoResponse(response: PayInfoResponse, api: IGlobalCashierNetPresenter.API)

    abstract fun onPayExceptionResponse(response: PayBehaviorResponse)

    abstract fun onRefundToBalanceResponse(response: RefundToBalanceWindowResponse)

    abstract fun onSetRefundToBalanceResponse(response: RefundSetOrderResponse)

    abstract fun onAdyen3DSDetailsSucResponse(response: PaymentThreeDSDetailsResponse)

    abstract fun onAdyen3DSDetailsErrResponse(error: CashierError, model: ThreedsErrorModel?)

    abstract fun onRequestFailed(api: IGlobalCashierNetPresenter.API, error: CashierError)
}

/*
 * Supplies the Pix network calls for cashier presenters. It issues the open-banks and
 * bank-org-details requests through a shared PixNetwork instance and routes each result to an
 * abstract handler that subclasses implement. Request parameters pass through paramsProcessor when
 * one is set. One generic callback factory adapts both success and failure, and failures are
 * reported with a Pix API tag. The base class's other response hooks are left empty here.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.Context

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierNetPresenter
import com.didi.global.fintech.cashier.core.presenter.GlobalCashierNetPresenter
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBankOrgDetailsRequest
import com.didi.global.fintech.cashier.model.net.request.pix.PixOpenBanksRequest
import com.didi.global.fintech.cashier.model.net.response.AgreePolicyResponse
import com.didi.global.fintech.cashier.model.net.response.CVVInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PayBehaviorResponse
import com.didi.global.fintech.cashier.model.net.response.PayInfoResponse
import com.didi.global.fintech.cashier.model.net.response.PaymentThreeDSDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.RefundSetOrderResponse
import com.didi.global.fintech.cashier.model.net.response.RefundToBalanceWindowResponse
import com.didi.global.fintech.cashier.model.net.response.ThreedsErrorModel
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBankOrgDetailsResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.network.PixNetwork
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixNetPresenter

abstract class GlobalCashierPixNetPresenter(context: Context) :
    GlobalCashierNetPresenter(context), IGlobalCashierPixNetPresenter {

    /**
     * Built on first use and given the application context rather than the presenter's context.
     */
    private val pixNetwork: PixNetwork by lazy {
        PixNetwork.getInstance(context.applicationContext)
    }

    /**
     * Lazy, so one callback object is reused for every open-banks request; its API tag lets
     * failure handling tell which call failed.
     */
    private val pixOpenBanksCallback: CashierNetCallback<PixOpenBanksResponse> by lazy {
        callback(this::onPixOpenBanksResponse, IGlobalCashierPixNetPresenter.API.PIX_OPEN_BANKS)
    }

    override fun getPixOpenBanks(request: PixOpenBanksRequest) {
        // The transform lambda hands the request parameters to paramsProcessor; when
        // paramsProcessor is null or returns null, the original parameters are sent unchanged.
        pixNetwork.getPixOpenBanks(request, pixOpenBanksCallback, transform = {
            val newParams = paramsProcessor?.process(it) ?: it
            newParams
        })
    }

    abstract fun onPixOpenBanksResponse(response: PixOpenBanksResponse)

    private val pixOpenBankOrgDetailsCallback: CashierNetCallback<PixOpenBankOrgDetailsResponse> by lazy {
        callback(
            this::onPixOpenBankOrgDetailsResponse,
            IGlobalCashierPixNetPresenter.API.PIX_OPEN_BANK_ORG_DETAILS
        )
    }

    override fun getPixOpenBankOrgDetails(request: PixOpenBankOrgDetailsRequest) {
        // Parameters are handled as in getPixOpenBanks: processed when paramsProcessor exists,
        // otherwise passed through.
        pixNetwork.getPixOpenBankOrgDetails(request, pixOpenBankOrgDetailsCallback, transform = {
            val newParams = paramsProcessor?.process(it) ?: it
            newParams
        })
    }

    abstract fun onPixOpenBankOrgDetailsResponse(response: PixOpenBankOrgDetailsResponse)

    /**
     * These hooks come from the general cashier network presenter and are empty here, so responses
     * for those APIs are ignored unless a subclass overrides them.
     */
    override fun onCVVInfoResponse(response: CVVInfoResponse) {
    }

    override fun onAgreePolicyResponse(response: AgreePolicyResponse) {
    }

    override fun onPayInfoResponse(
        response: PayInfoResponse,
        api: IGlobalCashierNetPresenter.API
    ) {
    }

    override fun onPayExceptionResponse(response: PayBehaviorResponse) {
    }

    override fun onRefundToBalanceResponse(response: RefundToBalanceWindowResponse) {
    }

    override fun onSetRefundToBalanceResponse(response: RefundSetOrderResponse) {}

    /**
     * This overload takes the general API enum and does nothing; Pix request failures go to the
     * abstract overload at the end instead.
     */
    override fun onRequestFailed(
        api: IGlobalCashierNetPresenter.API,
        error: CashierError
    ) {
    }

    override fun onAdyen3DSDetailsSucResponse(response: PaymentThreeDSDetailsResponse) {
    }

    override fun onAdyen3DSDetailsErrResponse(error: CashierError, model: ThreedsErrorModel?) {
    }

    /**
     * Wraps a success handler into a CashierNetCallback. onSuccess forwards the parsed response
     * unchanged, while onFailure calls the Pix onRequestFailed with the api given here, so an
     * open-banks failure arrives tagged PIX_OPEN_BANKS.
     */
    private fun <T> callback(
        success: (T) -> Unit,
        api: IGlobalCashierPixNetPresenter.API
    ): CashierNetCallback<T> {
        return object :
            CashierNetCallback<T> {
            override fun onSuccess(t: T) {
                success(t)
            }

            override fun onFailure(error: CashierError) {
                onRequestFailed(api, error)
            }
        }
    }

    /**
     * Subclasses must handle failures of both Pix requests and tell them apart by api.
     */
    abstract fun onRequestFailed(api: IGlobalCashierPixNetPresenter.API, error: CashierError)
}

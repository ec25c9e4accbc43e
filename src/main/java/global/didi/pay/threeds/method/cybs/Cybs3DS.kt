package global.didi.pay.threeds.method.cybs

import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.lib.ui.GCUI3DSLoadingView
import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.contract.ICybs3DS
import global.didi.pay.threeds.method.base.Base3DS
import global.didi.pay.threeds.model.Cybs3DSModel
import global.didi.pay.threeds.network.ThreedsApi
import global.didi.pay.threeds.network.callback.ThreedsNetCallback
import global.didi.pay.threeds.network.callback.getResponseCallback
import global.didi.pay.threeds.network.model.ThreedsAuthCode
import global.didi.pay.threeds.network.model.ThreedsBaseRequest
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse
import global.didi.pay.threeds.network.model.ThreedsError
import global.didi.pay.threeds.network.model.ThreedsInit
import global.didi.pay.threeds.network.model.ThreedsVerify
import global.didi.pay.threeds.ut.ThreeDSUT

/**
 * The Cybs 3DS flow of one payment session: init gives the channel's reference, the
 * authentication step either passes at once or asks for the issuer's challenge (shown in
 * [CybsChallengeDialog]), and verify reads the challenge's result. Each run ends in one call of
 * the registered listener.
 */
class Cybs3DS(config: Cybs3DSConfig, private val activity: FragmentActivity) :
    Base3DS<Cybs3DSConfig>(config, activity), ICybs3DS {

    private val api = ThreedsApi(activity)
    private var listener: ICybs3DSListener? = null
    private var loading: GCUI3DSLoadingView? = null

    override fun registerListener(listener: ICybs3DSListener) {
        this.listener = listener
    }

    override fun unregisterListener() {
        listener = null
    }

    override fun handleModel(model: Cybs3DSModel) {
        val sessionId = model.sessionId
        if (sessionId.isNullOrEmpty()) {
            ThreeDSUT.trackExceptionEvent("3ds_init", "session id null")
            fail(ThreedsError.INIT_ERROR)
            return
        }
        updateSessionId(sessionId)
        showLoading()
        api.init(request(ThreedsInit(sessionId), model), step { init ->
            val refId = init.channelInfo?.refId
            if (refId.isNullOrEmpty()) {
                ThreeDSUT.trackExceptionEvent("3ds_init", "channel info null")
                fail(ThreedsError.INIT_ERROR)
                return@step
            }
            set3dsVersion(init.tdsVersion)
            api.authCode(request(ThreedsAuthCode(sessionId, refId), model), step { auth ->
                val page = auth.stepUpUrl
                val back = auth.returnUrl
                when {
                    page.isNullOrEmpty() -> succeed(auth)
                    back.isNullOrEmpty() -> fail(ThreedsError.SDK_ERROR)
                    else -> challenge(page, back, request(ThreedsVerify(sessionId, auth.authId), model))
                }
            })
        })
    }

    private fun challenge(page: String, back: String, verify: ThreedsVerify) {
        hideLoading()
        // The challenge is not shown when nobody waits for the outcome any more (the cashier let
        // go of this flow) or its page is closing; a listener still waiting hears of it as a cancel.
        if (listener == null || activity.isFinishing) {
            listener?.onCancel(ThreedsError.THREE_DS_USER_CANCEL, ThreeDSFactory.ThreeDSModel.Cybs)
            return
        }
        CybsChallengeDialog(activity, page, back, object : CybsChallengeDialog.Callback {
            override fun onComplete() {
                showLoading()
                api.verify(verify, step { succeed(it) })
            }

            override fun onCancel() {
                listener?.onCancel(ThreedsError.THREE_DS_USER_CANCEL, ThreeDSFactory.ThreeDSModel.Cybs)
            }
        }).show()
    }

    private fun <T : ThreedsBaseRequest> request(request: T, model: Cybs3DSModel): T = request.apply {
        uid = config.uid
        token = config.token
        terminalId = config.terminalId
        appVersion = config.appVersion
        sdkVersion = config.sdkVersion
        testEnv = config.testEnv
        channelNameOf3ds = model.channelNameOf3ds
    }

    private fun step(next: (ThreedsCybsDataResponse) -> Unit) =
        getResponseCallback(object : ThreedsNetCallback<ThreedsCybsDataResponse> {
            override fun onSuccess(data: ThreedsCybsDataResponse) = next(data)

            override fun onFailure(error: ThreedsError) = fail(error)
        })

    private fun succeed(data: ThreedsCybsDataResponse) {
        hideLoading()
        listener?.onSuccess(data)
    }

    private fun fail(error: ThreedsError) {
        hideLoading()
        listener?.onFailure(error, ThreeDSFactory.ThreeDSModel.Cybs)
    }

    private fun showLoading() {
        if (config.needLoading && loading == null) {
            loading = GCUI3DSLoadingView.newInstance().also { it.show(activity.supportFragmentManager) }
        }
    }

    private fun hideLoading() {
        loading?.dismissAllowingStateLoss()
        loading = null
    }
}

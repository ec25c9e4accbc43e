/*
 * Routed screen that runs one face check for a blocked account and closes itself when done.
 * `initData` sets the block scene on the view model, picks the verify type from the intent's block
 * code and requests init data. Observers then drive a loader, start the face SDK with the returned
 * session and finish the screen once the view model publishes a result. `verifyType` is stored
 * before the SDK runs so its callback can tag the tracking event.
 */
package com.didi.payment.base.anti.antiFace

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.R
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar
import com.didichuxing.diface.DiFaceParam
import json.JsonUtil
import app.marker.PackageMarker
import app.config5.FaceSdk
import org.greenrobot.eventbus.EventBus

@Router(
    path = "/anti_face",
    scheme = ".*",
    host = "one|wallet"
)
class AntiFaceActivity : FinBaseActivity() {

    /**
     * Resolved on first use through `ViewModelProvider`, so the view model is scoped to this
     * activity and kept across configuration changes.
     */
    private val antiVM: AntiFaceVM by lazy {
        ViewModelProvider(this).get(AntiFaceVM::class.java)
    }
    /**
     * Stays empty unless the block code is 10010 or 10011.
     */
    private var verifyType = ""
    private lateinit var loading: WalletLoadingProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity_anti_face)
        loading = findViewById(R.id.loading)
        initData()
        FinLogUT.logInfo("Anti", "/anti_face")
    }


    private fun initData() {
        // Must be set before `reqFaceInitInfo`, because the view model puts `faceScene` into the
        // init request.
        antiVM.faceScene = AntiFaceVM.FACE_SCENE_BLOCK

        intent?.let {
            // Only 10010 and 10011 start a request. Any other value, including the default 0 for a
            // missing extra, sends nothing, so no observer below fires.
            val blockCode = it.getIntExtra("param_access_block_code", 0)
            if (blockCode == 10010) {
                antiVM.source = it.getIntExtra("param_source", 0)
                verifyType = AntiFaceVM.TYPE_CNH
                antiVM.reqFaceInitInfo(AntiFaceVM.VERIFY_TYPE_CNH)
            } else if (blockCode == 10011) {
                antiVM.source = it.getIntExtra("param_source", 0)
                verifyType = AntiFaceVM.TYPE_RG
                antiVM.reqFaceInitInfo(AntiFaceVM.VERIFY_TYPE_RG)
            }
        }

        antiVM.showLoading.observe(this, Observer {
            if (it) {
                loading.start()
            } else {
                loading.stop()
            }
        })
        // The `PackageMarker` event is posted on every init result, before the null check. A null
        // value means init failed, so the screen shows a toast and closes.
        antiVM.faceInitLD.observe(this, Observer {
            EventBus.getDefault().post(PackageMarker())
            if (it == null) {
                WalletToast.toastFail(this, com.didi.payment.wallet_ui.getString(R.string.wallet_toast_face_fail))
                finish()
                return@Observer
            }
            doFaceRecognition(it, verifyType)
        })

        // Every result closes the screen, and only a non-zero errno shows `errmsg` first.
        antiVM.faceResultLD.observe(this, Observer {
            if (it.errno != AntiFaceVM.NET_ERR_CODE_OK) {
                WalletToast.toastFail(this, it.errmsg)
            }
            finish()
        })
    }

    /**
     * A null `bizCode` falls back to 0. The session id from init ties the SDK run to the later
     * result request.
     */
    private fun doFaceRecognition(dta: FaceInitResp.Data, verifyType: String) {
        val faceParam = DiFaceParam()
        faceParam.setBizCode(dta.bizCode?.toInt() ?: 0)
        faceParam.setToken(PayBaseParamUtil.getStringParam(this, "token"))
        faceParam.setSessionId(dta.sessionId)
        FaceSdk.verify(
            faceParam
        ) { result ->
            // 102 ends the flow without asking the server for the result
            if (result?.getCode() != 102) {
                // For any other code, including a null result, the result request starts here, and
                // the screen closes through the `faceResultLD` observer.
                antiVM.reqFaceResult(AntiFaceVM.FACE_SCENE_BLOCK)
            } else {
                finish()
            }

            // Tracking runs after either branch, and any exception is printed so it cannot break
            // the flow.
            try {
                val params = hashMapOf<String, Any>()
                params["verify_type"] = verifyType
                params["callback"] = JsonUtil.map2Json(result?.data)

                FinOmegaSDK.trackEvent("ibt_wallet_verification_face_sdk_ex", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

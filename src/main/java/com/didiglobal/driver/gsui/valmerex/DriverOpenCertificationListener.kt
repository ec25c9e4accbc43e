/*
 * Implements CertVerifier for certification requests and handles only the "FACE_REC_VERIFY" type;
 * any other type fails at once. For a face check, the params JSON supplies the business code,
 * session id, customer service URL and last-chance flag. The session ticket, a3 token, city and
 * location are added as risk params before FaceSdk.verify runs. Its result code maps to success,
 * user cancel, or a failure routed through FaceVerifyResultActivity. Callbacks set on that
 * activity class before it starts report the final outcome to the CertCallback, and OmegaUtil
 * tracking runs along each path.
 */
package com.didiglobal.driver.gsui.valmerex

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.log.DriverLogger
import app.driver.proxy.LocationFacade
import app.driver.proxy.UserSession
import com.didichuxing.diface.DiFaceParam
import com.didiglobal.driver.util.OmegaUtil
import login.sdk.CertCallback
import login.sdk.CertVerifier
import registry.AutoRegistered
import app.config5.FaceSdk
import org.json.JSONObject

/**
 * Certification Entry
 */
@AutoRegistered
class DriverOpenCertificationListener : CertVerifier {

    override fun openCert(activity: Activity, checkType: String, params: String, requestCode: Int, scene: String, resultListener: CertCallback) {
        // Any other check type fails with a fixed code and never reaches the face SDK.
        if ("FACE_REC_VERIFY" == checkType) {
            OmegaUtil.trackPasswordFaceButtonClick(scene)
            startFaceVerify(activity, params, requestCode, scene, resultListener)
        } else {
            resultListener.onFailure("gatekeeper_check_type_not_unsupported",
                    "This Verification type isn't supported in the DiDi Driver APP.")
        }
    }

    /**
     * Face verify
     */
    private fun startFaceVerify(
            activity: Activity, params: String, requestCode: Int, scene: String, resultListener: CertCallback) {
        try {
            // Params that are not valid JSON throw here and land in the catch below, which reports
            // the params-illegal failure. Exceptions thrown while building the risk params or
            // starting verify end up there too.
            val jsonObject = JSONObject(params)

            // Error Message PageUrl
            val customerServiceH5Url = jsonObject.optString("customer_service_h5_url", "")
            // Missing keys fall back to defaults: an empty URL, false for the last-chance flag,
            // and 0 for the business code.
            val isLastChance = jsonObject.optBoolean("face_recog_is_last_chance", false)

            // do face verify
            val diFaceParam = DiFaceParam()
            diFaceParam.setBizCode(jsonObject.optInt("biz_code", 0))
            diFaceParam.setTicket(UserSession.getInstance().ticket)
            diFaceParam.setSessionId(jsonObject.optString("face_recog_session_id", ""))


            val riskParams = JSONObject()
            riskParams.put("a3", UserSession.getInstance().a3Token)
            riskParams.put("area", UserSession.getInstance().cityId)
            riskParams.put("lat", LocationFacade.getInstance().latitude)
            riskParams.put("lng", LocationFacade.getInstance().longitude)
            riskParams.put("alt", LocationFacade.getInstance().altitude)
            // The risk values are passed as one serialized JSON string.
            diFaceParam.setRiskParams(riskParams.toString())

            // A null result is tracked with code -1 and then falls through to the else branch
            // below.
            FaceSdk.verify(diFaceParam) { diFaceResult ->
                OmegaUtil.trackPasswordFaceVerifyFinish(scene, params, diFaceResult?.getCode()
                        ?: -1)

                // Codes 0 to 3 succeed. A null code matches no branch and is handled as an
                // ordinary failure. For example, code 5 with the last-chance flag set is reported
                // as "face_verify_fail_over_times".
                when (diFaceResult?.getCode()) {

                    // 活体检测成功
                    in 0..3 -> resultListener.onSuccess(params)

                    // 用户主动取消(返回)
                    102 -> resultListener.onFailure(
                            "face_verify_fail_user_cancel",
                            params
                    )

                    // Code 104 is always reported as "face_verify_fail_over_times", whatever the
                    // last-chance flag says.
                    104 -> {
                        handleFaceVerifyFailure("face_verify_fail_over_times",
                                activity,
                                params,
                                scene,
                                resultListener,
                                customerServiceH5Url)
                    }

                    // failed
                    else -> {

                        handleFaceVerifyFailure(
                                if (isLastChance) "face_verify_fail_over_times" else "face_verify_fail",
                                activity,
                                params,
                                scene,
                                resultListener,
                                customerServiceH5Url
                        )
                    }
                }
            }
        } catch (e: Exception) {
            DriverLogger.getInstance().debugMessage(e.toString())
            resultListener.onFailure("gatekeeper_user_verification_params_illegal",
                    "gatekeeper's user_verification_params is not legal Json string.")
            OmegaUtil.trackPasswordFaceVerifyException(scene, e.toString())
        }
    }

    private fun handleFaceVerifyFailure(
            faceVerifyFailReason: String,
            activity: Activity,
            params: String,
            scene: String,
            resultListener: CertCallback,
            customerServiceH5Url: String
    ) {
        // For over-times, every button and the dismiss report failure. For a plain failure, the
        // primary button reports onCancel instead, which lets the caller start the check again.
        when (faceVerifyFailReason) {
            "face_verify_fail_over_times" -> {
                // The callbacks are set on the class before the activity is started, so they are
                // in place when the user acts; a later failure overwrites them.
                FaceVerifyResultActivity.primaryCallback = {
                    OmegaUtil.trackPasswordFaceTrippleFailedGotIt(scene)
                    resultListener.onFailure(faceVerifyFailReason, params)
                }
                FaceVerifyResultActivity.secondaryCallback = {
                    OmegaUtil.trackPasswordFaceTrippleFailedCustomerService(scene)
                    resultListener.onFailure(faceVerifyFailReason, params)
                }
                FaceVerifyResultActivity.dismissCallback = { resultListener.onFailure(faceVerifyFailReason, params) }
                OmegaUtil.trackPasswordFaceTrippleFailed(scene)
                openResultActivity(activity, faceVerifyFailReason, customerServiceH5Url)
            }
            "face_verify_fail" -> {
                FaceVerifyResultActivity.primaryCallback = {
                    OmegaUtil.trackPasswordFaceTryAgain(scene)
                    resultListener.onCancel()
                }
                FaceVerifyResultActivity.secondaryCallback = {
                    OmegaUtil.trackPasswordFaceCustomerService(scene)
                    resultListener.onFailure(faceVerifyFailReason, params)
                }
                FaceVerifyResultActivity.dismissCallback = { resultListener.onFailure(faceVerifyFailReason, params) }
                OmegaUtil.trackPasswordFaceFailed(scene)
                openResultActivity(activity, faceVerifyFailReason, customerServiceH5Url)
            }
        }
    }


    private fun openResultActivity(
            context: Context, faceVerifyFailReason: String,
            customerServiceH5Url: String) {
        val intent = Intent(context, FaceVerifyResultActivity::class.java)
        intent.putExtra("face_verify_fail_reason", faceVerifyFailReason)
        intent.putExtra("customer_service_h5_url", customerServiceH5Url)
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        // Both callers here pass an Activity, so the flag is not added.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/*
 * Defines the bottom button bars of the KYC result screen: implementers supply a layout ID and
 * bind ButtonDetail entries onto that layout's views. getBottomLayout inflates the ID, and
 * bindBottomLayout is then called on the returned view. The shared handleButton styles a button
 * from its ButtonDetail and, on click, runs the action picked by its type and logs a tracking
 * event.
 */
package com.didi.payment.kycservice.platform.fragment.bottom

import com.didi.payment.kycservice.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.ServiceLoaderUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.fragment.KycResultViewModel
import com.didi.payment.kycservice.platform.response.ButtonDetail
import com.didi.payment.wallet_ui.getActivityOnly
import com.didi.payment.wallet_ui.getDrawable
import login.sdk.CertManager
import login.sdk.CertVerifier
import login.sdk.OrderCallback
import app.router.RouterFacade

interface IBottomLayout {

    fun getBottomLayoutId(): Int

    /**
     * With attachToRoot false, the container supplies layout params but the caller must add the
     * view itself.
     */
    fun getBottomLayout(container: ViewGroup): View {
        val view =
            LayoutInflater.from(container.context).inflate(getBottomLayoutId(), container, false)
        return view
    }

    fun bindBottomLayout(
        view: View,
        buttonDetails: List<ButtonDetail>?,
        resultType: Int?,
        viewModel: KycResultViewModel? = null,
    )

    fun handleButton(
        btn: TextView,
        buttonDetail: ButtonDetail,
        resultType: Int?,
        viewModel: KycResultViewModel? = null,
    ) {
        val context = btn.context
        // Only an explicit true selects the gray background, and false or null both use the main
        // style.
        btn.background = if (buttonDetail.isGray == true) {
            getDrawable(R.drawable.f_kyc_bg_result_gray_btn)
        } else {
            getDrawable(R.drawable.f_kyc_bg_result_main_btn)
        }

        btn.text = buttonDetail.buttonText

        btn.setOnClickListener {
            // A type outside 1 to 5, including null, runs no action, but the tracking event below
            // still fires.
            when (buttonDetail.type) {
                // 退出
                1 -> {
                    context.getActivityOnly()?.onBackPressed()
                }
                // 再次核身
                2 -> {
                    // Uses the source and resource ID held statically by KycPlatformStarter, and
                    // closes this screen once the started activity returns.
                    viewModel?.tryStartKyc(
                        KycPlatformStarter.kycSource,
                        KycPlatformStarter.kycResourceId,
                        object : RouterCallback.ActivityCallback() {
                            override fun onActivityResult(requestCode: Int, data: Intent?) {
                                context.getActivityOnly()?.onBackPressed()
                            }
                        }
                    )
                }
                // 稍后
                3 -> {
                    viewModel?.timeDialog?.value = 3

                }
                // 打开指定H5
                4 -> {
                    RouterFacade.getRouter(buttonDetail.router)
                        .start(context) { data ->
                            context.getActivityOnly()?.onBackPressed()
                        }
                }
                // 联系客服
                5 -> {
                    // The flow runs only if a CertVerifier can be loaded, and the screen closes
                    // only on success.
                    val verifier = ServiceLoaderUtil.getInstance().load(CertVerifier::class.java)
                    val map = mapOf<String,String>(
                        "pub_uid" to WalletCommonParamsUtil.getUID(context),
                        "product_id" to "0",
                    )
                    verifier?.let {
                        CertManager.jump("KYC_SDK_RESULT", map, it, object: OrderCallback {
                            override fun onSuccess(token: String) {
                                context.getActivityOnly()?.onBackPressed()
                            }

                            override fun onFailure(error: String, message: String) {
                            }
                        })
                    }

                }
            }

            // resultType 1 logs the primary success click event, and any other value, null
            // included, logs the full failure click event.
            val eventKey = if(resultType == 1) {
                "fin_primary_kyc_result_success_ck"
            } else {
                "fin_full_kyc_result_fail_ck"
            }
            FinOmegaSDK.trackEvent(eventKey,  mutableMapOf<String, Any>().apply {
                // Missing values become an empty string, or -1 for the button type, so each key is
                // always present.
                put("kyc_resource_id", KycPlatformStarter.kycResourceId ?: "")
                put("button_type", buttonDetail.type ?: -1)
                put("kyc_status", viewModel?.kycStatus ?: "")
                put("task_id", KycPlatformStarter.omegaTaskId ?: "")
                put("activity_id", viewModel?.activityId ?: "")
                put("activity_type", viewModel?.activityType ?: "")
            })
        }
    }
}

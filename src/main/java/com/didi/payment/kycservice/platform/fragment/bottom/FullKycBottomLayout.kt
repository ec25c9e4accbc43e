/*
 * Binds the failure layout's single button to the first entry of the button list, leaving styling,
 * click action and tracking to the shared handleButton default.
 */
package com.didi.payment.kycservice.platform.fragment.bottom

import com.didi.payment.kycservice.R
import android.view.View
import android.widget.TextView
import com.didi.payment.kycservice.platform.fragment.KycResultViewModel
import com.didi.payment.kycservice.platform.response.ButtonDetail

class FullKycBottomLayout:IBottomLayout {
    override fun bindBottomLayout(
        view: View,
        buttonDetails: List<ButtonDetail>?,
        resultType: Int?,
        viewModel: KycResultViewModel?
    ) {
        val btn = view.findViewById<TextView>(R.id.btn_known)

        // A null or empty list leaves btn_known as inflated, with no text from the data and no
        // click listener.
        if (buttonDetails != null) {
            val size = buttonDetails.size
            if (size > 0) {
                buttonDetails[0]?.let {
                    handleButton(btn, it, resultType,viewModel)
                }
            }
        }
    }

    override fun getBottomLayoutId(): Int {
        return R.layout.f_kyc_result_fail_full
    }
}

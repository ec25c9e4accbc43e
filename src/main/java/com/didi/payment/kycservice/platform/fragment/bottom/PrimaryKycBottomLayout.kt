/*
 * Binds up to two buttons on the primary success layout: the first list entry goes to btn_exit and
 * the second to btn_known, each through the shared handleButton.
 */
package com.didi.payment.kycservice.platform.fragment.bottom

import com.didi.payment.kycservice.R
import android.view.View
import android.widget.TextView
import com.didi.payment.kycservice.platform.fragment.KycResultViewModel
import com.didi.payment.kycservice.platform.response.ButtonDetail

class PrimaryKycBottomLayout:IBottomLayout {
    override fun bindBottomLayout(
        view: View,
        buttonDetails: List<ButtonDetail>?,
        resultType: Int?,
        viewModel: KycResultViewModel?
    ) {
        val second = view.findViewById<TextView>(R.id.btn_known)
        val first = view.findViewById<TextView>(R.id.btn_exit)

        if (buttonDetails != null) {
            val size = buttonDetails.size
            if (size > 0) {
                buttonDetails[0]?.let {
                    handleButton(first, it, resultType, viewModel)
                }
            }
            // Each index is checked on its own, so a one-entry list leaves btn_known unbound, and
            // entries past the second are ignored.
            if (size > 1) {
                buttonDetails[1]?.let {
                    handleButton(second, it, resultType, viewModel)
                }
            }
        }
    }

    override fun getBottomLayoutId(): Int {
        return R.layout.f_kyc_result_success_primary
    }
}

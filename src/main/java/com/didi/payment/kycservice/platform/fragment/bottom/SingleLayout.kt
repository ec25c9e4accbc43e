/*
 * Binds the single-button success layout by applying the first button entry to btn_known through
 * handleButton.
 */
package com.didi.payment.kycservice.platform.fragment.bottom

import com.didi.payment.kycservice.R
import android.view.View
import android.widget.TextView
import com.didi.payment.kycservice.platform.fragment.KycResultViewModel
import com.didi.payment.kycservice.platform.response.ButtonDetail

class SingleLayout: IBottomLayout {
    override fun bindBottomLayout(
        view: View,
        buttonDetails: List<ButtonDetail>?,
        resultType: Int?,
        viewModel: KycResultViewModel?
    ) {
        val btn = view.findViewById<TextView>(R.id.btn_known)

        // getOrNull makes a null or empty list a no-op, so the button keeps its inflated state and
        // has no click handling.
        buttonDetails?.getOrNull(0)?.let { handleButton(btn, it,resultType,viewModel) }
    }

    override fun getBottomLayoutId(): Int {
        return R.layout.f_kyc_result_success_single
    }

}

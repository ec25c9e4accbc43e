/*
 * Maps a result layout resource ID to the binder that inflates and wires its bottom buttons, and
 * each binder's getBottomLayoutId returns the same ID it is keyed by here.
 */
package com.didi.payment.kycservice.platform.fragment.bottom

import com.didi.payment.kycservice.R

class BottomLayoutFactory {
    companion object {
        fun getBottomLayout(layoutId: Int): IBottomLayout? {
            return when (layoutId) {
                R.layout.f_kyc_result_success_single -> {
                    SingleLayout()
                }
                R.layout.f_kyc_result_success_primary -> {
                    PrimaryKycBottomLayout()
                }
                R.layout.f_kyc_result_fail_full -> {
                    FullKycBottomLayout()
                }
                else -> {
                    // Any other layout ID yields null, so callers must handle a screen without a
                    // bottom bar.
                    null
                }
            }
        }
    }
}

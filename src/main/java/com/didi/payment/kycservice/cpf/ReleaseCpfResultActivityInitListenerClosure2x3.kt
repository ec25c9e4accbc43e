/*
 * Validation callback for ReleaseCpfResultActivity that writes straight into the activity's fields
 * and view model, so it must be created with that live activity.
 */
package com.didi.payment.kycservice.cpf

import android.view.View

/**
 * Hides the guide views and reloads the release result once validation reports success.
 */
class ReleaseCpfResultActivityInitListenerClosure2x3(private val activity: ReleaseCpfResultActivity) :
    CpfValidateInfo.ValidCallback {

    override fun finish(integer: Int?) {
        // Only a code of 0 acts; null or any other value leaves the screen unchanged.
        if (integer == 0) {
            activity.mIsFromCpfGuide = false
            activity.mMainTitleView.visibility = View.GONE
            activity.mSubTitleView.visibility = View.GONE
            activity.mFirstBtn.visibility = View.GONE
            activity.mFaceGuideImage.visibility = View.GONE
            activity.mSecondBtn.visibility = View.GONE
            activity.vm.getCpfResultInfo(activity.mReleaseId)
        }
    }
}

/*
 * Runs the UnionPay verification step. It needs an activity, a verify model with both a verify
 * type and extra info, and a non-empty session id; if any is missing the step is skipped. It
 * builds a map of card display, title and rule strings and passes it to CertManager.verify.
 * Success stores the token in the result data, while cancel and failure go to the risk-control
 * callbacks.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction.handler

import androidx.fragment.app.FragmentActivity

import com.didi.global.fintech.cashier.base.common.model.UnionPayVerifyModel
import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didiglobal.pay.cardverify.cn.VerifyCallback

import certification.CertManager

class UnionPayVerifyItemHandler(
        private val activity: FragmentActivity?,
        private val verifyModel: UnionPayVerifyModel?,
        private val sessionId: String?,
        private val extraParam: Map<String, Any?>?
) : MultiVerifyItemHandler {

    override fun process(resultData: MultiVerifyResultData, callback: IMultiVerifyCallback) {
        // Copying into locals lets smart casts hold after the null checks below.
        val act = activity
        val vm = verifyModel
        val vt = vm?.verifyType
        val sid = sessionId
        val extras = vm?.extraInfo

        if (act == null || vm == null || vt == null || sid.isNullOrEmpty() || extras == null) {
            callback.onMultiVerifyContinue()
            return
        }

        val titleMap = HashMap<String, String?>()
        titleMap["card_icon"] = extras.cardIcon
        titleMap["card_mask"] = extras.cardMask
        // Title and rule keys are added only when those sections exist. Their individual values
        // may still be null.
        vm.titleDesc?.let {
            titleMap["confirm_btn_txt"] = it.confirmBtnTitle
            titleMap["privacy_brand_name"] = it.privacyBrandName
        }
        vm.verifyRule?.let {
            titleMap["name_regular"] = it.nameRegular
            titleMap["cert_id_15_regular"] = it.certIdFor15Regular
            titleMap["cert_id_18_regular"] = it.certIdFor18Regular
        }

        CertManager.verify(act, vt, titleMap, sid, extraParam, object : VerifyCallback {
            override fun onSuccess(token: String?) {
                resultData.verifyToken = token
                callback.onMultiVerifyContinue()
            }

            override fun onCancel() {
                callback.onMultiVerifyRiskControlCancel(getVerifyType())
            }

            override fun onFailure(errorCode: Int?, message: String?, detail: String?) {
                // Unlike the ato handler, this forwards the detail string rather than the message,
                // and a null code becomes 0.
                callback.onMultiVerifyRiskControlFail(errorCode ?: 0, detail)
            }

        })
    }

    override fun getVerifyType(): String = "unionpayVerify"

    override fun onDestroy() {
        // ignore
    }

}

/*
 * Serializable outcome of an operation, tagged by one of four state strings; the private
 * constructor leaves the companion factories as the only way to build one, and each factory fixes
 * the state plus the one field that matters for it.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

class OperateResult private constructor(val state: String) : Serializable {

    var resultMsg: String? = null

    /**
     * -1 means no status was given; of the factories, only successIns sets it.
     */
    var status: Int = -1

    var forceCancel = false

    var failType: String = "unknown"

    companion object {

        const val STATE_SUCCESS = "success"

        const val STATE_GO_BACK = "go_back"

        const val STATE_CANCEL = "cancel"

        const val STATE_FAILURE = "failure"

        fun newInstance(state: String) = OperateResult(state)

        fun cancelIns(force: Boolean) = OperateResult(STATE_CANCEL).apply { forceCancel = force }

        fun failureIns(failType: String = "unknown") =
                OperateResult(STATE_FAILURE).apply { this.failType = failType }

        fun successIns(status: Int) = OperateResult(STATE_SUCCESS).apply { this.status = status }

        fun goBackIns() = OperateResult(STATE_GO_BACK)

    }
}

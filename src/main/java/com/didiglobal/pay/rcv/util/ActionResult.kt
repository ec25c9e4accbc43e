/*
 * Closed set of outcomes that a verification flow hands to its RcvEventSequence callback; each
 * variant overrides toString to print a short uppercase tag with its fields, so log lines show
 * which outcome arrived.
 */
package com.didiglobal.pay.rcv.util

import com.didiglobal.pay.rcv.net.response.ErrorInfo

sealed class ActionResult {
    data class SuccessResult(val token: String?) : ActionResult() {
        override fun toString(): String {
            return "SUCCESS(token=$token)"
        }
    }
    data class NullResult(private val str: String? = null) : ActionResult() {
        override fun toString(): String {
            return "RcvNULL(str=$str)"
        }
    }
    data class CancelResult(private val str: String? = null) : ActionResult() {
        override fun toString(): String {
            return "CANCEL(str=$str)"
        }

    }
    data class LimitResult2(val errorInfo: ErrorInfo?) : ActionResult() {
        override fun toString(): String {
            return "LIMIT(errorInfo=$errorInfo)"
        }
    }
    /**
     * RcvEventSequence.emitFailure builds this with both fields null by default, so the -1 code
     * only applies when code is left out at construction.
     */
    data class FailureResult(val code: Int? = -1, val desc: String? = null) : ActionResult() {
        override fun toString(): String {
            return "FAILURE(code=$code, desc=$desc)"
        }
    }

}

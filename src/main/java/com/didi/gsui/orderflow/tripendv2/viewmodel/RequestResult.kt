/*
 * Request outcomes as a sealed hierarchy, so a when over them can be exhaustive; Failed alone
 * carries a numeric errno.
 */
package com.didi.gsui.orderflow.tripendv2.viewmodel

sealed class RequestResult {

    open class Idle : RequestResult()

    open class Empty : RequestResult()

    open class Cancelled : RequestResult()

    open class Progress(val msg: String = "") : RequestResult()

    data class Finished(val msg: String = "") : RequestResult()

    data class Error(val msg: String?) : RequestResult()

    data class Failed(val errno: Int, val errmsg: String?) : RequestResult()

    data class FailedAndRetry(val errmsg: String?) : RequestResult()

}

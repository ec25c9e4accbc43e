package com.didi.payment.commonsdk.net

import android.content.Context
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

/**
 * An answer callback in three steps: [onHandleSuccess] with the answer (an empty answer counts as
 * a failure), [onHandleFailure] with what failed, then [onTaskFinish] after either.
 */
abstract class AbsRpcCallback<T>(protected val context: Context?) : RpcCallbacks.ResponseCallback<T> {

    abstract fun onHandleSuccess(t: T)

    abstract fun onHandleFailure(e: IOException?)

    open fun onTaskFinish() {}

    override fun onSuccess(t: T?) {
        if (t != null) onHandleSuccess(t) else onHandleFailure(null)
        onTaskFinish()
    }

    override fun onFailure(e: IOException?) {
        onHandleFailure(e)
        onTaskFinish()
    }
}

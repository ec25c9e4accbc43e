package com.didi.payment.base.net

import java.io.IOException

/**
 * A wallet request's callback: [onStart] before the request is sent, then [onSuccess] with the
 * answer or [onFailure], then [onComplete] either way.
 */
abstract class WNetCallBack<T> {

    open fun onStart() {}

    open fun onSuccess(response: T) {}

    open fun onFailure(e: IOException?) {}

    open fun onComplete() {}
}

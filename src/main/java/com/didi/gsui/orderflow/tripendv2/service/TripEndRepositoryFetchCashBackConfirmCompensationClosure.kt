/*
 * A (Disposable) -> Unit callback that ignores its argument and changes no state.
 */
package com.didi.gsui.orderflow.tripendv2.service

import io.reactivex.disposables.Disposable

internal object TripEndRepositoryFetchCashBackConfirmCompensationClosure : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        // intentionally does nothing
    }
}

/*
 * Lists the view states as a closed set of types that hold nothing besides a Bundle, so consumers
 * tell them apart by type with is checks or when. The extras can be changed after the object is
 * built, so a state can be created with no arguments and SolteTixViewModel.transitionTo attaches
 * its data later.
 */
package com.didiglobal.biz.soltetix.vm

import android.os.Bundle

sealed class SolteTixState private constructor(
    private var extras: Bundle?,
) {

    fun getExtras() = extras

    fun setExtras(data: Bundle?) {
        // This replaces the bundle on the instance itself, so every holder of this state object
        // sees the new extras.
        this.extras = data
    }

    class InitialState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class EmptyState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class ShowingState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class DismissedState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class RetryState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class ErrorState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class LoadingState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class SuccessState(
        data: Bundle? = null,
    ) : SolteTixState(data)

    class IdleState(
        data: Bundle? = null,
    ) : SolteTixState(data)
}

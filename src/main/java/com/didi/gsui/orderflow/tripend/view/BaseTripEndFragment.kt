/*
 * Gives trip end fragments a presenter typed to their own presenter group.
 */
package com.didi.gsui.orderflow.tripend.view

import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import app.tripend.presenter.TripEndPresenterGroup

abstract class BaseTripEndFragment<P : TripEndPresenterGroup<*>> : BaseFragment<PresenterGroup<*>>() {
    /**
     * The cast is unchecked, so a presenter of the wrong group type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    open val typedPresenter: P
        get() = this.presenter as P
}

/*
 * Presenter group bound to TripEndCashDetailFragment, built from a context and an optional bundle.
 */
package com.didi.gsui.orderflow.tripendv2

import android.content.Context
import android.os.Bundle
import com.didichuxing.driver.sdk.mvp.PresenterGroup

/**
 * 现金明细页面的PresenterGroup
 * */
class TripEndCashDetailPresenterGroup(context: Context, bundle: Bundle?) :
    PresenterGroup<TripEndCashDetailFragment>(context, bundle) {

    /**
     * Only forwards the bundle, so all lifecycle handling comes from PresenterGroup.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }


}

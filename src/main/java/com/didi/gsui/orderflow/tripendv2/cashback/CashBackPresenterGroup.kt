/*
 * Presenter group bound to CashBackFragment; its onCreate only calls the base class, so all
 * lifecycle handling comes from PresenterGroup.
 */
package com.didi.gsui.orderflow.tripendv2.cashback

import android.content.Context
import android.os.Bundle
import com.didichuxing.driver.sdk.mvp.PresenterGroup

class CashBackPresenterGroup(context: Context, bundle: Bundle?) :
    PresenterGroup<CashBackFragment>(context, bundle) {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }
}

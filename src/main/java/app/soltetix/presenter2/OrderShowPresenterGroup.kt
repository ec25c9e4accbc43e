/*
 * Presenter group for OrderShowFragmentV3 that adds nothing to PresenterGroup and passes context
 * and the optional bundle straight through.
 */
package app.soltetix.presenter2

import android.content.Context
import android.os.Bundle
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import com.didiglobal.biz.soltetix.orderShowV3.OrderShowFragmentV3

class OrderShowPresenterGroup(context: Context, bundle: Bundle?) :
    PresenterGroup<OrderShowFragmentV3>(context, bundle) {

}

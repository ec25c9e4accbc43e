/*
 * Declares a routed fragment page that inflates a fixed layout as its content view and builds its
 * presenter from the fragment's current context and arguments.
 */
package com.didiglobal.biz.broadorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.galmedor.SolteTixGroupPresenter
import com.didi.drouter.annotation.Router
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.biz.broadorder.router.interceptor.BroadOrderPageFragmentInterceptor

@Router(path= "/main/solteTix",interceptor = [BroadOrderPageFragmentInterceptor::class])
class SolteTixFragmentGroup : BaseFragment<SolteTixGroupPresenter>() {
    override fun createPresenter(): SolteTixGroupPresenter {
        return SolteTixGroupPresenter(context, arguments)
    }
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the fragment machinery, not the inflater, adds the view to the
        // container.
        return inflater.inflate(R.layout.fragment_galmedor,container,false)
    }


}

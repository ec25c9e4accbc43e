/*
 * Runs the Pix "add trust" flow. It copies an optional confirm-page payload and a request tag from
 * the launching intent into the activity's view model, then shows one of two fragments. If there
 * is no payload, the user sees the entry fragment; if there is one, the user sees the confirmation
 * fragment. The view model must be created and filled before parseData runs, because parseData
 * branches only on those copied values.
 */
package com.didi.payment.pix.newlimit

import com.didi.payment.pix.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.net.response.AddTrustConPage
import com.didi.payment.pix.newlimit.utils.PageUtil
import com.didi.payment.pix.newlimit.view.AddPixTrustConfirmFragment
import com.didi.payment.pix.newlimit.view.AddPixTrustFragment
import com.didi.payment.pix.newlimit.viewmodel.AddPixTrustMainVm
import com.didi.payment.pix.utils.click
import com.didi.sdk.view.titlebar.CommonTitleBar

@Router(scheme = ".*", host = "one|wallet", path = "/pix_add_trust")
class AddPixTrustActivity : WBaseActivity<AddPixTrustMainVm>() {

    private lateinit var mTitleBar: CommonTitleBar

    override fun initContentView() {
        vm = ViewModelProvider(this).get(AddPixTrustMainVm::class.java)
        // The as? cast gives null when the extra is missing or is another type, which sends
        // parseData to AddPixTrustFragment.
        vm.addTrustConPage = (intent?.getSerializableExtra("addTrustPage")) as? AddTrustConPage
        vm.requestTag = intent?.getIntExtra("requestTag", 1)
        parseData()
    }

    private fun parseData(){
        if (vm.addTrustConPage == null){
            PageUtil.transToFragment(this, AddPixTrustFragment.newInstance(vm.requestTag?:1))
        } else {
            // This let always runs, because the null case was handled above; it only unwraps the
            // mutable property.
            vm.addTrustConPage?.let {
                PageUtil.transToFragment(this, AddPixTrustConfirmFragment.newInstance(it))
            }
        }
    }

    override fun initTitleBar() {
        mTitleBar = findViewById(R.id.pix_add_pix_trust_title_bar)
        decoretaTitlebar(mTitleBar)
        // The left title-bar icon simply finishes the activity and does not return a result.
        mTitleBar.leftImgView.click { finish() }
    }

    override fun getTitleBarView(): View {
        return mTitleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_pix_add_trust_main_act_new_limit
    }
}

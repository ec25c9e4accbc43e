/*
 * Shows a network-error view when the shared list ViewModel reports a failure and hides it
 * otherwise. The view is inflated from its stub only at the first error, and tapping it asks the
 * ViewModel to load the data again.
 */
package com.didi.payment.creditcard.registersign.module

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.ui.module.LazyBizModule
import com.didi.payment.creditcard.registersign.GlobalRegisterSignListVM

class NetErrModule(activity: FragmentActivity,viewStub: ViewStub) :
    LazyBizModule<Any>(activity,viewStub,activity,activity)
    {

    companion object {
        fun create(activity: FragmentActivity, viewStub: ViewStub): NetErrModule =
            NetErrModule(activity,viewStub)
    }

    /**
     * Fetched through the store owner, so every module using that owner shares this one
     * GlobalRegisterSignListVM instance and its state.
     */
    private val vm =
        ViewModelProvider(viewModelStoreOwner).get(GlobalRegisterSignListVM::class.java)

    override fun initView() {
        rootView.setOnClickListener { vm.loadData()}
    }

    override fun onCreate(owner: LifecycleOwner) {
        vm.isNetErrorLD.observe(lifecycleOwner){
            if (it){
                if (!isInflatedViewStub) {
                    inflateViewStub()
                }
                rootView.visibility = View.VISIBLE
            } else if (isInflatedViewStub) {
                rootView.visibility = View.GONE
            }
        }
    }

    override fun bindData(data: Any, position: Int) {

    }
        }

/*
 * Shows a network error view that is inflated from a ViewStub the first time the view model
 * reports an error, and hides it when the error clears. Tapping the view asks the view model to
 * reload the payment method list.
 */
package com.didi.sdk.global.sign.payselect.module

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.global.base.module.LazyBizModule
import com.didi.sdk.global.sign.payselect.PayMethodSelVM

/**
 * 网络错误Module，用于展示网络错误提示及重试操作。
 */
class NetErrModule(activity: FragmentActivity, viewStub: ViewStub)
    : LazyBizModule<Any>(activity, viewStub, activity, activity) {

    private val payMethodVm: PayMethodSelVM = ViewModelProvider(getViewModelStoreOwner())[PayMethodSelVM::class.java]

    override fun onCreate(owner: LifecycleOwner) {
        // The posted value must be non-null. A false value before the first inflation is ignored,
        // so the stub stays uninflated until an error occurs.
        payMethodVm.isNetErrorLD().observe(getLifecycleOwner()) { isVisible ->
            if (isVisible!!) {
                if (!isInflated()) {
                    inflate() // 首次显示时初始化视图
                }
                getContentView().visibility = View.VISIBLE
            } else if (isInflated()) {
                getContentView().visibility = View.GONE
            }
        }
    }

    override fun initView() {
        // 设置点击重试事件
        getContentView().setOnClickListener {
            // Reuses the from value of the view model's current list parameters, so the retry
            // keeps the same request source.
            payMethodVm.loadPayMethodList(payMethodVm.getPayMethodListParam().from)
        }
    }

    override fun onBind(data: Any, i: Int) {}

    companion object Factory {
        fun create(activity: FragmentActivity, viewStub: ViewStub): NetErrModule {
            return NetErrModule(activity, viewStub)
        }
    }
}

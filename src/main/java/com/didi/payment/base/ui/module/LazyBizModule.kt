package com.didi.payment.base.ui.module

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A part of a page whose views stay in a [ViewStub] until it first shows them. It follows the
 * lifecycle of [lifecycleOwner] (its [onCreate] runs when that owner is created) and takes its view
 * models from [viewModelStoreOwner].
 */
abstract class LazyBizModule<T>(
    val context: Context,
    private val viewStub: ViewStub,
    val lifecycleOwner: LifecycleOwner,
    val viewModelStoreOwner: ViewModelStoreOwner
) : DefaultLifecycleObserver {

    lateinit var rootView: View
        private set

    var isInflatedViewStub = false
        private set

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** Inflates the stub into [rootView] and sets up its views. */
    fun inflateViewStub() {
        rootView = viewStub.inflate()
        isInflatedViewStub = true
        initView()
    }

    abstract fun initView()

    abstract fun bindData(data: T, position: Int)
}

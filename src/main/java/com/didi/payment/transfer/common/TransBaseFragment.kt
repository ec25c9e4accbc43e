package com.didi.payment.transfer.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Base of the transfer module's fragments: its layout, its views and the presenter it makes. */
abstract class TransBaseFragment<P : Any> : Fragment() {

    protected lateinit var mDefaultPresenter: P

    abstract fun getLayoutId(): Int

    abstract fun onCreatePresenter(): P

    open fun initViews(rootView: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDefaultPresenter = onCreatePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false).also { initViews(it) }
}

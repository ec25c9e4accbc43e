package com.didi.payment.commonsdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * Base of the wallet's fragment pages: the view of [onInflateLayout], then, once it is created,
 * the host page's title bar ([initCommonTitlebar]), the content ([initContentView]) and the view
 * models ([initViewModels]) in that order; [backToPrePage] returns to the page shown before.
 */
abstract class AbsWBaseFragment<VM : WBaseViewModel> : WBaseFragment<VM>() {

    /** The page's layout, 0 for none (a page that inflates its own view). */
    open fun onInflateLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = onInflateLayout()
        return if (layout != 0) inflater.inflate(layout, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((activity as? WBaseActivity<*>)?.getTitleBarView() as? CommonTitleBar)?.let { initCommonTitlebar(it) }
        initContentView(view)
        initViewModels()
    }

    open fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
    }

    abstract fun initContentView(view: View)

    open fun initViewModels() {
    }

    /** Goes back to the page this one was opened over. */
    fun backToPrePage() {
        parentFragmentManager.popBackStack()
    }
}

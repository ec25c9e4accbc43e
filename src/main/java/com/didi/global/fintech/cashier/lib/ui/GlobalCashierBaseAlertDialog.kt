package com.didi.global.fintech.cashier.lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Base of the cashier's small dialogs: the subclass gives its layout and theme, finds its views in
 * [initView] and fills them in [initData].
 */
abstract class GlobalCashierBaseAlertDialog : GlobalCashierBaseDialogFragment() {

    abstract fun layout(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }
}

/*
 * Describes the hooks a bottom popup host calls on its content. Only createView must be
 * implemented; every other hook does nothing, returns null or returns false unless a subclass
 * overrides it.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.view.View
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup

/**
 * TripEndV2 弹窗内容定义基类。
 */
abstract class PopupContent {
    private var bottomPopupWindow: GlobalBottomPopupWindow? = null

    /**
     * Null until setPopupWindow is called, so subclasses have to allow for a missing window.
     */
    protected val popupWindow: GlobalBottomPopupWindow?
        get() = bottomPopupWindow

    open fun setPopupWindow(bottomPopupWindow: GlobalBottomPopupWindow) {
        this.bottomPopupWindow = bottomPopupWindow
    }

    open fun onAttach(context: Context) {}

    abstract fun createView(context: Context): View

    open fun onDetach(context: Context) {}

    open fun createHeaderView(context: Context): View? = null

    open fun onPopupShown(context: Context) {}

    open fun createButtonGroup(context: Context): GlobalButtonGroup? = null

    open fun getTag(): String = ""

    open fun isBackDismissible(): Boolean = false

    open fun getOutsideClickListener(context: Context): ((View) -> Boolean)? = null

    open fun isSoftInputAdjusted(): Boolean = false
}

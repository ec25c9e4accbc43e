/*
 * A base dialog fragment that opens as a bottom sheet. onCreateDialog sets up the window,
 * onCreateView inflates the subclass layout through a themed inflater, and onViewCreated calls
 * initView and then initData. Subclasses supply only the layout and these two hooks.
 */
package com.didi.global.fintech.cashier.lib.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager

abstract class GlobalCashierBaseDrawer : GlobalCashierBaseDialogFragment() {
    /**
     * When this is set before the view is created, it replaces the ThemeManager wrapper as the
     * theme used for inflation.
     */
    var themeContext: Context? = null

    @LayoutRes
    abstract fun layout(): Int

    abstract fun initView(view: View)

    abstract fun initData()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // The no-title feature has to be requested before any content is set, so it is done here
        // right after the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.setWindowAnimations(R.style.BottomDialog)
        // The window spans the full width and takes only the height its content needs.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mInflater = LayoutInflater.from(context)
        // Cloning the inflater into the themed context makes the inflated views resolve their
        // attributes from that theme instead of the host's.
        return mInflater.cloneInContext(
                themeContext ?: ThemeManager.getContextThemeWrapper(requireContext())
        ).inflate(layout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that initData can use the views it captured.
        initView(view)
        initData()
        // Turning cancel off blocks both the back key and touches outside the sheet, so the dialog
        // closes only through an explicit dismiss.
        isCancelable = false
    }
}

/*
 * Shows a small, fixed-size loading dialog with an animated spinner and an optional logo chosen by
 * the current theme, and can dismiss itself after a delay. The isShowFragment flag guards both
 * show paths and both dismiss paths, so a second show while visible is ignored and dismissing an
 * instance that was never shown does nothing. showDuration posts dismissTask on a main-looper
 * handler, and each dismiss path and onDestroy remove that task. initView must run before
 * initData, because initData uses the lateinit image views.
 */
package com.didi.global.fintech.cashier.lib.ui

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager
import com.didi.global.fintech.cashier.lib.ui.utils.CashierUIUtils
import com.didi.global.fintech.cashier.lib.ui.utils.UiThreadHandler

class GlobalCashierLoadingView(val logo: Boolean = true) : GlobalCashierBaseAlertDialog() {
    /**
     * Set by either show path and cleared by dismiss, dismissAllowingStateLoss or onDestroy.
     */
    private var isShowFragment = false//是否展示fragment
    private val dismissHandler = Handler(Looper.getMainLooper())
    /**
     * Goes through dismissAllowingStateLoss so a timed dismiss that fires after the host has saved
     * its state does not throw.
     */
    private val dismissTask = Runnable { dismissAllowingStateLoss() }

    companion object {
        fun newInstance(logo: Boolean = true): GlobalCashierLoadingView {
            return GlobalCashierLoadingView(logo)
        }
    }
    override fun getTheme(): Int = R.style.transparent_dialog

    lateinit var logoImage: ImageView
    lateinit var loadingImage: ImageView

    override fun layout(): Int = R.layout.pay_global_dialog_loading

    override fun initView(view: View) {
        this.logoImage = view.findViewById(R.id.logo)
        this.loadingImage = view.findViewById(R.id.loading)
    }

    override fun initData() {
        // The logo is hidden when logo is false; otherwise global themes get the global artwork,
        // THEME_99_DRIVER gets the 99 artwork, and every other theme gets the cn artwork.
        if (!logo) {
            this.logoImage.visibility = View.GONE
        } else if (ThemeManager.curTheme.global()) {
            this.logoImage.setImageResource(R.mipmap.pay_global_ic_loading_logo_global)
        } else if (ThemeManager.curTheme == ThemeEnum.THEME_99_DRIVER) {
            this.logoImage.setImageResource(R.mipmap.pay_global_ic_loading_logo_99)
        } else {
            this.logoImage.setImageResource(R.mipmap.pay_global_ic_loading_logo_cn)
        }
        this.loadingImage.setImageResource(R.drawable.pay_global_loading_animation)
        (this.loadingImage.drawable as AnimationDrawable).start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Zero turns off the window's enter and exit animation, so the box appears and disappears
        // at once.
        dialog.window?.attributes?.windowAnimations = 0
        return dialog
    }

    override fun onDestroy() {
        dismissHandler.removeCallbacks(dismissTask)
        isShowFragment = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.let { win ->
            val dialogWidth = CashierUIUtils.dp2px(requireContext(), 115f)
            val dialogHeight = CashierUIUtils.dp2px(requireContext(), 115f)
            // The window is 115dp on each side, converted to pixels by dp2px.
            win.setLayout(dialogWidth, dialogHeight)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowFragment) {
            return
        }
        isShowFragment = true
        super.show(manager, tag)
    }

    fun showDuration(duration: Long, manager: FragmentManager, tag: String?) {
        if (isShowFragment) {
            return
        }
        isShowFragment = true
        // For example, showDuration(1500, …) dismisses the dialog about 1.5 s later unless an
        // earlier dismiss cancels the task.
        dismissHandler.postDelayed(dismissTask, duration)
        super.show(manager, tag)
    }

    override fun dismiss() {
        // Cancelling the pending timer first stops it from dismissing a later showing of the same
        // instance.
        dismissHandler.removeCallbacks(dismissTask)
        isShowFragment = false
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dismissHandler.removeCallbacks(dismissTask)
        // A loading box that was never shown is in no fragment manager: nothing to dismiss (its
        // page can go away before it loads anything).
        if (!isShowFragment) {
            return
        }
        isShowFragment = false
        super.dismissAllowingStateLoss()
    }
}

/*
 * A loading dialog that plays a frame animation and can be shown either until dismissed or for a
 * fixed time. A flag blocks a second show while one is active, and dismiss paths and destruction
 * clear it. A counter, raised on each show, lets a delayed dismiss tell whether its own showing is
 * still the current one.
 */
package com.didi.global.fintech.cashier.lib.ui

import android.graphics.drawable.AnimationDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.didi.global.fintech.cashier.lib.ui.utils.CashierUIUtils
import com.didi.global.fintech.cashier.lib.ui.utils.UiThreadHandler

class GCUI3DSLoadingView : GlobalCashierBaseAlertDialog() {
    private lateinit var loadingImage: ImageView

    private var isShowFragment = false

    // Incremented on every showing so that a delayed dismiss only closes the showing that posted it.
    private var showGeneration = 0

    companion object {
        fun newInstance(): GCUI3DSLoadingView {
            return GCUI3DSLoadingView()
        }
    }

    override fun getTheme(): Int {
        return R.style.TransparentDialogStyle
    }

    override fun layout(): Int {
        return R.layout.gc_ui_layout_3ds_progress_bar
    }

    override fun initView(view: View) {
        loadingImage = view.findViewById(R.id.gc_3ds_loading)
    }

    override fun dismiss() {
        isShowFragment = false
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        isShowFragment = false
        super.dismissAllowingStateLoss()
    }

    override fun initData() {
        // The drawable resource must be an AnimationDrawable, or the cast below throws
        // ClassCastException.
        loadingImage.setImageResource(R.drawable.gc_ui_3ds_loading)
        val img = loadingImage.drawable
        (img as AnimationDrawable).start()
    }

    override fun onDestroy() {
        isShowFragment = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        // The height is 115 dp once the fragment has a context, and falls back to wrap content
        // when it is detached.
        val height = if (context != null) CashierUIUtils.dp2px(requireContext(), 115f) else
            WindowManager.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, height)
    }

    fun show(manager: FragmentManager) {
        show(manager, "3ds_loading")
    }

    // Shows the dialog and dismisses it automatically after the given delay
    fun showDuration(duration: Long, manager: FragmentManager, tag: String?) {
        if (isShowFragment) return
        isShowFragment = true
        val generation = ++showGeneration
        UiThreadHandler.postDelayed(Runnable {
            if (generation == showGeneration) dismissAllowingStateLoss()
        }, duration)
        // This calls the parent's show, so the override below is skipped and does not raise the
        // counter a second time. Calling this.show instead would return early because the flag is
        // already set.
        super.show(manager, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowFragment) return
        isShowFragment = true
        // Raising the counter cancels any pending timed dismiss. For example, showDuration(3000)
        // sets generation 1, a manual dismiss comes at 1 s, and show() at 2 s makes it 2, so the
        // runnable at 3 s finds 1 != 2 and leaves the dialog open.
        showGeneration++
        super.show(manager, tag)
    }
}

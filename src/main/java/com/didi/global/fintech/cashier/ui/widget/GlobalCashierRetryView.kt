/*
 * A full-screen retry dialog. showInstance builds it with an optional callback and shows it
 * through the activity's support fragment manager, tagged with the class's simple name. When
 * initView binds the layout, a tap on the retry button runs the callback, if one was given, and
 * then dismisses the dialog. onStart stretches the window to match its parent in both directions.
 */
package com.didi.global.fintech.cashier.ui.widget

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseAlertDialog

class GlobalCashierRetryView(val listener: (() -> Unit)? = null): GlobalCashierBaseAlertDialog()  {

    companion object {

        fun showInstance(activity: FragmentActivity, listener: (() -> Unit)?) {
            val retryView = GlobalCashierRetryView(listener)
            retryView.show(activity.supportFragmentManager, GlobalCashierRetryView::class.java.simpleName)
        }
    }
    lateinit var btnRetry: TextView

    override fun getTheme() = R.style.TransparentDialogStyle
    override fun layout() = R.layout.layout_global_cashier_retry_view
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog built with the theme from getTheme, so the window takes the transparent
        // style.
        return Dialog(requireContext(), theme)
    }
    override fun initView(view: View) {
        btnRetry = view.findViewById(R.id.tv_retry)
        btnRetry.setOnClickListener {
            listener?.invoke()
            // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives
            // after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initData() {
    }
}

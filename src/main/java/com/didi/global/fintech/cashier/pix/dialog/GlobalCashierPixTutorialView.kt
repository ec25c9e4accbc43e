/*
 * Shows a full-screen tutorial dialog whose two buttons each send a code through the optional
 * listener and then close it. showInstance builds the dialog and shows it on the activity's
 * support fragment manager, tagged with the class's simple name. initView binds both buttons, and
 * onStart stretches the window to fill the screen.
 */
package com.didi.global.fintech.cashier.pix.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseAlertDialog
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDialogFragment
import com.didi.global.fintech.cashier.lib.ui.kts.click

class GlobalCashierPixTutorialView(val listener: ((Int) -> Unit)? = null) :
    GlobalCashierBaseAlertDialog() {

    lateinit var btnKnown: View
    lateinit var btnBack: View

    companion object {
        fun showInstance(
            activity: FragmentActivity,
            listener: ((Int) -> Unit)?
        ) {
            val fragment: GlobalCashierBaseDialogFragment = GlobalCashierPixTutorialView(listener)
            fragment.show(activity.supportFragmentManager, GlobalCashierPixTutorialView::class.java.simpleName)
        }
    }

    override fun layout(): Int {
        return R.layout.global_cashier_pix_tutorial_view_alert_layout
    }

    override fun getTheme(): Int {
        return 2131887572
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns a plain Dialog styled with the theme from getTheme.
        return Dialog(requireContext(), theme)
    }

    override fun initData() {

    }

    override fun initView(root: View) {
        btnKnown = root.findViewById(R.id.global_cashier_pix_tutorial_view_known)
        btnBack = root.findViewById(R.id.global_cashier_pix_tutorial_view_back)

        // 1 = back pressed, 2 = acknowledged
        btnBack.click {
            // With no listener, the click only dismisses the dialog.
            listener?.invoke(1)
            // Allowing state loss avoids an exception when the host's state is already saved.
            dismissAllowingStateLoss()
        }
        btnKnown.click {
            listener?.invoke(2)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val dialogWindow = dialog?.window
        // This runs in onStart, once the dialog's window exists, so the dialog fills the screen on
        // both axes.
        dialogWindow?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}

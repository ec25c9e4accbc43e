/*
 * Routes show and dismiss requests through a main-thread Handler, and each call first clears every
 * pending post, so a later request cancels an earlier one that is still queued. Showing replaces
 * any other dialog under the same tag, while dismissing runs the framework's state-loss-tolerant
 * dismissal and ignores any exception it throws.
 */
package com.didi.unifylogin.base.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class BaseDialogFragment : DialogFragment() {

    private val handler = Handler(Looper.getMainLooper())

    //往activity添加dialog时重用同一个tag，先取消显示之前同tag的dialog
    private fun replaceDialogByTag(manager: FragmentManager, tag: String?, dialog: BaseDialogFragment) {
        if (!manager.isDestroyed) {
            val existDialog = manager.findFragmentByTag(tag)
            // Adding is skipped when this same instance already holds the tag, so it is never
            // registered twice.
            if (existDialog !== dialog) {
                if (existDialog is DialogFragment) existDialog.dismissAllowingStateLoss()
                manager.beginTransaction().run {
                    add(dialog, tag)
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null)
        handler.post { dismissAllowingStateLossSafely(this) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        handler.removeCallbacksAndMessages(null)
        handler.post { replaceDialogByTag(manager, tag, this) }
    }

    private fun dismissAllowingStateLossSafely(dialog: BaseDialogFragment) {
        try {
            // This calls the framework's version directly, because the overridden one would only
            // post again.
            super.dismissAllowingStateLoss()
        } catch (ignore: Exception) {
        }
    }

    override fun dismiss() = dismissAllowingStateLoss()
}

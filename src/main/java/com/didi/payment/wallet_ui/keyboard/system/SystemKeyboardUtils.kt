/*
 * Attaches a window-insets animation callback to a view, or removes it, so a
 * SystemKeyboardListener receives keyboard animation start, height and end events.
 */
package com.didi.payment.wallet_ui.keyboard.system

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

class SystemKeyboardUtils {
    companion object{
        fun setSystemKeyboardListener(
            view: View?,
            listener: SystemKeyboardListener?
        ){
            // A null view or listener makes the call do nothing, which leaves any existing
            // callback in place.
            if (view == null || listener == null){
                return
            }

            ViewCompat.setWindowInsetsAnimationCallback(view,
                RootViewDeferringInsetsCallback(
                    dispatchMode = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
                    keyboardListener = listener
                )
            )
        }

        fun clearSystemKeyboardListener(view: View?){
            if (view == null){
                return
            }

            ViewCompat.setWindowInsetsAnimationCallback(view, null)
        }
    }
}

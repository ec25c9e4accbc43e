/*
 * Opens the soft keyboard for a view after a delay of 50 ms by default. The request is posted to
 * the view, and when it runs the view takes focus and InputMethodManager is asked to show input
 * for it.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardHelper {
    companion object {
        fun showKeyboardDelayed(view: View, delay: Long = 50L) {
            view.postDelayed({
                focusAndShowKeyboard(view)
            }, delay)
        }

        private fun focusAndShowKeyboard(view: View) {
            // Focus comes first because showSoftInput works on the view that has focus.
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

    }


}

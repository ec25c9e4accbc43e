/*
 * An edit text that hides the soft keyboard before giving up focus, both on the back key and when
 * it is set to GONE. Focus is cleared 200 ms after the keyboard is asked to hide, and in the GONE
 * case the view is hidden at that point too.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.didiglobal.ui.text.GlobalEditText

class StarEvaluationEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : GlobalEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (event.action == KeyEvent.ACTION_UP) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(this.windowToken, 0)
                postDelayed({ clearFocus() }, 200L)
                super.onKeyPreIme(keyCode, event)
                // Returning false leaves the back key-up unconsumed, so it still reaches the rest
                // of the back handling.
                return false
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun setVisibility(visibility: Int) {
        if (View.GONE == visibility) {
            if (isFocused) {
                this.isFocusableInTouchMode = false
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(this.windowToken, 0)
                postDelayed({
                    clearFocus()
                    // The qualified super call makes the delayed hide skip this override, so it
                    // does not enter the focused branch again.
                    super@StarEvaluationEditText.setVisibility(View.GONE)
                }, 200L)
            } else {
                super.setVisibility(visibility)
            }
        } else {
            // Any visibility other than GONE makes the field focusable in touch mode again, which
            // undoes the GONE branch.
            this.isFocusableInTouchMode = true
            super.setVisibility(visibility)
        }
    }
}

package com.didi.payment.wallet_ui.edit

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * The kit's field for a short code (a message code, the end of a document number): one line,
 * its characters spread apart in the middle, typed with the kit's number keyboard or the system
 * one.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
        textSize = 24f
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}

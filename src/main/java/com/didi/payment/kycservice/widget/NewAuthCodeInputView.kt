package com.didi.payment.kycservice.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/** The field where the driver types the hidden digits of a code or phone number. */
class NewAuthCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
    }

    /** At most [length] digits can be typed. */
    fun setMaxLength(length: Int) {
        filters = arrayOf(InputFilter.LengthFilter(length))
    }
}

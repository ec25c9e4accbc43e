package com.didi.payment.commonsdk.commonview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dp2pxInt

/**
 * A text box for the driver's reason, with an optional submit button below it: the survey dialog's
 * input style and the input rows of its question list.
 */
class ReasonInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    var mEditText: EditText? = EditText(context)
    private val button = WalletButton(context)
    private var textChangeListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        val pad = dp2pxInt(16f)
        setPadding(pad, pad, pad, 0)
        mEditText?.apply {
            minLines = 3
            setTextColor(Color.BLACK)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    textChangeListener?.invoke(s?.toString() ?: "")
                }
            })
        }
        addView(mEditText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = pad })
    }

    /** Shows or hides the submit button, with its text, its dark style and its click. */
    fun configButton(
        showButton: Boolean = true,
        buttonText: String? = null,
        isDark: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        button.visibility = if (showButton) VISIBLE else GONE
        button.text = buttonText
        button.isEnabled = !isDark
        button.setOnClickListener { onClick?.invoke() }
    }

    fun getInput(): String? = mEditText?.text?.toString()

    fun setEditTextHint(hint: String) {
        mEditText?.hint = hint
    }

    fun setMaxLen(maxLen: Int) {
        mEditText?.filters = arrayOf(InputFilter.LengthFilter(maxLen))
    }

    fun setTextChangeListener(listener: ((String) -> Unit)?) {
        textChangeListener = listener
    }

    fun setInputClickListener(listener: (() -> Unit)?) {
        mEditText?.setOnClickListener { listener?.invoke() }
    }
}

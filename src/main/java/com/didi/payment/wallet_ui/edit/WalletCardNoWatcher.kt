package com.didi.payment.wallet_ui.edit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats a card number field as groups of four digits split by spaces (at most 19 digits) and
 * hands the digits to the check listener after each change.
 */
open class WalletCardNoWatcher(private val editText: EditText) : TextWatcher {

    /** Told the card number (digits only) after each change, e.g. to look its bin up. */
    interface CardBinCheckListener {
        fun check(cardNo: String)
    }

    private var checkListener: CardBinCheckListener? = null
    private var formatting = false

    fun setCheckListener(listener: CardBinCheckListener?) {
        checkListener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.take(19).toString()
        val formatted = digits.chunked(4).joinToString(" ")
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            editText.setSelection(editText.text?.length ?: 0)
        }
        checkListener?.check(digits)
    }
}

package com.didi.payment.wallet_ui.edit

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a field to [maxLength] characters and tells [onChange] its content after each change,
 * and whether it is complete (exactly [maxLength] characters).
 */
class LengthLimitTextWatcher(
    private val maxLength: Int,
    private val onChange: (content: String, complete: Boolean) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        if (s.length > maxLength) {
            // Trimming changes the text again; that change reports the kept content.
            s.delete(maxLength, s.length)
            return
        }
        onChange(s.toString(), s.length == maxLength)
    }
}

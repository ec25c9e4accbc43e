/*
 * Watches the ID card field. After each edit it strips characters that match the activity's
 * nameRegex. An 18-character result goes to checkIdCardFor; any other length marks the ID invalid
 * and refreshes the confirm button.
 */
package com.didiglobal.pay.cardverify.cn

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.didiglobal.pay.cardverify.widgets.ClearEditText

class IdCardTextWatcher(
    private val editText: ClearEditText,
    private val activity: CNCardVerifyActivity
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Null text becomes an empty string, so it takes the invalid branch.
        val s = editText.text?.let { activity.nameRegex.replace(it, "") } ?: ""
        // a complete ID card number has 18 characters
        if (s.length == 18) {
            activity.checkIdCardFor(s)
        } else {
            // While input is incomplete, any old error text is hidden rather than shown.
            activity.idCardErrorTV.visibility = View.GONE
            activity.idCardInvalid = true
            activity.refreshConfirmButton()
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

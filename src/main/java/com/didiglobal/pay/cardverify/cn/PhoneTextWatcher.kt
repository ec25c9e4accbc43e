/*
 * Watches the phone field and strips characters that match nameRegex after every edit.
 * phoneInvalid is set from whether exactly 11 characters remain. Both branches refresh the confirm
 * button and hide the phone error.
 */
package com.didiglobal.pay.cardverify.cn

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.didiglobal.pay.cardverify.widgets.ClearEditText

class PhoneTextWatcher(
    private val editText: ClearEditText,
    private val activity: CNCardVerifyActivity
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val s = editText.text?.let { activity.nameRegex.replace(it, "") } ?: ""
        // a complete mobile number has 11 digits
        if (s.length == 11) {
            // The flag is written before refreshConfirmButton runs, so a refresh that reads it
            // sees the new state.
            activity.phoneInvalid = false
            activity.refreshConfirmButton()
            activity.phoneErrorTV.visibility = View.GONE
        } else {
            activity.phoneErrorTV.visibility = View.GONE
            activity.phoneInvalid = true
            activity.refreshConfirmButton()
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

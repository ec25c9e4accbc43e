/*
 * Free-text answer item for the revoke survey, created with type 2. Each update attaches a
 * TextWatcher that keeps a hint, a 140-character counter and the option's content in step with the
 * EditText. It then posts the changed option to mCheck so the fragment can re-evaluate the answer.
 */
package com.didi.payment.auth

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.payment.auth.net.model.RevokeQuestionOptionData

class FinAuthQuestionInputItemView(parent: ViewGroup) : BaseFinAuthQuestionItemView(parent, 2) {

    override fun layout() = R.layout.fin_auth_item_question_input

    val mInput: EditText? = mRootView.findViewById(R.id.et_question_input)
    val mHint: TextView? = mRootView.findViewById(R.id.tv_auth_hint)
    val mCount: TextView? = mRootView.findViewById(R.id.tv_auth_count)

    init {
        mRootView?.context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.fin_common_icon_tip_gray1)
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set, here
            // to 40 by 40 pixels.
            drawable?.setBounds(0, 0, 40, 40)
            mHint?.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun update(data: RevokeQuestionOptionData) {
        super.update(data)
        mInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mHint?.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                mCount?.text = if (s.isNullOrEmpty()) "0/140" else "${s.length}/140"
                // Over 140 characters the counter turns red, e.g. 141 characters show 141/140 in
                // red; otherwise it uses the fixed color.
                if (s?.length ?: 0 > 140) mCount?.setTextColor(Color.RED) else mCount?.setTextColor(Color.parseColor("#C2C7CC"))
                data.content = s.toString()
                mCheck?.value = data
            }
        })
    }

}

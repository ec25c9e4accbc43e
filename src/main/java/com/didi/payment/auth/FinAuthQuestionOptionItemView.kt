/*
 * Choice answer item for the survey, created with type 1, that supplies only its layout.
 */
package com.didi.payment.auth

import android.view.ViewGroup

class FinAuthQuestionOptionItemView(parent: ViewGroup) : BaseFinAuthQuestionItemView(parent, 1) {
    override fun layout(): Int {
        return R.layout.fin_auth_item_question_option
    }
}

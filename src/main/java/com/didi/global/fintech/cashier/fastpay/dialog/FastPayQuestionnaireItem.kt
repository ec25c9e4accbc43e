package com.didi.global.fintech.cashier.fastpay.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.didi.global.fintech.cashier.model.net.response.fastpay.Questionnaire

/** One answer of FastPayQuestionnaireDrawer, checked on and off by a tap; each change is reported. */
class FastPayQuestionnaireItem private constructor(
    val rootView: View,
    private val onCheckedChange: (Boolean) -> Unit
) {

    private val box: CheckBox = rootView.findViewById(R.id.answer_check)

    lateinit var data: Questionnaire.Answer
        private set

    fun bind(answer: Questionnaire.Answer) {
        data = answer
        box.text = answer.content
        box.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
    }

    fun checked(): Boolean = box.isChecked

    companion object {
        fun newIns(context: Context, parent: ViewGroup, onItemClick: (Boolean) -> Unit): FastPayQuestionnaireItem =
            FastPayQuestionnaireItem(
                LayoutInflater.from(context).inflate(R.layout.gc_fastpay_layout_questionnaire_item, parent, false),
                onItemClick
            )
    }
}

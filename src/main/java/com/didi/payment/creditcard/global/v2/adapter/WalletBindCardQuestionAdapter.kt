package com.didi.payment.creditcard.global.v2.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.creditcard.global.model.MarketingQuestionContentEntity
import com.didi.payment.creditcard.global.model.MarketingQuestionEntity
import com.didi.payment.creditcard.global.v2.utils.CreditCardOmegaUtil

/**
 * The add-card questionnaire's answers: one choice row each, one answer picked at a time. The
 * other reason (number 99) opens a text field with the questionnaire's "write here" hint. The
 * commit listener hears whether the answer can be sent: once an answer is picked.
 */
class WalletBindCardQuestionAdapter : RecyclerView.Adapter<WalletBindCardQuestionAdapter.QuestionHolder>() {

    private var entity: MarketingQuestionEntity? = null
    private val items = mutableListOf<MarketingQuestionContentEntity>()
    private var otherInput: String = ""
    private var enableCommitListener: ((Boolean?) -> Unit)? = null

    fun update(entity: MarketingQuestionEntity) {
        this.entity = entity
        items.clear()
        entity.content?.filterNotNull()?.let { items.addAll(it) }
        notifyDataSetChanged()
        enableCommitListener?.invoke(items.any { it.isSelected })
    }

    fun setEnableCommitListener(listener: (Boolean?) -> Unit) {
        enableCommitListener = listener
    }

    fun commitQuestionOmega(isClose: Boolean) {
        val picked = items.firstOrNull { it.isSelected }
        CreditCardOmegaUtil.bindCardQuestionCkTrace(
            entity?.no,
            picked?.getQuestionNo(),
            if (picked?.isOtherReason() == true) otherInput else null,
            isClose
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return QuestionHolder(row, RadioButton(parent.context), EditText(parent.context))
    }

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val item = items[position]
        holder.choice.text = item.desc
        holder.choice.isChecked = item.isSelected
        holder.choice.setOnClickListener {
            items.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
            enableCommitListener?.invoke(true)
        }
        val showInput = item.isOtherReason() && item.isSelected
        holder.input.visibility = if (showInput) android.view.View.VISIBLE else android.view.View.GONE
        holder.input.hint = entity?.writeHere
        if (holder.input.text.toString() != otherInput) holder.input.setText(otherInput)
    }

    inner class QuestionHolder(row: LinearLayout, val choice: RadioButton, val input: EditText) :
        RecyclerView.ViewHolder(row) {
        init {
            row.addView(choice)
            row.addView(input)
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (input.visibility == android.view.View.VISIBLE) otherInput = s?.toString() ?: ""
                }
            })
        }
    }
}

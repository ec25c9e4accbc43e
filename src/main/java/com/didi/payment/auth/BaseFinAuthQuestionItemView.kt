/*
 * Base class for one row in a question list. It inflates a layout chosen by the subclass, looks up
 * the item area, text and checkbox in it, and binds a RevokeQuestionOptionData to them. Tapping
 * the item area toggles the checkbox. Each checkbox change writes the checked state into the data
 * object and posts that object to the LiveData given through setOptionDataLD.
 */
package com.didi.payment.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.didi.payment.auth.net.model.RevokeQuestionOptionData

abstract class BaseFinAuthQuestionItemView(parent: ViewGroup, private val type: Int) {
    companion object {
        const val TYPE_CHECK_BOX = 1
        const val TYPE_EDIT_TEXT = 2

        /**
         * Any type other than 1 or 2 returns null.
         */
        fun instance(parent: ViewGroup, type: Int): BaseFinAuthQuestionItemView? {
            return when (type) {
                TYPE_CHECK_BOX -> FinAuthQuestionOptionItemView(parent)
                TYPE_EDIT_TEXT -> FinAuthQuestionInputItemView(parent)
                else -> null
            }
        }
    }

    /**
     * layout() runs during base-class construction, before subclass properties are initialized, so
     * it must return a constant and not read subclass state.
     */
    val mRootView: View =
        LayoutInflater.from(parent.context).inflate(layout(), parent, false)

    /**
     * Each subclass layout must contain all three ids. Otherwise the null lookup fails the
     * non-null property check and construction throws.
     */
    val mItem: View = mRootView.findViewById(R.id.fl_fin_auth_revoke_question_item_cb)

    val mContent: TextView = mRootView.findViewById(R.id.tv_fin_auth_item_content)
    val mCheckBox: CheckBox = mRootView.findViewById(R.id.cb_fin_auth_item_checkbox)

    /**
     * Stays null until setOptionDataLD is called. Until then, checkbox changes only update the
     * data object.
     */
    internal var mCheck: MutableLiveData<RevokeQuestionOptionData>? = null

    @LayoutRes
    abstract fun layout(): Int

    internal val rootView: View get() = mRootView

    internal open fun update(data: RevokeQuestionOptionData) {
        mContent.text = data.info

        mItem.setOnClickListener {
            mCheckBox.isChecked = !mCheckBox.isChecked
        }

        mCheckBox.setOnCheckedChangeListener { _, isChecked ->
            data.checked = isChecked

            // The same data instance is posted on every change. Because value is set
            // synchronously, this must run on the main thread, where the checkbox listener already
            // runs.
            mCheck?.value = data
        }
    }

    internal fun setOptionDataLD(optionDataLD: MutableLiveData<RevokeQuestionOptionData>) {
        this.mCheck = optionDataLD
    }
}

/*
 * Keeps an EditText showing a formatted money amount as the user types, with the caret kept at the
 * same distance from the end. beforeTextChanged records that distance, onTextChanged formats the
 * new text, and afterTextChanged writes it back, which runs this watcher again on the formatted
 * text.
 */
package com.didi.payment.wallet_ui.edit.watch

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class WalletMoneyTextWatcherBr (val editText: EditText) : TextWatcher {

    var str = ""
    var selectionLastIndex: Int = -1
    var isError: Boolean = false

    private var afterUnit : ((String)->Unit)? = null

    fun setAfterUnit(unit: (String) -> Unit) {
        afterUnit = unit
    }

    override fun afterTextChanged(editable: Editable?) {
        if(isError){return}
        if(str.isNotEmpty() && str != editText.text.toString()){
            editText.setText(str)
        }
        if(str == editable.toString()){
            if(selectionLastIndex >= 0 && selectionLastIndex <= str.length){
                editText.setSelection(str.length-selectionLastIndex)
            }else{
                editText.setSelection(str.length)
            }
            afterUnit?.invoke(str)
            selectionLastIndex = -1
        }
    }

    /**
     * Only the first call of an edit records the caret. A deletion leaves out the removed
     * characters, so deleting one character of "1234" at start 1 stores 2.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        sequence?.run {
            val str = sequence.toString()
            if(selectionLastIndex == -1){
                selectionLastIndex =
                    if(after == 0 && count > 0){
                        str.length - start - count
                    }else {
                        str.length - start
                    }
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence?.run {
            val input = this.toString()
            //格式化
            str = try {
                WalletElvishUtil.formatAmount(input)
            }catch (e: Exception){
                // Nothing resets this flag, so afterTextChanged ignores every later edit.
                isError = true
                return
            }
        }
    }

}

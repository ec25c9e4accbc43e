/*
 * Drives a cashier search bar made of an edit field, a cancel label and a clear icon. initView
 * looks the three views up from the layout returned by layout(). The other methods attach
 * listeners and change visibility or focus on those views. Because the views are lateinit, every
 * other method must run after initView or Kotlin throws an uninitialized-property exception.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder

class GlobalCashierSearchViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent), IGlobalCashierSearchViewHolder {
    private lateinit var mEtSearch: EditText
    private lateinit var mTvCancel: TextView
    lateinit var mIvClear:ImageView

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierSearchViewHolder {
            return GlobalCashierSearchViewHolder(context, parent)
        }
    }

    override fun layout(): Int {
        return R.layout.global_cashier_search_layout
    }

    override fun editable(canFocus: Boolean) {
        // Both flags are set together, so the field takes focus from touch as well as from keys,
        // or from neither.
        mEtSearch.isFocusable = canFocus
        mEtSearch.isFocusableInTouchMode = canFocus
        // Passing false only clears the flags and requests no focus change.
        if (canFocus) {
            mEtSearch.requestFocus()
        }
    }

    override fun initView() {
        super.initView()
        mEtSearch = getView(R.id.et_search) as EditText
        mTvCancel = getView(R.id.tv_cancel) as TextView
        mIvClear  = getView(R.id.iv_clear) as ImageView
        // Clearing the text fires onTextChanged on any watcher added by inputListener, so its
        // callback receives an empty string and the icon is hidden again.
        mIvClear.setOnClickListener {
            mEtSearch.setText("")
        }
    }

    override fun inputListener(callback:((content:String?)->Unit)?) {
        // Each call adds a new watcher without removing earlier ones, so repeated calls make every
        // registered callback fire.
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callback?.invoke(s?.toString())
                // For example, typing "a" shows the icon, and deleting it hides it. INVISIBLE,
                // unlike GONE, keeps the icon's space in the layout.
                mIvClear.visibility = ifElse(s != null && s.toString().isNotEmpty(), View.VISIBLE, View.INVISIBLE)
            }

        })

    }

    override fun searchViewClick(click: ()->Unit) {
        // The same handler goes on the root view and on the edit field, so a tap on either runs
        // it.
        mRootView.click {
            click.invoke()
        }

        mEtSearch.click {
            click.invoke()
        }
    }

    override fun cancelClick(click: ()->Unit) {
        mTvCancel.click {
            click.invoke()
        }
    }

    override fun showCancelBtn(visible: Boolean) {
        // GONE removes the cancel label from the layout rather than leaving an empty gap.
        mTvCancel.visibility = ifElse(visible, View.VISIBLE, View.GONE)
    }
}

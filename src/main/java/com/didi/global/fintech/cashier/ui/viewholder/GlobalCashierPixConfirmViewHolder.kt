/*
 * Renders the Pix confirmation screen: a bank header with logo, title and a detail icon, a list of
 * confirm items, term texts with links, a tip line and an action button. initView binds the views,
 * so it must run before any update or setter touches them. The CPF-change listener must be set
 * before updateItem, because its value at that moment is handed to each item holder. The detail
 * and term listeners are read from fields only when a click happens. The holder of the editable
 * item is kept so that updateCpf can change its content later.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixConfirmViewHolder
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.kts.loadWithDefault
import com.didi.payment.commonsdk.view.RoundedImageView

class GlobalCashierPixConfirmViewHolder(context: Context, parent: ViewGroup): GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPixConfirmViewHolder {

    companion object {

        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierPixConfirmViewHolder {
            return GlobalCashierPixConfirmViewHolder(context, parent)
        }
    }

    private lateinit var mLogo: ImageView

    private lateinit var mTitle: TextView

    private lateinit var mDetail: ImageView

    /**
     * Read when the detail icon is clicked, so it may be set before or after updateBankInfo.
     */
    private var mDetailClickListener: ((PixBankData?) -> Unit)? = null

    private lateinit var mExplain: TextView

    private lateinit var mItemContainer: ViewGroup

    private lateinit var mTermContainer: ViewGroup

    private lateinit var mTips: TextView

    private lateinit var mBtn: Button

    /**
     * Passed into each item holder when updateItem runs. Setting it afterwards does not reach
     * holders that were already built.
     */
    private var mChangeClickListener: (() -> Unit)? = null

    /**
     * Holds the last editable confirm item. It stays null if no item is editable, and then
     * updateCpf does nothing.
     */
    private var mCpfViewHolder: GlobalCashierPixConfirmItemViewHolder? = null

    override fun initView() {
        super.initView()
        mLogo = getView(R.id.iv_pix_item_logo)
        mTitle = getView(R.id.tv_pix_item_title)
        mDetail = getView(R.id.iv_pix_item_detail)
        mExplain = getView(R.id.tv_pix_item_explain)
        mItemContainer = getView(R.id.fl_pix_item_container)
        mTermContainer = getView(R.id.fl_pix_term_container)
        mTips = getView(R.id.tv_pix_tips)
        mBtn = getView(R.id.btn_pix_test_jump)
        // Corners are rounded to 17dp, converted to pixels, only when the layout supplies a
        // RoundedImageView. A plain ImageView is left as it is.
        mLogo.let {
            if (it is RoundedImageView) {
                it.setRectRedius(dp2px(getContext(), 17f))
            }
        }
    }

    override fun updateBankInfo(bankData: PixBankData?) {
        mTitle.content(bankData?.orgName)
        mLogo.loadWithDefault(bankData?.orgLogo, R.drawable.global_cashier_icon_default)
        // The detail icon is shown even when bankData is null. Its click handler passes along the
        // bankData given to this call.
        mDetail.visibility = View.VISIBLE
        mDetail.click {
            mDetailClickListener?.invoke(bankData)
        }
    }

    override fun updateBtn(text: String?, tips: String?) {
        mTips.content(tips)
        // The button is enabled on every update, whatever text is given.
        mBtn.isEnabled = true
        mBtn.content(text)
    }

    override fun updateItem(item: MutableList<ConfirmItem>?) {
        item?.forEach {
            // One item holder is built for each entry against mItemContainer, and each one gets
            // the current change listener.
            val vh = GlobalCashierPixConfirmItemViewHolder(getContext(), mItemContainer)
                .updateItem(it)
                .listener(mChangeClickListener)
            // the editable item holds the CPF and is refreshed by updateCpf
            if (it?.editable == true) {
                // If several entries are editable, the last one wins.
                mCpfViewHolder = vh
            }
        }
    }

    override fun updateTerm(item: MutableList<BankLinkItem>?, explain: String?) {
        mExplain.content(explain)
        // Entries whose type is null or any value other than 1 or 2 build nothing.
        item?.forEach {
            // type 1: plain gray text, type 2: clickable colored link
            when(it?.type) {
                1 -> {
                    GlobalCashierPixTermGrayViewHolder(getContext(), mTermContainer).updateText(it?.text)
                }
                2 -> {
                    // mTermClickListener is looked up at click time, so setOnTermClick can come
                    // after this call.
                    GlobalCashierPixTermColorViewHolder(getContext(), mTermContainer).updateText(it?.text).listener {
                        mTermClickListener?.invoke(it?.url)
                    }
                }
            }
        }
    }

    override fun layout(): Int = R.layout.global_cashier_pix_confirm_content_container

    /**
     * The listener is captured here rather than stored in a field, so only another call to this
     * method replaces it.
     */
    override fun setOnBtnClick(listener: (() -> Unit)?) {
        mBtn.click {
            listener?.invoke()
        }
    }

    private var mTermClickListener: ((String?) -> Unit)? = null

    override fun setOnTermClick(listener: ((String?) -> Unit)?) {
        mTermClickListener = listener
    }

    override fun setOnCpfChangeClick(listener: (() -> Unit)?) {
        mChangeClickListener = listener
    }

    override fun setOnDetailClick(listener: ((PixBankData?) -> Unit)?) {
        mDetailClickListener = listener
    }

    override fun updateCpf(cpf: String) {
        // Only the editable item's holder is refreshed.
        mCpfViewHolder?.updateContent(cpf)
    }
}

/*
 * Renders the Pix details screen: a bank header with logo and title, an info line, a details line
 * with one text row per string, term texts and links, and an action button. initView binds the
 * views, so it has to run before any update or setter touches them. Term links report through
 * mTermClickListener. That listener is read only when a link is clicked, so setOnTermClick may
 * come before or after updateTerm.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixDetailsViewHolder
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.kts.loadWithDefault
import com.didi.payment.commonsdk.view.RoundedImageView

class GlobalCashierPixDetailsViewHolder(context: Context, parent: ViewGroup): GlobalCashierBaseViewHolder(context, parent), IGlobalCashierPixDetailsViewHolder {

    companion object {

        fun newInstance(context: Context, parent: ViewGroup): GlobalCashierPixDetailsViewHolder {
            return GlobalCashierPixDetailsViewHolder(context, parent)
        }
    }

    private lateinit var mLogo: ImageView

    private lateinit var mTitle: TextView

    private lateinit var mInfo: TextView

    private lateinit var mDetails: TextView

    private lateinit var mItemContainer: ViewGroup

    private lateinit var mTermContainer: ViewGroup

    private lateinit var mBtn: Button

    override fun initView() {
        super.initView()
        mLogo = getView(R.id.iv_pix_item_logo)
        mTitle = getView(R.id.tv_pix_item_title)
        mInfo = getView(R.id.tv_pix_info)
        mDetails = getView(R.id.tv_pix_details)
        mItemContainer = getView(R.id.fl_pix_content_container)
        mTermContainer = getView(R.id.fl_pix_term_container)
        mBtn = getView(R.id.btn_pix_test_jump)
        // Logo corners get a 17dp radius only when the view is a RoundedImageView.
        mLogo.let {
            if (it is RoundedImageView) {
                it.setRectRedius(dp2px(getContext(), 17f))
            }
        }
    }

    override fun updateBankInfo(bankData: PixBankData?) {
        mTitle.content(bankData?.orgName)
        mLogo.loadWithDefault(bankData?.orgLogo, R.drawable.global_cashier_icon_default)
    }

    override fun updateBtn(text: String?) {
        // The button is enabled on every update, regardless of the text.
        mBtn.isEnabled = true
        mBtn.content(text)
    }

    override fun updateDetail(info: String?, details: String?, item: MutableList<String>?) {
        mInfo.content(info)
        mDetails.content(details)
        // Each string gets its own GlobalCashierPixDetailsItemViewHolder built against
        // mItemContainer. A null list adds none.
        item?.forEach {
            GlobalCashierPixDetailsItemViewHolder(getContext(), mItemContainer).updateText(it)
        }
    }

    override fun updateTerm(item: MutableList<BankLinkItem?>?) {
        // Null entries, and types other than 1 or 2, build nothing.
        item?.forEach {
            // type 1: plain gray text, type 2: clickable colored link
            when(it?.type) {
                1 -> {
                    GlobalCashierPixTermGrayViewHolder(getContext(), mTermContainer).updateText(it?.text)
                }
                2 -> {
                    GlobalCashierPixTermColorViewHolder(getContext(), mTermContainer).updateText(it?.text).listener {
                        mTermClickListener?.invoke(it?.url)
                    }
                }
            }
        }
    }

    override fun layout(): Int = R.layout.global_cashier_pix_details_content_container

    override fun setOnBtnClick(listener: (() -> Unit)?) {
        // The listener is captured here rather than stored, so only another call to this method
        // replaces it.
        mBtn.click {
            listener?.invoke()
        }
    }

    /**
     * Stays null until setOnTermClick runs, so a link click before then does nothing.
     */
    private var mTermClickListener: ((String?) -> Unit)? = null

    override fun setOnTermClick(listener: ((String?) -> Unit)?) {
        mTermClickListener = listener
    }
}

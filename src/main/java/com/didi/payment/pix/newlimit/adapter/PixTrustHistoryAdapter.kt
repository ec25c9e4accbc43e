/*
 * Shows a list of contact cards in a RecyclerView and sends edit-limit and delete taps back to the
 * host through ClickListener. Each row is inflated from item_trust_info, and
 * TrustItemViewHolder.bindData fills it from one PixTrustListResp.ContactCard. Rows whose editTag
 * has a non-blank icon can show a one-time tooltip over the edit icon, but only in row 0. The
 * tooltip is shown at most once per uid, using a flag in shared preferences. The host sets the
 * rows through setData, and the adapter keeps no other state that rows share.
 */
package com.didi.payment.pix.newlimit.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.PaySharedPreferencesUtil
import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.PixTrustListResp
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.tips.DefaultTipsContent
import com.didi.payment.wallet_ui.tips.WalletTips
import com.didi.payment.wallet_ui.withCardBg
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class PixTrustHistoryAdapter(context: Context, clickListener: ClickListener) :
    RecyclerView.Adapter<PixTrustHistoryAdapter.TrustItemViewHolder>() {
    private var mList: MutableList<PixTrustListResp.ContactCard>? = null
    var mContext: Context? = context
    var mClickListener: ClickListener? = clickListener
    override fun onBindViewHolder(holder: TrustItemViewHolder, position: Int) {
        // When mList is null, getItemCount returns 0, so binding is never asked for a position in
        // a missing list.
        holder.bindData(mList?.get(position), position, mClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.item_trust_info,
            parent, false
        )
        return TrustItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Only swaps the list reference and notifies no observers, so a caller that wants the rows
     * redrawn must call a notify method afterwards.
     */
    fun setData(list: MutableList<PixTrustListResp.ContactCard>?) {
        mList = list
    }

    class TrustItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTv = itemView.findViewById<TextView>(R.id.trust_name_tv)
        private val documentTv = itemView.findViewById<TextView>(R.id.trust_document_tv)
        private val keyTv = itemView.findViewById<TextView>(R.id.trust_key_tv)
        private val bankTv = itemView.findViewById<TextView>(R.id.trust_bank_tv)
        private val limitLayout: FrameLayout = itemView.findViewById(R.id.limit_layout)
        private val currentLimitTv: TextView = itemView.findViewById(R.id.current_limit_tv)
        private val setLimitIv: ImageView = itemView.findViewById(R.id.limit_edit_iv)
        private val limitTipsTv: TextView = itemView.findViewById(R.id.limit_tips_tv)
        private var deleteTagTv: TextView = itemView.findViewById(R.id.delete_tag_tv)
        private val pendingTv: TextView = itemView.findViewById(R.id.pending_tv)
        /**
         * Built once per holder on first use and reused for every later tooltip shown from this
         * row.
         */
        private val textLeftBuilder by lazy {
            val content =
                DefaultTipsContent(itemView.context.resources.getString(R.string.pix_trust_limit_edit_tips))
            val tempMaskViewBuilder = WalletTips.ConfigBuilder(content).apply {
                this.isArrowLeft = false
                isTopShow = true
                safeMargin = 50
            }
            tempMaskViewBuilder
        }
        private val itemMainLayout = itemView.findViewById<RelativeLayout>(R.id.item_main_layout)
        /**
         * The radius is passed straight to GradientDrawable, so it is in pixels. The colour goes
         * through AssitHookUtil rather than a direct setColor call.
         */
        private fun createRoundedDrawable(color: Int, cornerRadius: Int): Drawable {
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE  // 设置形状为矩形
                AssitHookUtil.setColor(this, color)
                this.cornerRadius = cornerRadius.toFloat()  // 设置圆角半径
            }
            return drawable
        }

        /**
         * Every view's text and visibility are set on each call, because a recycled holder still
         * shows the previous row's state. The click lambdas capture the position as it was at bind
         * time.
         */
        fun bindData(data: PixTrustListResp.ContactCard?, position: Int, clickListener: ClickListener?) {
            itemMainLayout.withCardBg(
                UiUtils.floatSize(20),
                -1,
                UiUtils.floatSize(0),
                itemView.context.resources.getColor(R.color.bgColor),
                0
            )
            nameTv.text = data?.contactName ?: ""
            documentTv.text = data?.documentId ?: ""
            documentTv.visibility = if (data?.documentId?.isNotBlank() == true) View.VISIBLE else View.GONE
            keyTv.text = data?.pixKey ?: ""
            keyTv.visibility = if (data?.pixKey?.isNotBlank() == true) View.VISIBLE else View.GONE
            bankTv.text = data?.bankInstitution ?: ""
            bankTv.visibility = if (data?.bankInstitution?.isNotBlank() == true) View.VISIBLE else View.GONE

            currentLimitTv.text = data?.currentLimitText ?: ""
            // An empty currentLimitText still shows the layout. Only null hides it.
            limitLayout.visibility = if (data?.currentLimitText == null) View.GONE else View.VISIBLE
            // Clickable depends only on editTag being present, while enabled also needs its icon.
            // A row with editTag but no icon is clickable but disabled.
            limitLayout.isClickable = if (data?.editTag == null) false else true
            limitLayout.isEnabled = if (data?.editTag?.icon == null) false else true
            data?.editTag?.icon?.let {
                GlideUtils.with2load2into(itemView.context, it, setLimitIv)
            }

            // The tap is ignored unless the listener, editPopUp and encodePixKey are all non-null.
            limitLayout.click {
                val limitPop = data?.editTag?.editPopUp
                val pixKey = data?.encodePixKey
                if (clickListener != null && limitPop != null && pixKey != null) {
                    clickListener.clickEdit(position, pixKey, limitPop)
                }
            }

            limitTipsTv.text = data?.limitChanging?.changingText ?: ""
            limitTipsTv.visibility = if (data?.limitChanging?.changingText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The fallback colour is used only when color is null. A malformed non-null string
            // makes parseColor throw IllegalArgumentException.
            limitTipsTv.setTextColor(Color.parseColor(data?.limitChanging?.color ?: "#FF8040"))

            // This assignment replaces every existing paint flag with the underline flag alone.
            deleteTagTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // A null rightTag hides both tag views, since recycled holders keep old visibility.
            data?.rightTag?.let { tag ->
                when (tag.tagStatus) {
                    // Status 1 shows the filled pill (default background "#ffca00", radius 18 px)
                    // and disables the delete text. Status 2 shows only the underlined delete
                    // text. Any other status hides both.
                    1 -> {
                        pendingTv.visibility = View.VISIBLE
                        deleteTagTv.visibility = View.GONE
                        pendingTv.background = createRoundedDrawable(Color.parseColor(tag.bgColor ?: "#ffca00"), 18)
                        pendingTv.text = tag.text
                        pendingTv.isEnabled = true
                        deleteTagTv.isEnabled = false
                    }

                    2 -> {
                        deleteTagTv.visibility = View.VISIBLE
                        pendingTv.visibility = View.GONE
                        deleteTagTv.text = tag.text
                        deleteTagTv.isEnabled = true
                        pendingTv.isEnabled = false
                    }

                    else -> {
                        pendingTv.visibility = View.GONE
                        deleteTagTv.visibility = View.GONE
                    }
                }
            } ?: run {
                pendingTv.visibility = View.GONE
                deleteTagTv.visibility = View.GONE
            }
            // This is re-registered on every bind, so the callback reports the position from the
            // latest bind even if the delete text is hidden.
            deleteTagTv.click {
                clickListener?.clickDelete(position)
            }
            // This is a stricter test than the load above: a blank but non-null icon still loads
            // but never triggers the tooltip. Posting waits until the icon has been laid out, so
            // the tooltip has a position to anchor to.
            if (!data?.editTag?.icon.isNullOrBlank()) {
                setLimitIv.post {
                    showEditPop(setLimitIv, position)
                }
            }

        }

        /**
         * The key is the uid string followed by the suffix, so uid "42" gives
         * "42pix_trust_limit_edit_tips_show". The flag is written right after the show is posted,
         * so a later bind of row 0 skips the tooltip even if it never appeared.
         */
        private fun showEditPop(view: View, position: Int) {
            if (position == 0) {
                if (!PaySharedPreferencesUtil.getBoolean(
                        ApplicationContextProvider.context,
                        PayBaseParamUtil.getStringParam(
                            ApplicationContextProvider.context,
                            "uid"
                        ) + "pix_trust_limit_edit_tips_show", false
                    )
                ) {
                    view.post {
                        WalletTips.showTips(view, textLeftBuilder)
                    }
                    PaySharedPreferencesUtil.putBoolean(
                        ApplicationContextProvider.context,
                        PayBaseParamUtil.getStringParam(
                            ApplicationContextProvider.context,
                            "uid"
                        ) + "pix_trust_limit_edit_tips_show", true
                    )
                }
            }
        }
    }

    /**
     * clickEdit passes the encoded pix key and the popup configuration from the card's editTag.
     * clickDelete passes only the bound position.
     */
    interface ClickListener {
        fun clickEdit(position: Int, pixKey: String, contact: PixTrustListResp.EditPopUp)

        fun clickDelete(position: Int)
    }
}

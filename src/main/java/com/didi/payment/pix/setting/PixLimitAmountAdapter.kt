/*
 * Binds one card per quota entry of a PixData: the card shows the quota's title, description and
 * icon, then builds a row in code for each of its entries. Each row opens either the amount editor
 * or a router page depending on its edit flag, and logs a click event. Only the last card also
 * lists the notice lines. Rows are rebuilt on every bind, so a recycled holder never keeps rows
 * from an earlier position.
 */
package com.didi.payment.pix.setting

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.router.RouterFacade

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.pix.R
import com.didi.payment.pix.utils.click

class PixLimitAmountAdapter(var data: PixData?) : RecyclerView.Adapter<PixLimitViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): PixLimitViewHolder {
        return PixLimitViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.fin_pix_pay_activity_limit_item,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(
        pixLimitViewHolder: PixLimitViewHolder,
        position: Int
    ) {
        // One read of the mutable property, so every lookup below sees the same object even if
        // data is reassigned.
        val data = data
        val size = data?.quotaList?.size ?: 0
        // Guards against a position beyond the current list, e.g. position 3 when quotaList has 3
        // items or is null.
        if (size <= position)
            return

        val bean = data?.quotaList?.get(position)
        val context = pixLimitViewHolder.mLinearView.context
        pixLimitViewHolder.mTvTitle.text = bean?.title
        pixLimitViewHolder.mTvDesc.text = bean?.desc
        GlideUtils.with2load2into(context, bean?.icon, pixLimitViewHolder.mIvIcon)

        // Clears rows left by this holder's previous bind before adding new ones.
        pixLimitViewHolder.mLinearView.removeAllViews()
        for (item in bean?.entryList ?: emptyList()) {
            // Each row is its own ConstraintLayout, so the fixed ids below repeat across rows yet
            // resolve only among the siblings of one row.
            val rootView = ConstraintLayout(context).apply {
                id = R.id.cl_root
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            val tvTitle = TextView(context).apply {
                id = R.id.tv_item_title
            }

            val tvDesc = TextView(context).apply {
                id = R.id.tv_item_desc
            }

            val tvEdit = TextView(context).apply {
                id = R.id.tv_item_edit
            }

            val ivArrow = ImageView(context).apply {
                id = R.id.iv_item_arrow
            }


            // Title and description form a packed vertical chain between the row's top and bottom:
            // 17dp above the title, 6dp between them, 16dp below the description. Width 0 means
            // the width follows the constraints.
            val titleParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = rootView.id
                this.endToEnd = ivArrow.id
                topToTop = rootView.id
                bottomToTop = tvDesc.id
                verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                setMarginStart(UIUtil.dp2px(20f))
                setMarginEnd(UIUtil.dp2px(16f))
                topMargin = UIUtil.dp2px(17f)
            }
            tvTitle.layoutParams = titleParams
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.fin_pix_pay_text_color_0D1317))
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            tvTitle.textSize = 14f
            tvTitle.text = item.title
            rootView.addView(tvTitle)

            val descParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = tvTitle.id
                endToStart = ivArrow.id
                topToBottom = tvTitle.id
                bottomToBottom = rootView.id
                topMargin = UIUtil.dp2px(6f)
                bottomMargin = UIUtil.dp2px(16f)
                setMarginEnd(UIUtil.dp2px(16f))
            }
            tvDesc.layoutParams = descParams
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.fin_pix_pay_text_color_979C9E))
            tvDesc.textSize = 12f
            tvDesc.text = item.desc
            rootView.addView(tvDesc)

            // The tag appears only when canEdit is exactly false; a null flag shows no tag but
            // still takes the router branch on click. It is pinned to the row's top-end corner at
            // 18dp high.
            if (item.canEdit == false) {
                val editParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, UIUtil.dp2px(18f)).apply {
                    topToTop = rootView.id
                    endToEnd = rootView.id
                }
                tvEdit.layoutParams = editParams
                tvEdit.setTextColor(ContextCompat.getColor(context, R.color.fin_pix_pay_text_color_0D1317_opt))
                val padding = UIUtil.dp2px(6.0f)
                tvEdit.setPadding(padding, 0, padding, 0)
                tvEdit.setBackgroundResource(R.drawable.fin_pix_pay_bg_fffcf2)
                tvEdit.gravity = Gravity.CENTER
                tvEdit.textSize = 12f
                tvEdit.text = context.getString(R.string.fin_pix_pay_increase_quota_edit)
                rootView.addView(tvEdit)
            }

            // A 13dp arrow centered vertically, 20dp in from the end; the title and description
            // end constraints refer to it.
            val arrowParams = ConstraintLayout.LayoutParams(UIUtil.dp2px(13.0f), UIUtil.dp2px(13.0f)).apply {
                topToTop = rootView.id
                bottomToBottom = rootView.id
                endToEnd = rootView.id
                setMarginEnd(UIUtil.dp2px(20.0f))
            }
            ivArrow.layoutParams = arrowParams
            ivArrow.setImageResource(R.drawable.fin_pix_pay_icon_right_arrow_smaller)
            rootView.addView(ivArrow)

            click(rootView) {
                // Only true opens the amount editor with the typeId; false and null open the
                // router page with typeId in its query.
                if (item.canEdit == true) {
                    PixSetAmountActivity.start(context, item.typeId)
                } else {
                            RouterFacade.getRouter(
                                "examplepay://one/nightly_limit_result?scene=day_night&typeId=${item.typeId}"
                            ).open(context)
                }
                // Flags are sent as strings, so a null canEdit or isDefault goes out as "null".
                FinOmegaSDK.trackEvent("fin_pix_pay_limits_ck", linkedMapOf(
                    "module_name" to item.title,
                    "canedit" to item.canEdit.toString(),
                    "isdefault" to item.isDefault.toString(),
                    "typeid" to item.typeId
                ))
            }

            pixLimitViewHolder.mLinearView.addView(rootView)
        }

        // Notices belong only to the last card: with 3 quotas, position 2 shows them if noticeList
        // is non-empty. Other positions set GONE explicitly because a recycled holder may have
        // been visible.
        pixLimitViewHolder.mLinearNotice.visibility = if ((position == (data?.quotaList?.size ?: 0) -1) && (data?.noticeList?.isNotEmpty() == true)) View.VISIBLE else View.GONE
        if (pixLimitViewHolder.mLinearNotice.visibility == View.VISIBLE) {
            // Cleared before refilling so rebinding the last card does not duplicate the notices.
            pixLimitViewHolder.mLinearNotice.removeAllViews()
            for (notice in data?.noticeList ?: emptyList()) {
                val tvNotice = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = UIUtil.dp2px(6f)
                    }
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(context, R.color.fin_pix_pay_text_color_b5b8b9))
                    text = notice
                }
                pixLimitViewHolder.mLinearNotice.addView(tvNotice)
            }
        }
    }

    override fun getItemCount(): Int {
        // Null data or a null quotaList gives 0 cards, so onBindViewHolder is never called.
        return data?.quotaList?.size ?: 0
    }
}

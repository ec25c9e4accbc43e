/*
 * Builds a white, shareable snapshot of a boleto order result from one OrderDetail. The snapshot
 * has a status image, a title and amount, an optional coloured subtitle banner, and groups of
 * label/value rows with dividers between them. All constructors chain into the three-argument one,
 * which inflates the layout and caches its child views before renderPageUI can run. renderPageUI
 * only appends groups and never clears the container, so a second call on the same view adds the
 * groups again.
 */
package com.didi.payment.utilities.v2.result

import com.didi.payment.utilities.R
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class BoletoOrderDetailShareView : LinearLayout {
    lateinit var mRootView: View
    lateinit var itemsContainer: LinearLayout
    private lateinit var statusImg: ImageView
    private lateinit var mainTitleTv: TextView
    private lateinit var titleDescTv: TextView
    lateinit var tvPixOrderDetailError: TextView
    private lateinit var sectionContainer: LinearLayout

    private val viewInflater: LayoutInflater

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewInflater = LayoutInflater.from(context)
        initConfig()
    }

    private fun initConfig() {
        // Passing this as root attaches the layout, and inflate then returns this LinearLayout
        // itself, so the white background covers the whole share view.
        mRootView = viewInflater.inflate(R.layout.f_boleto_order_result_top_share_view, this)
        mRootView.setBackgroundColor(resources.getColor(R.color.color_white))
        itemsContainer = findViewById(R.id.top_ct)
        // The safe call tolerates a layout without bottom_extra_ct; when it is present it is
        // forced visible.
        findViewById<View>(R.id.bottom_extra_ct)?.visibility = View.VISIBLE
        mainTitleTv = findViewById(R.id.top_main_title)
        titleDescTv = findViewById(R.id.top_title_desc)

        statusImg = findViewById(R.id.iv_status)
        tvPixOrderDetailError = findViewById(R.id.tv_pix_order_detail_error)
        // This is the same top_ct view as itemsContainer, so rows added through either reference
        // end up in one container.
        sectionContainer = findViewById(R.id.top_ct)
    }

    fun renderPageUI(orderDetai: BoletoOrderResultModel.OrderDetail) {
        // The banner needs a non-empty subtitle, paymentType 2 and STATUS_CREATE. A null
        // headerSection or subtitle makes this null, which fails the == true test.
        val pixOrderDetailError = orderDetai.headerSection?.subTitle?.isNotEmpty()
        if (pixOrderDetailError == true
            && orderDetai.paymentType == 2
            && orderDetai.boletoStatus == BoletoOrderResultModel.STATUS_CREATE
        ) {
            tvPixOrderDetailError.visibilityOrGone()
            val bg = GradientDrawable()
            bg.cornerRadius = UIUtil.dp2pxF(20F)
            val colorSet =
                ColorsUtils.parseColor(orderDetai.headerSection?.subTitleBgColor)
            // A parse result of -1 is skipped, leaving the rounded background without a fill
            // colour.
            if (colorSet != -1) {
                AssitHookUtil.setColor(bg, colorSet)
            }
            tvPixOrderDetailError.background = bg
            val isSetFontColor =
                orderDetai.headerSection?.subTitleColor?.isNotEmpty()
            if (isSetFontColor == true) {
                val fontColorSet =
                    ColorsUtils.parseColor(orderDetai.headerSection?.subTitleColor)
                if (fontColorSet != -1) {
                    tvPixOrderDetailError.setTextColor(fontColorSet)
                }
            }
            tvPixOrderDetailError.text = orderDetai.headerSection?.subTitle
        }

        mainTitleTv.text = orderDetai.headerSection?.title

        // The amount is written only when both parts are present, e.g. "$" and "12.50" give
        // "$12.50" with no space; otherwise the layout's text stays.
        if (!orderDetai.amount.isNullOrEmpty() && !orderDetai.currencySymbol.isNullOrEmpty()) {
            titleDescTv.text = "${orderDetai.currencySymbol}${orderDetai.amount}"
        }

        // The default image is replaced only when getStatusImg returns a non-null resource for the
        // status.
        statusImg.setImageResource(R.drawable.f_boleto_aprovada_bg)
        titleDescTv.setTextColor(Color.BLACK)

        orderDetai.getStatusImg(orderDetai.boletoStatus)?.also {
            statusImg.setImageResource(it)
        }

        val modelList = orderDetai.getEntryList()
        val dividerSize = modelList.size
        // If a group's list is null, checkNotNull throws IllegalStateException, and groups added
        // before it stay on screen.
        modelList.forEachIndexed { gIndex, inItem ->
            checkNotNull(inItem.list)

            val groupLayout = LinearLayout(context)
            groupLayout.orientation = LinearLayout.VERTICAL
            val mTitleMarginLR = UIUtil.dip2px(context, 20F)
            val mTitleMarginT = UIUtil.dip2px(context, 6F)
            // Only the first group gets 6dp top padding; later groups are spaced by the divider's
            // margins and padding.
            if (gIndex == 0) {
                groupLayout.setPadding(mTitleMarginLR, mTitleMarginT, mTitleMarginLR, 0)
            } else {
                groupLayout.setPadding(mTitleMarginLR, 0, mTitleMarginLR, 0)
            }
            // Inflated without a parent, so the layout params declared on the header's XML root
            // are dropped.
            val headerTitleTv =
                viewInflater.inflate(R.layout.f_boleto_order_detail_header_item, null) as TextView
            headerTitleTv.text = inItem.title
            groupLayout.addView(headerTitleTv)

            // Null entries are skipped too; return@forEach moves on to the next item only.
            inItem.list.forEach { inAdapter ->
                // Items with show mode 1 are not rendered in the share view
                if (inAdapter == null || inAdapter.showMode == 1) {
                    return@forEach
                }

                val child =
                    viewInflater.inflate(R.layout.f_boleto_order_detail_common_item_layout, null)
                val rightTv = child.findViewById(R.id.tvCommonItemRightText) as TextView
                val leftTv = child.findViewById(R.id.tvCommonItemLeftText) as TextView
                val throughTv = child.findViewById(R.id.tvCommonItemThroughText) as TextView
                leftTv.text = inAdapter.title

                rightTv.text = inAdapter.value

                inAdapter.getRichKey(inAdapter.value).bindTextView(rightTv, null)

                (inAdapter.bgColor).let {
                    // Unlike the header subtitle, this colour has no -1 check, so any parse result
                    // is used as the fill.
                    if(!it.isNullOrEmpty()) {
                        val bg = GradientDrawable()
                        bg.cornerRadius = UIUtil.dp2pxF(20F)
                        AssitHookUtil.setColor(bg, ColorsUtils.parseColor(inAdapter.bgColor))
                        rightTv.background = bg
                    }
                }

                // Any non-null throughValue, even an empty one, makes the struck-through text
                // visible.
                if (inAdapter.throughValue != null) {
                    throughTv.visibility = View.VISIBLE
                    // Plain assignment replaces all other paint flags rather than adding one.
                    throughTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    throughTv.text = inAdapter.throughValue
                }

                groupLayout.addView(child)
            }

            sectionContainer.addView(groupLayout)

            // dividerSize is the group count, so with 3 groups dividers follow indexes 0 and 1
            // only.
            if (gIndex < dividerSize - 1) {
                val lineParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val dividerMargin = UIUtil.dip2px(context, 5f)
                lineParams.bottomMargin = dividerMargin
                lineParams.topMargin = dividerMargin

                // Inflated against sectionContainer without attaching, then added with lineParams
                // that give 5dp top and bottom margins.
                val dividerView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.f_boleto_order_detail_share_divider_layout, sectionContainer, false)
                dividerView.setPadding(
                    UIUtil.dp2px(20f),
                    UIUtil.dp2px(10f),
                    UIUtil.dp2px(20f),
                    UIUtil.dp2px(10f))
                sectionContainer.addView(dividerView, lineParams)
            }
        }
    }

}

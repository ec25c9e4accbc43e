/*
 * A Yoga flex container that lays out a wrapping row of label chips, one chip per list item. Every
 * constructor calls initView, which sets row direction, wrapping and start alignment on the Yoga
 * node. The add methods then inflate one chip per item through the matching create method and
 * append it. The broad variant also switches this container to centered justification, and that
 * setting stays in effect for any chips added afterwards.
 */
package com.didichuxing.driver.ui.javis

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.broad.model.LabelItemForBroad
import com.didiglobal.ui.text.GlobalTextView
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaWrap
import com.facebook.yoga.android.YogaLayout

class JavisInfoViewV2 : YogaLayout{

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Inflates a new chip that has no parent; a null item gives a chip with no icon load, no tint
     * and null text.
     */
    fun createLabelView(
        labelItem: NTripInfoResponse.LabelItem?
    ) : View {
        val view = View.inflate(context, R.layout.daijia_navi_tips_item, null)
        val icon = view.findViewById<ImageView>(R.id.iv_icon)
        val text = view.findViewById<GlobalTextView>(R.id.navi_tips_tv_content)
        val iconColor = view.findViewById<View>(R.id.view_iconColor)

        // Glide is bound to the application instance rather than to this view's context, so the
        // load follows the application lifecycle and not an activity's.
        if (!TextUtils.isEmpty(labelItem?.iconUrl)) {
            Glide.with(DriverApplication.getInstance())
                .load(labelItem?.iconUrl)
                .into(icon)
        }

        // Color.parseColor throws on a null or unparsable bgColor, and a missing text background
        // also throws; the catch keeps the chip's default look and skips tinting both views.
        try {
            val wrapped: Drawable = DrawableCompat.wrap(text.background)
            DrawableCompat.setTint(wrapped, Color.parseColor(labelItem?.bgColor))
            iconColor.setBackgroundColor(Color.parseColor(labelItem?.bgColor))
        } catch (ignore: Exception) {
        }
        text.text = labelItem?.title
        return view
    }

    fun createBroadLabelView(labelItem: LabelItemForBroad?) : View{
        // Changes the whole container, not just this chip, so once a broad chip is created all
        // chips in this layout are centered, including any added later by addLabelItems.
        getYogaNode().justifyContent = YogaJustify.CENTER
        val view = View.inflate(context, R.layout.daijia_navi_tips_item, null)
        val icon = view.findViewById<ImageView>(R.id.iv_icon)
        val text = view.findViewById<GlobalTextView>(R.id.navi_tips_tv_content)
        val iconColor = view.findViewById<View>(R.id.view_iconColor)

        if (!TextUtils.isEmpty(labelItem?.iconUrl)) {
            Glide.with(DriverApplication.getInstance())
                .load(labelItem?.iconUrl)
                .into(icon)
        }

        try {
            val wrapped: Drawable = DrawableCompat.wrap(text.background)
            DrawableCompat.setTint(wrapped, Color.parseColor(labelItem?.bgColor))
            iconColor.setBackgroundColor(Color.parseColor(labelItem?.bgColor))
        } catch (ignore: Exception) {
        }
        text.text = labelItem?.title
        return view
    }

    fun addLabelItems(
        labelItems: List<NTripInfoResponse.LabelItem?>?
    ){
        // A null list adds nothing, while null entries still produce empty chips.
        labelItems?.forEach {
            val view = createLabelView(it)
            addView(view)
        }
    }

    fun addBroadLabelItems(
        labelItems: List<LabelItemForBroad?>?,
        width: Int
    ){
        // Chips are appended after any existing children and nothing is removed first, so repeated
        // calls accumulate chips.
        labelItems?.forEach {
            val view = createBroadLabelView(it)
            addView(view)
        }
    }

    /**
     * Row direction plus wrap lets chips flow onto further lines when a row is full.
     */
    fun initView() {
        getYogaNode().flexDirection = YogaFlexDirection.ROW
        getYogaNode().wrap = YogaWrap.WRAP
        getYogaNode().justifyContent = YogaJustify.FLEX_START
    }
}

/*
 * Renders a system-message card from the JSON of the bound message. onSetUpView parses that JSON
 * into an IMOrderStatusChangeBody, or uses a default body when parsing returns null. setBody then
 * fills the icon, title, text block and optional side image, logs an exposure event, and ends by
 * calling initLinkBtnGroup to rebuild the bottom button row. Clicks on the side image and corner
 * image go through openLink and its click throttle. Clicks on the button spans log a click event
 * and call LinkJumper directly.
 */
package com.didi.beatles.im.views.messageCard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import click.ClickThrottle
import com.didi.beatles.im.R
import com.didi.beatles.im.access.card.HighlightHelper
import com.didi.beatles.im.access.style.custom.msgcard.IMMsgCardCusView
import com.didi.beatles.im.adapter.MessageAdapter
import com.didi.beatles.im.api.entity.IMCommonLinkBody
import com.didi.beatles.im.api.entity.IMOrderStatusChangeBody
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.utils.DisplayUtils2
import com.didi.beatles.im.utils.IMJsonUtil
import com.didi.beatles.im.utils.IMLog
import com.didi.beatles.im.utils.LinkJumper
import com.didi.beatles.im.views.imageView.IMRoundedImageView
import imageloader.ImageLoader
import resource.ColorUtils2
import span.SpanClickListener
import tracking.EventTracker2

/**
 * 【系统消息】自定义侧边带图卡片消息
 */

@SuppressLint("ViewConstructor")
class IMSystemPicGuideView(context: Context, type: Int, adapter: MessageAdapter) : IMBaseRenderView<IMMsgCardCusView>(context, type, adapter) {
    /**
     * These references are assigned in onFindViewById and stay null until then, which is why every
     * access below uses safe calls.
     */
    private var btnGroupLayout: LinearLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var fromView: TextView? = null
    private var contentView: TextView? = null
    private var streetImageView: IMRoundedImageView? = null
    private var bottomRightImage: IMRoundedImageView? = null
    private var dividerView: View? = null

    /**
     * Inflates without attaching to parent, so parent only supplies layout params for the returned
     * root.
     */
    override fun onInflatView(parent: ViewGroup?): View {
        return inflater.inflate(R.layout.im_system_pic_guide_layout, parent, false)
    }

    override fun onFindViewById() {
        btnGroupLayout = findViewById(R.id.im_sys_pic_guide_btn_group)
        iconView = findViewById(R.id.im_sys_pic_guide_icon)
        titleView = findViewById(R.id.im_sys_pic_guide_title)
        fromView = findViewById(R.id.im_street_from)
        contentView = findViewById(R.id.im_street_to)
        streetImageView = findViewById(R.id.im_sys_pic_guide_street_img)
        bottomRightImage = findViewById(R.id.im_sys_pic_guide_bottom_right_img)
        dividerView = findViewById(R.id.im_sys_pic_guide_divider_line)
    }

    override fun onUpdateView() {
    }

    /**
     * The argument m is only logged. The card content always comes from the base class's message,
     * which must be non-null here or the !! throws.
     */
    override fun onSetUpView(m: IMMessage?) {
        IMLog.i("IMSystemPicGuideView", "${m?.messageType()}")
        var json = message!!.json()
        if (!TextUtils.isEmpty(json)) {
            // Replaces each literal backslash-n pair in the raw JSON with a real newline character
            // before parsing.
            json = json.replace("\\n", "\n")
        }
        val guideModel = IMJsonUtil.fromJson(json, IMOrderStatusChangeBody::class.java)
        // A null result from IMJsonUtil still produces a card, because the default body is
        // rendered in its place.
        if (guideModel == null) {
            setBody(IMOrderStatusChangeBody().getDefaultBody())
        } else {
            setBody(guideModel)
        }

    }

    override fun onViewClick() {
    }

    /**
     * Icon, title and side image each set visibility in both branches of their checks, so a view
     * reused from an earlier message does not keep stale content.
     */
    private fun setBody(body: IMOrderStatusChangeBody?) {
        if (!TextUtils.isEmpty(body?.icon)) {
            DisplayUtils2.show(iconView)
            ImageLoader.getInstance().displayImage(body?.icon, iconView)
        } else {
            DisplayUtils2.hide(iconView)
        }
        if (!TextUtils.isEmpty(body?.title)) {
            titleView?.text = body?.title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }
        val tcolor = body?.tcolor
        // Both an empty tcolor and an unparseable one end up with the app_c_252937 title color.
        if (!TextUtils.isEmpty(tcolor)) {
            // Color.parseColor throws IllegalArgumentException on a malformed string such as one
            // missing the leading '#', so a bad tcolor falls back to the default title color.
            try {
                val color = Color.parseColor(tcolor)
                titleView?.setTextColor(color)
            } catch (e: IllegalArgumentException) {
                titleView?.setTextColor(ColorUtils2.getColor(R.color.app_c_252937))
            }
        } else {
            titleView?.setTextColor(ColorUtils2.getColor(R.color.app_c_252937))
        }
        // format_type 1 shows a multi-line block with fromView hidden and padding of 16/7/18/0 dp.
        // A non-empty ext_text wins over text and is passed through HighlightHelper first. Any
        // format_type other than 1 or 2 leaves both text views as they are.
        if (body != null && body.format_type == 1) {
            fromView?.visibility = View.GONE
            contentView?.setPadding(DisplayUtils2.dp2px(context, 16F),
                    DisplayUtils2.dp2px(context, 7F), DisplayUtils2.dp2px(context, 18F), 0)
            contentView?.isSingleLine = false
            contentView?.maxLines = Int.MAX_VALUE
            if (!TextUtils.isEmpty(body.block.ext_text)) {
                val placeholder = HighlightHelper.processIMHighlight(body.block.ext_text)
                contentView?.text = placeholder
            } else {
                contentView?.text = body.block.text
            }
        } else if (body != null && body.format_type == 2) {
            fromView?.visibility = View.VISIBLE
            contentView?.setPadding(DisplayUtils2.dp2px(context, 18F),
                    0, DisplayUtils2.dp2px(context, 18F), 0)
            contentView?.isSingleLine = true
            contentView?.ellipsize = TextUtils.TruncateAt.END
            fromView?.text = body.block.from
            contentView?.text = body.block.to
        }
        // hasPic depends only on the street image URL being non-empty, and the exposure event
        // reuses the same flag.
        val imageUrl = body?.streetImage?.imageUrl
        val hasPic = !TextUtils.isEmpty(imageUrl)
        if (hasPic) {
            streetImageView?.visibility = View.VISIBLE
            val cardInfo = body?.streetImage
            // The corner image appears only when clickAction is 1 and bottomRightAnchor is
            // non-empty. It opens the same link as the main image.
            if (body != null && cardInfo != null && cardInfo.clickAction == 1
                && !TextUtils.isEmpty(cardInfo.bottomRightAnchor)) {
                bottomRightImage?.visibility = View.VISIBLE
                ImageLoader.getInstance().displayImage(body.streetImage.bottomRightAnchor, bottomRightImage)
                bottomRightImage?.setOnClickListener {
                    openLink(body.streetImage?.linkBody, body.extend)
                }
            } else {
                bottomRightImage?.visibility = View.GONE
            }
            ImageLoader.getInstance().displayImage(imageUrl,
                    streetImageView, R.drawable.im_cube_ring_placeholder)
            streetImageView?.setOnClickListener {
                openLink(body?.streetImage?.linkBody, body?.extend)
            }
        } else {
            streetImageView?.visibility = View.GONE
            bottomRightImage?.visibility = View.GONE
        }

        // Logged on every setBody call. btn_num is null when the body has no btnGroup.
        EventTracker2.event("pub_ddim_notice_card_sw")
                .param("activity_id", message?.activityId())
                .param("btn_num", body?.btnGroup?.size)
                .param("has_pic", hasPic)
                .param("peer_uid", message?.peerUid())
                .param("product_id", message?.productId())
                .param("uniq_msg_id", message?.uniqMsgId())
                .track()
        initLinkBtnGroup(body)
    }

    /**
     * 初始化底部线型按钮组
     */
    private fun initLinkBtnGroup(body: IMOrderStatusChangeBody?) {
        // With no btnGroup, the divider and button row are hidden.
        val evleDexList = body?.btnGroup ?: run {
            dividerView?.visibility = View.GONE
            btnGroupLayout?.visibility = View.GONE
            return
        }
        dividerView?.visibility = View.VISIBLE
        btnGroupLayout?.visibility = View.VISIBLE
        // Clears the buttons from a previous bind so that rebinding does not append a second row.
        btnGroupLayout?.removeAllViews()
        val size = evleDexList.size
        // Each non-null entry gets a container of width 0 and weight 1, so the buttons share the
        // row equally. Null entries are skipped and add nothing.
        for (i in 0 until size) {
            val btnContainer = LinearLayout(context)
            btnContainer.setOrientation(LinearLayout.HORIZONTAL)
            btnContainer.setGravity(Gravity.CENTER) // 居中显示
            val evleDex = evleDexList[i]
            if (evleDex != null) {
                // A 2px divider goes before every non-null entry except index 0. If entry 0 is
                // null, entry 1 still gets a divider in front of it.
                if (i != 0) {
                    val divider = View(context)
                    divider.setBackgroundColor(Color.parseColor("#f5f5f5"))
                    btnGroupLayout?.addView(divider, LinearLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                val iconView = ImageView(context)
                val textView = TextView(context)
                textView.gravity = Gravity.CENTER

                var showIcon = true
                val session = cusContext?.session
                // An entry counts as disabled only while the session exists and is not closed, and
                // its clickType is 2. In that case every bean's colorString is overwritten with
                // #C4C4C4 on the model itself. Otherwise the entry is bound as clickable.
                if (cusContext != null && session != null && !session.isClosed && evleDex.clickType == 2) { // 不可点击
                    for (bean in evleDex.beans) {
                        bean.colorString = "#C4C4C4"
                    }

                    // A disabled entry shows leftIconDisabled. When that is empty, no icon is
                    // shown at all, not even leftIcon.
                    if (!TextUtils.isEmpty(evleDex.leftIconDisabled)) {
                        ImageLoader.getInstance().displayImage(evleDex.leftIconDisabled, iconView)
                    } else {
                        showIcon = false
                    }
                    evleDex.bindView(textView, false)
                    IMLog.i("IMSystemPicGuideView", "[initLinkBtnGroup] button isClickable = false")
                } else {
                    if (!TextUtils.isEmpty(evleDex.leftIcon)) {
                        ImageLoader.getInstance().displayImage(evleDex.leftIcon, iconView)
                    } else {
                        showIcon = false
                    }
                    evleDex.bindView(textView, true)
                    textView.isClickable = true
                }

                // The icon is 16x16 dp with a 4 dp gap before the text. It is only added when a
                // URL was loaded into it.
                if (showIcon) {
                    val iconLp = LinearLayout.LayoutParams(DisplayUtils2.dp2px(context, 16f), DisplayUtils2.dp2px(context, 16f))
                    iconLp.rightMargin = DisplayUtils2.dp2px(context, 4f)
                    btnContainer.addView(iconView, iconLp)
                }

                btnContainer.addView(textView, LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT))
                val btnContainerLp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1.0f)
                btnGroupLayout?.addView(btnContainer, btnContainerLp)
                // The listener is attached after bindView runs, and it is set for enabled and
                // disabled entries alike.
                evleDex.setClickSpanListener(object : SpanClickListener {
                    override fun spanClicked(widget: View?, url: String) {
                        EventTracker2.event("pub_ddim_notice_card_ck")
                                .param("activity_id", message?.activityId())
                                .param("btn_num", evleDexList.size)
                                .param("peer_uid", message?.peerUid())
                                .param("product_id", message?.productId())
                                .param("uniq_msg_id", message?.uniqMsgId())
                                .track()
                        // url comes from the clicked span, while extend comes from the entry that
                        // owns it.
                        LinkJumper.jump(context, url, evleDex.extend)
                    }
                })
            }

        }
    }

    private fun openLink(linkModel: IMCommonLinkBody?, extend: IMOrderStatusChangeBody.ExtendInfo?) {
        val link = linkModel?.linkAndroid?.link
        // A missing Android link returns before the throttle is consulted. Only clicks that carry
        // a link reach ClickThrottle.
        if (link == null || ClickThrottle.isThrottled()) {
            return
        }
        LinkJumper.jump(context, link, extend)
    }

    companion object Dispatch
}

/*
 * Renders one card of a bottom sheet list. The init block inflates the layout, finds the child
 * views and registers each one with DarkModeManager. It also starts the show-tracking hooks, whose
 * parameters are built lazily from getTpcStatus(). bindData() parses the item's JSON into a
 * BrariNorData and stops early when it equals the stored one. Otherwise it fills the header, the
 * recommended-order rows (icon item, description, extra-fee chips and up to three address tags)
 * and the click handler. The address-title colour spans written by bindTag() are rewritten by
 * updateTagColor() when the theme switches, through a ThemeAction registered on clickableLayout.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.brarinor

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.darkmode.DarkModeManager
import app.context.TrackerProvider
import app.image.ImageLoadHelper
import app.model3.BrariNorData
import utils.ResourceUtils as ResourceColors
import app.router.RouterFacade
import app.ui.util.ScreenUtil
import app.view.state.BackgroundColorState
import app.view.state.BackgroundDrawableState
import themestate.ImageTintState
import app.view.state.TextColorState
import titleconfig.DefaultTitleConfig
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter
import sheetitem.BottomSheetItemView
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import ui.extensions.dpToPx

/**
 * 选单卡
 */
class BrariNorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    BottomSheetItemView {

    /**
     * subtitle
     */
    private var cachedSubtitle: String? = null

    /**
     * 数据
     */
    private var brariNorData: BrariNorData? = null
    /**
     * Shown in subtitleView instead of cachedSubtitle whenever shouldShowDefaultTitle() returns
     * true.
     */
    private var defaultTitle: String? = context.getString(R.string.bsp_trip_picker_title)

    /**
     * 标题
     */
    private var titleView: GlobalTextView? = null
    /**
     * 新
     */
    private var newTagView: GlobalTextView? = null
    /**
     *  副标题
     */
    private var subtitleView: GlobalTextView? = null
    /**
     * 分割线
     */
    private var dividerView: View? = null
    /**
     * 第一行
     */
    private var firstRowLayout: LinearLayout? = null
    /**
     * 内容标题
     */
    private var infoView: GlobalTextView? = null
    /**
     * item图标
     */
    private var iconView: ImageView? = null
    /**
     * item文字
     */
    private var iconTextView: GlobalTextView? = null
    /**
     * 第二行
     */
    private var secondRowLayout: LinearLayout? = null
    /**
     * 描述
     */
    private var descriptionView: GlobalTextView? = null
    /**
     * 条目容器
     */
    private var itemContainer: LinearLayout ?= null
    /**
     * 第一个标签图标
     */
    private var firstTagIcon: ImageView ?= null
    /**
     * 第一个标签文字
     */
    private var firstTagText: GlobalTextView ?= null
    /**
     * 第一个标签分割线
     */
    private var firstTagDivider: View ?= null
    /**
     * 第二个标签图标
     */
    private var secondTagIcon: ImageView ?= null
    /**
     * 第二个标签文字
     */
    private var secondTagText: GlobalTextView ?= null
    /**
     * 第二个标签分割线
     */
    private var secondTagDivider: View ?= null
    /**
     * 第三个标签图标
     */
    private var thirdTagIcon: ImageView ?= null
    /**
     * 第三个标签文字
     */
    private var thirdTagText: GlobalTextView ?= null

    /**
     * 横幅
     */
    private var bannerView: GlobalTextView ?= null

    /**
     * Besides being shown or hidden with the recommended-order rows, this view carries the
     * ThemeAction that recolours the three tag texts.
     */
    private var clickableLayout: RelativeLayout?= null


    /**
     * The inflate must run first, because every findViewById below looks inside the inflated
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.common_trip_picker_item_view, this)
        // Margins are 12dp on the left and right and 8dp on the top and bottom. The same
        // horizontal value is used for both sides.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            val rightMagin = ScreenUtil.dpToPx(12f)
            val topMagin = ScreenUtil.dpToPx(8f)
            setMargins(rightMagin, topMagin, rightMagin, topMagin)
        }
        // Initial rounded background with an 18dp radius. A separate 24dp-radius drawable is
        // registered with DarkModeManager further down.
        background = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.ui_color_FFFFFF),
            dpToPx(18f).toFloat()
        )

        titleView = findViewById(R.id.tv_primary_title)
        // Registering with DarkModeManager lets the theme manager re-apply the given text colour
        // state to this view.
        titleView?.also {
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ui_color_333333))
            )
        }

        newTagView = findViewById(R.id.gtv_new_tag)

        subtitleView = findViewById(R.id.gtv_subtitle_title)

        dividerView = findViewById(R.id.divider_2_item_view)
        // Gives the divider a day colour and a night colour through one BackgroundColorState.
        dividerView?.also {
            DarkModeManager.instance.registerView(
                it,
                BackgroundColorState(
                    it,
                    ResourceColors.getColor(R.color.EBEEF1),
                    ResourceColors.getColor(R.color.EBEEF1_night)
                )
            )
        }
        firstRowLayout = findViewById(R.id.item_view_7_up_vehicle)
        infoView = findViewById(R.id.ll_info_content_group_views)
        // The text colour and the 9dp-radius background are merged with combineActions, so they
        // are registered as a single action for this view.
        infoView?.also {
            val bgDrawable = DrawableUtils.createRoundRectDrawable(
                ResourceColors.getColor(R.color.ui_color_E8E8E8),
                ScreenUtil.dpToPx(9f).toFloat()
            )
            DarkModeManager.instance.registerView(
                it,
                DarkModeManager.combineActions(
                    listOf(
                        TextColorState(it, ResourceColors.getColor(R.color.ui_color_333333)),
                        BackgroundDrawableState(it, bgDrawable)
                    )
                )
            )
        }
        iconView = findViewById(R.id.iv_icon_group_views)
        iconTextView = findViewById(R.id.tv_icon_group_text_views)

        secondRowLayout = findViewById(R.id.ll_dest_info_desc)
        descriptionView = findViewById(R.id.tv_dest_info_desc)
        descriptionView?.also {
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ui_color_333333))
            )
        }

        itemContainer = findViewById(R.id.ll_item_container)

        //第一个
        firstTagIcon = findViewById(R.id.iv_tag_1_icon)
        firstTagText = findViewById(R.id.tv_tag_1_desc)
        // Each of the three tag texts gets the same text colour state. Their address-title spans
        // are handled separately by the ThemeAction below.
        firstTagText?.also {
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ui_color_666666))
            )
        }
        firstTagDivider = findViewById(R.id.divider_tag_1)

        //第二个
        secondTagIcon = findViewById(R.id.iv_tag_2_icon)
        secondTagText = findViewById(R.id.tv_tag_2_desc)
        secondTagText?.also {
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ui_color_666666))
            )
        }
        secondTagDivider = findViewById(R.id.divider_tag_line_in_second_row)

        //第三个
        thirdTagIcon = findViewById(R.id.ivv_tag_3_icon)
        thirdTagText = findViewById(R.id.tv_tag_3_desc)
        thirdTagText?.also {
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ui_color_666666))
            )
        }

        //横幅
        bannerView = findViewById(R.id.tv_banner_text_views)
        // The banner is registered twice: once for its background colours and once for its text
        // colour.
        bannerView?.also {
            DarkModeManager.instance.registerView(
                it,
                BackgroundColorState(
                    it,
                    ResourceColors.getColor(R.color.ui_color_FFF7E6),
                    ResourceColors.getColor(R.color.ui_color_FFF7E6_night)
                )
            )
            DarkModeManager.instance.registerView(
                it,
                TextColorState(it, ResourceColors.getColor(R.color.ccBE7700))
            )
        }

        // bg
        val bgDrawable = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.F7F8F9_night),
            ScreenUtil.dpToPx(24f).toFloat()
        )
        // Registers the card itself with a 24dp-radius background state.
        DarkModeManager.instance.registerView(
            this,
            BackgroundDrawableState(this, bgDrawable)
        )

        //可点击矩形
        clickableLayout = findViewById(R.id.outer_clickable_layout)
        clickableLayout?.also {
            // The colour spans inside the tag texts hold fixed colours chosen at bind time. This
            // action rewrites them on every theme change: apply() passes true (night colour) and
            // deactivate() passes false (day colour).
            DarkModeManager.instance.registerView(
                it,
                object : DarkModeManager.ThemeAction() {
                    override fun deactivate() {
                        updateTagColor(firstTagText, false)
                        updateTagColor(secondTagText, false)
                        updateTagColor(thirdTagText, false)
                    }

                    override fun apply() {
                        updateTagColor(firstTagText, true)
                        updateTagColor(secondTagText, true)
                        updateTagColor(thirdTagText, true)
                    }
                }
            )
        }

        // The lambdas build their maps only when tracking fires, so the "type" value reflects
        // whatever brariNorData is bound at that moment.
        HomeOmegaUtil.trackDrawerRectripsSw(this) {
            buildOmegaParams(this)
        }
        HomeOmegaUtil.trackDrawerRectripsTimeSw(this) {
            buildOmegaExtras(this)
        }
    }

    companion object {
        /**
         * Handles a tap on the card: it opens the router link, or logs a tracking event when the
         * link is empty, and records a click with the current status in both cases.
         */
        private fun onItemClick(
            pickerData: BrariNorData,
            view: BrariNorItemView,
            v: View
        ) {
            val link = pickerData.routerUrl
            if (!link.isNullOrEmpty()) {
                RouterFacade.getRouter(link).start()
            } else {
                // An empty or null routerUrl does not navigate. Instead it logs the recommended
                // order's id, which is null when recommendOrderInfo is absent.
                TrackerProvider.getTracker().trackWithLevel(
                    "2023首页改版",
                    "选单卡跳转链接为空",
                    HashMap<String, Any?>().apply {
                        put("tpc_oid", pickerData.recommendOrderInfo?.orderId)
                    }
                )
            }
            HomeOmegaUtil.trackDrawerRectripsCk(view.getTpcStatus())
        }

        /**
         * Returns a new map on each call: "status" comes from BottomSheetPresenter.stateNameOf()
         * and "type" from getTpcStatus().
         */
        private fun buildOmegaParams(view: BrariNorItemView): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                put("status", BottomSheetPresenter.stateNameOf())
                put("type", view.getTpcStatus())
            }
        }

        /**
         * Builds the same two keys as buildOmegaParams, for the time-based show event.
         */
        private fun buildOmegaExtras(view: BrariNorItemView): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                put("status", BottomSheetPresenter.stateNameOf())
                put("type", view.getTpcStatus())
            }
        }
    }

    /**
     * 绑定标签数据
     */
    private fun bindTag(
        tagView: GlobalTextView?,
        tagIconView: ImageView?,
        tag: BrariNorData.BrariNorTag
    ) {

        // The icon is loaded only when the light URL is non-empty. A night tint state (the URL
        // plus iconUrlDark) is registered only when that value is also non-empty.
        tagIconView?.also {
            val url = tag.iconUrlLight
            if (!TextUtils.isEmpty(url)) {
                ImageLoadHelper.loadNoAnimation(context, it, url)
                val color = tag.iconUrlDark
                if (!TextUtils.isEmpty(color)) {
                    DarkModeManager.instance.registerView(
                        it,
                        ImageTintState(it, url, color)
                    )
                }
            }
        }
        // Joins the parts in this order: the title when not blank, then a space and the
        // description when the description is not blank, then one trailing space when dangerIcon
        // is not blank. Example: title "A", description "B" and a dangerIcon give "A B " (length
        // 4).
        val sb =
            (if (ViewTextUtils.isBlank(tag.addressTitle)) "" else tag.addressTitle ?: "") +
                    ((if (ViewTextUtils.isBlank(tag.addressDesc)) "" else " " + tag.addressDesc) ?: "") +
                    if (ViewTextUtils.isBlank(tag.dangerIcon)) ""
                    else " "
        val spannable = SpannableString(sb)
        val tThirdText =
            spannable
        // Only the title prefix gets styling. Its length marks the end of the colour and bold
        // spans and is later stored in the view's tag.
        val spanString:String = if (ViewTextUtils.isBlank(tag.addressTitle)) "" else tag.addressTitle ?: ""
        if (!ViewTextUtils.isBlank(spanString)) {
            // Picks the colour from the night mode at bind time. updateTagColor() replaces it on
            // later theme switches.
            val color =
                if (DarkModeManager.instance.isNightModeOn) ForegroundColorSpan(ResourceColors.getColor(
                    R.color.ui_color_FFE8BE))
                else ForegroundColorSpan(ResourceColors.getColor(R.color.ui_color_7A3A00))
            try {
                // Colours and bolds the range [0, title length). With the example "A B ", that is
                // index 0 only.
                tThirdText.setSpan(
                    color,
                    0,
                    spanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tThirdText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                // Span failures are logged instead of thrown, so the tag still shows its unstyled
                // text.
                TrackerProvider.getTracker().trackWithLevel(
                    "2023首页改版",
                    "选单卡地址文本加粗异常",
                    HashMap<String, Any?>().apply {
                        put("exception_simple_trace", e.toString())
                    }
                )
            }
        }

        // This needs a non-blank string. If only dangerIcon is set, the string is a single space,
        // which is blank, so no icon is added.
        if (!ViewTextUtils.isBlank(sb) && !ViewTextUtils.isBlank(tag.dangerIcon)) {
            // The loop body runs at most once. The loop exists so that `?: break` can skip the
            // icon when the drawable cannot be loaded.
            ml@ while (true) {
                val start: Int = sb.length
                val drawable = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.common_tag_right_icon_b,
                    null
                ) ?: break
                // The icon is drawn at 16dp by 16dp.
                val d = ScreenUtil.dpToPx(16f)
                drawable.setBounds(0, 0, d, d)
                // Centre alignment is used only on SDK levels above Q; Q and below use baseline
                // alignment.
                val span =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) ImageSpan(
                        drawable,
                        ImageSpan.ALIGN_CENTER
                    ) else ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                try {
                    // The image covers the last character, which is the trailing space added for
                    // dangerIcon. For "A B " (length 4), the span covers [3, 4).
                    tThirdText.setSpan(span, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    TrackerProvider.getTracker().trackWithLevel(
                        "2023首页改版",
                        "选单卡地址文本图标异常",
                        HashMap<String, Any?>().apply {
                            put("exception_simple_trace", e.toString())
                        }
                    )
                }
                break
            }
        }
        tagView?.also {
            it.setText(tThirdText, TextView.BufferType.SPANNABLE)
            it.text = tThirdText
            // Stores the title length in the view's tag for updateTagColor(). It is 0 when there
            // is no title, which makes updateTagColor() do nothing.
            it.tag = spanString.length
        }
    }

    /**
     * Re-colours the title prefix of a tag text. It acts only when the text is a SpannableString
     * and the stored length is positive.
     */
    private fun updateTagColor(tagView: GlobalTextView?, isNightMode: Boolean) {
        try {
            tagView?.text?.let { text ->
                (text as? SpannableString)?.let { spannable ->
                    val length = (tagView.tag as? Int) ?: -1
                    // The length is -1 when the tag is not an Int and 0 when the tag had no title.
                    // Both cases leave the text unchanged.
                    if (length <= 0) return@let

                    // 移除所有 ForegroundColorSpan
                    for (span in spannable.getSpans(
                        0,
                        spannable.length,
                        ForegroundColorSpan::class.java
                    )) {
                        // Every ForegroundColorSpan across the whole text is removed before one
                        // new span is set over [0, length). Example: a title of "Home" stores 4,
                        // so the new span covers 0 to 4.
                        spannable.removeSpan(span)
                    }

                    // 添加新的颜色跨度
                    if (isNightMode) {
                        spannable.setSpan(
                            ForegroundColorSpan(ResourceColors.getColor(R.color.ui_color_FFE8BE)),
                            0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannable.setSpan(
                            ForegroundColorSpan(ResourceColors.getColor(R.color.ui_color_7A3A00)),
                            0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during the rewrite is logged rather than thrown, so a theme switch
            // cannot crash on this view.
            TrackerProvider.getTracker().trackWithLevel(
                "2023首页改版",
                "选单卡地址文本更新异常",
                HashMap<String, Any?>().apply {
                    put("exception_simple_trace", e.toString())
                }
            )
        }
    }

    /**
     * 绑定单个条目的图标、文字和背景
     */
    private fun bindItem(
        item: BrariNorData.BrariNorItem?,
        imageView: ImageView?,
        textView: GlobalTextView?,
        rootView: View?
    ) {
        // An empty light icon hides the image. A null item also has no URL, so its image is hidden
        // too.
        imageView?.also {
            val url = item?.lightStyle?.icon
            if (!TextUtils.isEmpty(url)) {
                it.visibility = View.VISIBLE
                ImageLoadHelper.loadNoAnimation(context, it, url)
                val colorLight = item?.nightStyle?.icon
                if (!TextUtils.isEmpty(colorLight)) {
                    DarkModeManager.instance.registerView(it, ImageTintState(it, url, colorLight))
                }
            } else {
                it.visibility = View.GONE
            }
        }

        textView?.also { tview ->
            tview.text = item?.text
            // The night text color is only registered when a day color is also present, because
            // BrariNorItemViewTextUpdater receives both colors.
            val textColor = item?.lightStyle?.fgColor
            // When no day foreground colour is given, the text colour is left as it was.
            if (!TextUtils.isEmpty(textColor)) {
                ViewTextUtils.setTextColorSafely(tview, textColor)
                val nightTextColor = item?.nightStyle?.fgColor
                if (!TextUtils.isEmpty(nightTextColor)) {
                    DarkModeManager.instance.registerView(
                        tview,
                        BrariNorItemViewTextUpdater(
                            tview,
                            nightTextColor,
                            textColor
                        )
                    )
                }
            }
        }

        // rootView is null for the declareInfo binding, so that call changes only the icon and the
        // text.
        rootView?.also {
            val bgColor = item?.lightStyle?.bgColor
            if (!TextUtils.isEmpty(bgColor)) {
                val bgDrawable = DrawableUtils.createRoundRectDrawableFromColor(
                    bgColor,
                    ScreenUtil.dpToPx(18f).toFloat()
                )
                // The night background is registered only after a day background drawable was
                // created and applied, and only when a night colour string is present.
                if (bgDrawable != null) {
                    it.background = bgDrawable
                    val nbgColor = item?.nightStyle?.bgColor
                    if (!TextUtils.isEmpty(nbgColor)) {
                        val nbgDrawable = DrawableUtils.createRoundRectDrawableFromColor(
                            nbgColor,
                            ScreenUtil.dpToPx(18f).toFloat()
                        )
                        DarkModeManager.instance.registerView(
                            it,
                            BackgroundDrawableState(it, nbgDrawable)
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the chip row from scratch: existing children are removed, then one chip view is
     * inflated per list entry.
     */
    private fun bindItems(items: ArrayList<BrariNorData.BrariNorItem?>?) {
        itemContainer?.also {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
        }
        // Null entries still get a chip. bindItem() then hides its image and sets its text to
        // null.
        items?.forEach { item ->
            val view = inflate(context, R.layout.common_layout_item_for_tpc, null)
            bindItem(
                item,
                view?.findViewById(R.id.iv_item_img),
                view?.findViewById(R.id.tv_item_text),
                view
            )
            // Each chip gets 3dp horizontal and 1dp vertical padding, and a 3dp left margin from
            // the value reused below.
            val paddingX = ScreenUtil.dpToPx(3f)
            val paddingY = ScreenUtil.dpToPx(1f)
            (view as? LinearLayout)?.let {
                it.gravity = Gravity.CENTER_VERTICAL
                it.setPadding(paddingX, paddingY, paddingX, paddingY)
            }
            view?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(paddingX, 0, 0, 0)
            }
            itemContainer?.addView(view)
        }
    }

    /**
     * Fills three fixed slots from indexes 0, 1 and 2; any later entries are ignored. A slot is
     * shown only when its index exists and holds a non-null tag.
     */
    private fun bindTags(tags: ArrayList<BrariNorData.BrariNorTag?>) {
        tags.getOrNull(0)?.also { tag ->
            firstTagIcon?.visibility = View.VISIBLE
            firstTagText?.visibility = View.VISIBLE
            bindTag(firstTagText, firstTagIcon, tag)
        } ?: run {
            firstTagIcon?.visibility = View.GONE
            firstTagText?.visibility = View.GONE
            firstTagIcon?.visibility = View.GONE
        }

        tags.getOrNull(1)?.also { tag ->
            secondTagIcon?.visibility = View.VISIBLE
            secondTagText?.visibility = View.VISIBLE
            // The divider before slot two belongs to slot two's visibility, so it appears only
            // when a second tag exists.
            firstTagDivider?.visibility = View.VISIBLE
            bindTag(secondTagText, secondTagIcon, tag)
        } ?: run {
            secondTagIcon?.visibility = View.GONE
            secondTagText?.visibility = View.GONE
            firstTagDivider?.visibility = View.GONE
        }

        tags.getOrNull(2)?.also { tag ->
            thirdTagIcon?.visibility = View.VISIBLE
            thirdTagText?.visibility = View.VISIBLE
            // The same rule applies here: secondTagDivider follows slot three.
            secondTagDivider?.visibility = View.VISIBLE
            bindTag(thirdTagText, thirdTagIcon, tag)
        } ?: run {
            thirdTagIcon?.visibility = View.GONE
            thirdTagText?.visibility = View.GONE
            secondTagDivider?.visibility = View.GONE
        }
    }

    /**
     * Priority goes recommend, then new, then nothing. When brariNorData is null, the result is
     * "nothing".
     */
    private fun getTpcStatus(): String {
        return when {
            brariNorData?.hasRecommendOrder == 1 -> "recommend"
            brariNorData?.hasNewOrder == 1 -> "new"
            else -> "nothing"
        }
    }

    /**
     * The banner and subtitle are updated before parsing, so they refresh even when the early
     * return below skips the rest.
     */
    override fun bindData(sheetData: BottomSheetResponse.SheetData?, dataItem: BottomSheetResponse.SheetItem?) {
        val title = sheetData?.title
        if (!title.isNullOrEmpty()) {
            bannerView?.visibility = View.VISIBLE
            bannerView?.text = title
        } else {
            bannerView?.visibility = View.GONE
        }

        // 根据是否需要显示 defaultTitle 来决定 subtitleView 的内容
        if(shouldShowDefaultTitle()){
            subtitleView?.text = defaultTitle
        }else{
            // This uses the subtitle cached from the previous bind. The new header's linkText is
            // applied further down.
            subtitleView?.text = cachedSubtitle
        }

        // itemData is JSON holding a BrariNorData. Any parse exception becomes null rather than
        // a crash.
        val data = if (dataItem != null) {
            try {
                GsonProvider.getGson().fromJson(dataItem.itemData, BrariNorData::class.java)
            } catch (e: Exception) {
                TrackerProvider.getTracker().trackWithLevel(
                    "2023首页改版",
                    "选单卡数据解析异常",
                    HashMap<String, Any?>().apply {
                        put("exception_simple_trace", e.toString())
                    }
                )
                null
            }
        } else null
        // Compared with ==, so the result depends on BrariNorData's equals. When both values are
        // null (for example, a first bind with no data), nothing below runs and the views keep
        // their inflated state.
        if (data == brariNorData) {
            return
        }
        brariNorData = data
        // Clears the click handler, the title and every row. cachedSubtitle keeps its previous
        // value.
        if (data == null) {
            setOnClickListener(null)
            titleView?.text = null
            newTagView?.visibility = View.GONE
            dividerView?.visibility = View.GONE
            firstRowLayout?.visibility = View.GONE
            secondRowLayout?.visibility = View.GONE
            clickableLayout?.visibility = View.GONE
        }
        data?.let {
            titleView?.text = it.header?.title

            //新标签处理
            newTagView?.visibility = if (data.hasNewOrder == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            cachedSubtitle = it.header?.linkText

            // 根据是否需要显示 defaultTitle 来决定 subtitleView 的内容
            if(!shouldShowDefaultTitle()){
                subtitleView?.text = cachedSubtitle
            }

            // The listener captures this bind's data, so a tap always uses the data bound here.
            setOnClickListener { v -> onItemClick(data, this, v) }
            // When recommendOrderInfo is null, the rows below are not rebound and keep their
            // earlier content. Their visibility is still set by hasRecommendOrder below.
            data.recommendOrderInfo?.let { tpc ->
                tpc.orderTag?.takeIf { !it.isEmpty() }?.run {
                    infoView?.text = this
                    infoView?.visibility = View.VISIBLE
                } ?: run {
                    infoView?.visibility = View.GONE
                }

                // Only the icon and text are bound here; the background is left unchanged.
                bindItem(tpc.declareInfo, iconView, iconTextView, null)

                bindDescription(tpc.priceInfo)

                bindItems(tpc.extraFeeList)

                // A null mapPoints skips bindTags(), so the tag slots keep whatever the previous
                // bind set.
                tpc.mapInfo?.mapPoints?.also { bindTags(it) }
            }

          // The divider, both rows and clickableLayout are shown only when hasRecommendOrder is
          // exactly 1. This holds even when recommendOrderInfo was present.
          if (data.hasRecommendOrder != 1) {
              dividerView?.visibility = View.GONE
              firstRowLayout?.visibility = View.GONE
              secondRowLayout?.visibility = View.GONE
              clickableLayout?.visibility = View.GONE
            } else {
              dividerView?.visibility = View.VISIBLE
              firstRowLayout?.visibility = View.VISIBLE
              secondRowLayout?.visibility = View.VISIBLE
              clickableLayout?.visibility = View.VISIBLE
        }
        }

    }

    /**
     * Required by BottomSheetItemView. All view state here is replaced by bindData() instead.
     */
    override fun reset() {
        // nothing to do here
    }

    private fun bindDescription(description: BrariNorData.BrariNorDescription?) {
        // A missing price info, total income or title sets the text to null.
        descriptionView?.text = description?.totalIncome?.title
    }


    /**
     * Checked once before parsing and again after the new subtitle is cached, so both points
     * follow the same config value.
     */
    private fun shouldShowDefaultTitle(): Boolean {
        // 配置值大于 0 时显示默认副标题
        return  DefaultTitleConfig.mode() > 0
    }
}

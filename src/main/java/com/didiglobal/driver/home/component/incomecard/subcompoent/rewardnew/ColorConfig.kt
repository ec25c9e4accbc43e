/*
 * Turns a CardEntity into a FrameLayout of inflated card layouts, and collects every animator the
 * cards need into a list the caller supplies, without starting any of them. createCardView picks
 * the cards to show. For each card, fillCardContent binds the title row, descriptions and badge,
 * builds the center area through buildCardList (block data) or buildFallbackCard (flat fields),
 * and sizes the card from measured text widths. The builders append slide transitions,
 * AnimatorSets that carry a MediaPlayer, and listener-less ValueAnimators that only take up time,
 * so the list order follows the order the card data was walked. bindTextStyle, measureTextWidth
 * and parseColorOrDefault are the shared helpers for styling and width math.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.children
import app.driver.proxy.ActivityRouter
import landscape.ChatSettings
import com.bumptech.glide.Glide
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.home.R
import com.didiglobal.ui.text.GlobalTextView
import themestate.ImageTintState
import app.darkmode.DarkModeManager
import app.device.DensityUtil
import app.hourly.model.CardBlock
import app.hourly.model.CardEntity
import app.hourly.model.CardInfo2
import app.hourly.model.ContentInfo
import app.hourly.model.IconInfo
import app.hourly.model.MetricInfo
import app.tracking2.RewardCardStatsStore
import app.router.RouterFacade
import app.ui.util.ScreenUtil
import textutil.TimeProvider
import app.image.DimensionUtil
import app.image.ImageLoadHelper

/**
 * Has no fields: each method works only on its arguments and the views it creates, so calls for
 * different cards do not interfere through this object.
 */
object ColorConfig {
    /**
     * Returns null when neither sequence nor current/next yields a card. Otherwise it returns a
     * FrameLayout whose children are full-width, wrap-height card layouts plus an optional
     * divider. Animators are appended to animatorList and never started here. removeMask only
     * decides the divider; whether cards animate is decided by the shown-state store, isNewInfo
     * and isChatSimple.
     */
    fun createCardView(
        context: Context,
        cardEntity: CardEntity,
        removeMask: Boolean,
        isNewInfo: Boolean,
        animatorList: ArrayList<Animator>,
        isDarkModel: Boolean,
        isChatSimple: Boolean
    ): ViewGroup? {
        val cardList: MutableList<CardInfo2> = ArrayList()
        // 1. 先将需要展示的数据按照预期的顺序填入cardList
        if (cardEntity.sequence.isNullOrEmpty()) {
            cardEntity.current?.let { cardList.add(it) }
            cardEntity.next?.let { cardList.add(it) }
        } else {
            cardEntity.sequence?.forEach {
                it?.run { cardList.add(this) }
            }
        }
        // 2. 没有需要展示的数据
        if (cardList.isEmpty()) {
            return null
        }

        // 3. 生成卡片集
        var viewGroup: FrameLayout = FrameLayout(context)
        // finalRemove is true when the store reports this uniqueKey as already shown or when
        // isNewInfo is set. True means only the first card is rendered, with no transitions.
        var finalRemove = RewardCardStatsStore.getInstance().hasShown(cardEntity.uniqueKey)
        if (isNewInfo) {
            finalRemove = true
        }
        // Animated branch: every card in cardList is inflated and stacked in the same FrameLayout,
        // later cards drawn above earlier ones, and each card after the first gets a transition
        // into view. fillCardContent receives finalRemove, which is always false on this path, so
        // inner blocks also build their animated variants.
        if (!finalRemove && !isChatSimple) {
            cardList.forEachIndexed { index, cardInfo2 ->
                // 首次渲染的不做动画，后续的做一个动画
                if (index != 0) {
                    // This ValueAnimator has no update listener and changes no view; it only adds
                    // a 2200 ms span to the list ahead of this card's transition set.
                    val animator = ValueAnimator.ofInt(0, 10)
                    animator.duration = 2200
                    animatorList.add(animator)
                }
                val cardLayout = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                (cardLayout as ViewGroup).run {
                    // 首次渲染的不做动画，后续的做一个缩放与弹出动画
                    if (index != 0) {
                        // The previous card is the last child added so far. The divider is only
                        // added after this loop, so it is never picked here.
                        val lastView = viewGroup.getChildAt(viewGroup.childCount - 1)
                        val firstTime = 500L
                        val offsetY = DimensionUtil.dp(context, 80f).toFloat()
                        val valueAnim1 = ObjectAnimator.ofFloat(cardLayout, "translationY", offsetY, 0f)
                        val alphaAnim = ObjectAnimator.ofFloat(cardLayout, "alpha", 0f, 1f)
                        cardLayout.alpha = 0f
                        // The new card rises by offsetY while fading in, and the previous card
                        // moves up by the same amount. With an offset of 80, the old card ends 80
                        // above its rest position as the new one lands at 0.
                        val valueAnim2 = ObjectAnimator.ofFloat(lastView, "translationY", 0f, -offsetY)
                        val set = AnimatorSet()
                        set.interpolator = PathInterpolatorCompat.create(.35f, 1.18f, .61f, .98f)
                        set.playTogether(valueAnim1, alphaAnim, valueAnim2)
                        // A player for the transition sound, the previous card and the container
                        // are handed to ShowCardListener, which is attached to the 500 ms set.
                        val mp = MediaPlayer.create(context, R.raw.dynamic_card_show)
                        set.addListener(ShowCardListener(mp, lastView, viewGroup))
                        set.duration = firstTime
                        animatorList.add(set)
                    }
                    // Content is filled after the transition is queued, so any animators
                    // fillCardContent adds for this card follow its slide-in set in animatorList.
                    fillCardContent(
                        context,
                        cardLayout,
                        cardInfo2,
                        finalRemove,
                        cardEntity,
                        animatorList,
                        isDarkModel
                    )
                    viewGroup.addView(cardLayout, FrameLayout.LayoutParams(-1, -2))
                }
            }
        } else {
            // Static branch: only cardList[0] is shown, with removeMask forced to true so inner
            // blocks take their non-animated variants. Later entries in cardList are ignored.
            val cardLayout = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
            (cardLayout as ViewGroup).run {
                fillCardContent(
                    context,
                    cardLayout,
                    cardList[0],
                    removeMask = true,
                    cardEntity,
                    animatorList,
                    isDarkModel
                )
                viewGroup.addView(cardLayout, FrameLayout.LayoutParams(-1, -2))
            }
        }
        // 分割线
        if (!removeMask) {
            // The divider is added only when removeMask is false. It is a full-width line of
            // height 1, anchored to the bottom of the container and inset by the same 16-unit
            // margin on both sides.
            val line = View(context)
            line.setBackgroundColor(0x4D979797)
            val fl = FrameLayout.LayoutParams(-1, 1)
            fl.gravity = Gravity.BOTTOM
            fl.marginStart = DimensionUtil.dp(context, 16f)
            fl.marginEnd = fl.marginStart
            viewGroup.addView(line, fl)
        }
        // A final 2200 ms listener-less ValueAnimator is appended whichever branch ran, so the
        // list always ends with this span.
        val animator = ValueAnimator.ofInt(0, 10)
        animator.duration = 2200
        animatorList.add(animator)
        return viewGroup
    }

    /** 填充到 具体的 View 上去  **/
    private fun fillCardContent(
        context: Context,
        view: ViewGroup,
        cardInfo: CardInfo2,
        removeMask: Boolean,
        cardEntity: CardEntity,
        anims: ArrayList<Animator>,
        isDarkModel: Boolean
    ): ViewGroup? {
        // icons takes the iconList entries first. The single icon/darkIcon pair is then appended
        // as one extra IconInfo when at least one of the two strings is non-empty.
        val icons: MutableList<IconInfo> = ArrayList()
        // cbWidth starts at 12 and grows by 34 per icon. It is the fixed part of the title row
        // that is subtracted later when the row's free width is computed.
        var cbWidth = DensityUtil.dpInt(context, 12f)
        if (cardInfo.iconList != null) {
            icons.addAll(cardInfo.iconList!!)
        }
        if (TextUtils.isEmpty(cardInfo.icon) && TextUtils.isEmpty(cardInfo.darkIcon)) {
        } else {
            icons.add(IconInfo(cardInfo.icon, cardInfo.darkIcon))
        }
        val iconLayout = view.findViewById<LinearLayout>(R.id.icon_layout)
        if (icons.isNotEmpty()) {
            iconLayout.visibility = View.VISIBLE
        }
        // titleIconWidth adds up the icons and every measured title piece, each with its own
        // padding allowance: pre-title +1, title none, sub-title +1, tag +11. Example: two icons
        // (68), pre-title 40, title 200, no sub-title and tag 50 give 68 + 41 + 200 + 61 = 370.
        var titleIconWidth = 0
        for (icon in icons) {
            val iv = ImageView(context)
            iv.scaleType = ImageView.ScaleType.FIT_CENTER
            val size = DensityUtil.dpInt(context, 24)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginEnd = DensityUtil.dpInt(context, 6)
            iconLayout.addView(iv, params)
            ImageLoadHelper.loadNoAnimation(context, iv, icon.icon)
            // The light icon URL is loaded at once, and DarkModeManager also receives both URLs
            // through ImageTintState for this view.
            DarkModeManager.bindView(iv, ImageTintState(iv, icon.icon, icon.darkIcon))
            val iconWidth = DensityUtil.dpInt(context, 34f)
            cbWidth += iconWidth
            titleIconWidth += iconWidth
        }
        val preTitle = view.findViewById<GlobalTextView>(R.id.preTitle)
        ColorConfig.bindTextStyle(context, preTitle, cardInfo.preTitle, isDarkModel)
        // A measured width of 0 is treated as an absent piece, so its padding allowance is not
        // added to titleIconWidth.
        var preTitleWidth = ColorConfig.measureTextWidth(preTitle)
        if (0 != preTitleWidth) {
            preTitleWidth += DimensionUtil.dp(context, 1f)
            titleIconWidth += preTitleWidth
        }
        val title = view.findViewById<GlobalTextView>(R.id.title)
        ColorConfig.bindTextStyle(context, title, cardInfo.title, isDarkModel)
        val titleTextWidth = ColorConfig.measureTextWidth(title)
        if (0 != titleTextWidth) {
            titleIconWidth += titleTextWidth
        }
        val subTitle = view.findViewById<GlobalTextView>(R.id.subTitle)
        ColorConfig.bindTextStyle(context, subTitle, cardInfo.subTitle, isDarkModel)
        var maxSubWidth = ColorConfig.measureTextWidth(subTitle)
        if (0 != maxSubWidth) {
            maxSubWidth += DimensionUtil.dp(context, 1f)
            titleIconWidth += maxSubWidth
        }
        val tag = view.findViewById<GlobalTextView>(R.id.tag)
        ColorConfig.bindTextStyle(context, tag, cardInfo.tag, isDarkModel)
        var tagWidth = ColorConfig.measureTextWidth(tag)
        if (0 != tagWidth) {
            tagWidth += DimensionUtil.dp(context, 11f)
            titleIconWidth += tagWidth
        }
        // Both description views start capped at two lines and 120 units wide. The width cap is
        // replaced later by the title row's free width.
        val rect1 = view.findViewById<GlobalTextView>(R.id.rect1)
        rect1.maxLines = 2
        rect1.setMaxWidth(DimensionUtil.dp(context, 120f))
        ColorConfig.bindTextStyle(context, rect1, cardInfo.descOne, isDarkModel)
        val rect2 = view.findViewById<GlobalTextView>(R.id.rect2)
        rect2.maxLines = 2
        rect2.setMaxWidth(DimensionUtil.dp(context, 120f))
        ColorConfig.bindTextStyle(context, rect2, cardInfo.descTwo, isDarkModel)
        // descMaxWidth is the wider of the descriptions whose text is non-null, or 0 when both are
        // null. Example: widths 90 and 140 give 140.
        var descMaxWidth = 0
        if (cardInfo.descOne?.text != null && cardInfo.descTwo?.text != null) {
            val rect1W = ColorConfig.measureTextWidth(rect1)
            val rect2W = ColorConfig.measureTextWidth(rect2)
            descMaxWidth = rect1W.coerceAtLeast(rect2W)
        } else if (cardInfo.descOne?.text != null) {
            val rect1W = ColorConfig.measureTextWidth(rect1)
            descMaxWidth = rect1W
        } else if (cardInfo.descTwo?.text != null) {
            val rect2W = ColorConfig.measureTextWidth(rect2)
            descMaxWidth = rect2W
        }
        // The base width is the screen width. It is replaced by ChatSettings.heightOf when
        // ChatSettings reports itself enabled for this context.
        var totalWidth = ScreenUtil.getScreenWidth()
        if (ChatSettings.getInstance().isEnabled(context)) {
            totalWidth = ChatSettings.getInstance().heightOf(context)
        }
        // 中间内容区可用宽度
        var restWidth = totalWidth
        restWidth -= DimensionUtil.dp(context, 44f) // 这是两边的间隔
        // This restWidth is the budget handed to the center builders: the total, minus the 44-unit
        // side margins, minus the wider of the description column and the title row. Example: 1000
        // - 44 - max(140, 370) = 586.
        restWidth -= descMaxWidth.coerceAtLeast(titleIconWidth)
        // 角标
        val cornerImage = view.findViewById<ImageView>(R.id.corner_image)
        // The badge is shown only when present. The Glide load is skipped for a finishing or
        // destroyed Activity, but the view is still made visible.
        cardInfo.badge?.let {
            cornerImage.visibility = View.VISIBLE
            if (!isActivityDestroyed(context)) {
                Glide.with(context).load(it).into(cornerImage)
            }
        }
        // 中间内容区
        val centerIconLayout = view.findViewById<ViewGroup>(R.id.center_icon_layout)
        var contentWidth = 0
        // Block data takes precedence. When block is non-null, buildCardList fills the center
        // area; otherwise buildFallbackCard reads the flat CardInfo2 fields. Both return a width,
        // not a height.
        cardInfo.block?.let {
            contentWidth = ColorConfig.buildCardList(
                context,
                centerIconLayout,
                cardInfo.block!!,
                removeMask,
                cardEntity,
                anims,
                isDarkModel,
                restWidth
            )
        } ?: run {
            contentWidth = ColorConfig.buildFallbackCard(
                context,
                centerIconLayout,
                cardInfo,
                removeMask,
                cardEntity,
                anims,
                isDarkModel,
                restWidth
            )
        }
        // Ten units of spacing are added to the center width before the title row budget is
        // recomputed below.
        contentWidth += DimensionUtil.dp(context, 10f)
        // 标题行可用宽度：去掉两边间隔、图标和中间内容区
        restWidth = totalWidth - DimensionUtil.dp(context, 44f) - cbWidth - contentWidth
        // The title row budget now subtracts cbWidth and the padded center width instead of the
        // description width. Example: total 1000, cbWidth 12 + 34 = 46 and center 200 + 10 = 210
        // give 1000 - 44 - 46 - 210 = 700. shouldCheckEllipsis records that the title was forced
        // onto two lines.
        var shouldCheckEllipsis = false
        // Title and tag only. With restWidth 700, title 500 and tag 250, the sum 750 overflows, so
        // the tag is hidden while the title still fits on one line. A title 750 wide would also be
        // narrowed to 700 and allowed two lines.
        if (preTitleWidth == 0 && maxSubWidth == 0) {
            // 只有标题+tag
            if (titleTextWidth + tagWidth > restWidth) {
                // 超出，先不显示tag
                tag.visibility = View.GONE
                // 标题本身超出则换行
                if (titleTextWidth > restWidth) {
                    title.setWidth(restWidth)
                    title.maxLines = 2
                    shouldCheckEllipsis = true
                }
            }
        } else {
            // 前置标题+标题
            val preAndTitleWidth = preTitleWidth + titleTextWidth
            // 前置标题+标题+副标题
            val allTitleWidth = preAndTitleWidth + maxSubWidth
            // With a pre-title or sub-title present, the tag is hidden first. If the titles still
            // overflow, the sub-title is narrowed to what pre-title and title leave; if those two
            // alone overflow, the sub-title is hidden and the title gets what remains after the
            // pre-title. Example: rest 700, pre 41, title 500, sub 200: 741 > 700, so the
            // sub-title width becomes 159.
            if (allTitleWidth + tagWidth > restWidth) {
                // 超出，先不显示tag
                tag.visibility = View.GONE
                if (allTitleWidth > restWidth) {
                    subTitle.setWidth(restWidth - titleTextWidth - preTitleWidth)
                    // 前置标题+标题仍超出，则不显示副标题
                    if (preAndTitleWidth > restWidth) {
                        subTitle.visibility = View.GONE
                        title.setWidth(restWidth - preTitleWidth)
                    }
                }
            }
        }
        // Both descriptions are capped at the title row budget, which replaces the earlier
        // 120-unit cap whether the budget is larger or smaller.
        rect1.setMaxWidth(restWidth)
        rect2.setMaxWidth(restWidth)
        // height is the extra height added to the 65-unit base of the left column. It grows as
        // more text lines are expected.
        var height = 0
        // When the title wraps, each description is limited to one line. 16 is added for the
        // second title line, plus 16 more when both descriptions exist.
        if (shouldCheckEllipsis) {
            height += DimensionUtil.dp(context, 16f)
            // 换行,只能有一行描述
            rect1.maxLines = 1
            rect2.maxLines = 1
            if (null != cardInfo.descOne?.text && null != cardInfo.descTwo?.text) {
                height += DimensionUtil.dp(context, 16f)
            }
        } else {
            if (null != cardInfo.descOne?.text && null != cardInfo.descTwo?.text) {
                // Both descriptions present and the title on one line: start at 10, then add 16
                // for each description whose ellipsized form at restWidth differs from its source
                // text. Example: the first is truncated and the second is not, giving 10 + 16 =
                // 26.
                var desStyleHigh = DimensionUtil.dp(context, 10f)
                // 标题是否有截断
                val desOneTxt =
                    TimeProvider.ellipsize(rect1, restWidth)
                val desTwoTxt =
                    TimeProvider.ellipsize(rect2, restWidth)
                // 第一行描述截断
                if (cardInfo.descOne?.text != desOneTxt) {
                    desStyleHigh += DimensionUtil.dp(context, 16f)
                }
                // 第二行描述
                if (cardInfo.descTwo?.text != desTwoTxt) {
                    desStyleHigh += DimensionUtil.dp(context, 16f)
                }
                height += desStyleHigh
            } else if (null != cardInfo.descOne?.text) {
                // 第一行描述
                val desOneTxt =
                    TimeProvider.ellipsize(rect1, restWidth)
                // A lone description adds 10 only when ellipsizing it at restWidth changes its
                // text.
                if (cardInfo.descOne?.text != desOneTxt) {
                    height += DimensionUtil.dp(context, 10f)
                }
            } else if (null != cardInfo.descTwo?.text) {
                // 第二行描述
                val desTwoTxt =
                    TimeProvider.ellipsize(rect2, restWidth)
                if (cardInfo.descTwo?.text != desTwoTxt) {
                    height += DimensionUtil.dp(context, 10f)
                }
            }
        }
        // 没有描述时，下方补充信息需要的高度
        if (height == 0) {
            // findViewById searches the whole card, so this finds the below-content row filled by
            // the center builders. When that row has children and nothing else added height, 16 is
            // reserved for it.
            val belowLayout = view.findViewById<LinearLayout>(R.id.progress_below_content)
            if (null != belowLayout && belowLayout.childCount > 0) {
                val iconHight = DimensionUtil.dp(context, 16f)
                if (height < iconHight) {
                    height = iconHight
                }
            }
        }
        // Left column height: a type other than 1, including null, gets a fixed 65 plus the extra
        // height. Type 1 switches to WRAP_CONTENT (-2) with 12-unit top and bottom margins, and
        // the computed extra is dropped. Example: two truncated descriptions give 65 + 26 = 91.
        var leftContainer = view.findViewById<View>(R.id.left_container)
        // The left container must sit in a RelativeLayout for this cast to succeed.
        val lp = leftContainer.layoutParams as RelativeLayout.LayoutParams
        val fixHight: Int = if (cardInfo.type == null || cardInfo.type != 1) {
            DimensionUtil.dp(context, 65f) + height
        } else {// 内容换行时高度自适应
            height = -2
            lp.topMargin = DimensionUtil.dp(context, 12f)
            lp.bottomMargin = DimensionUtil.dp(context, 12f)
            height
        }
        lp.height = fixHight
        leftContainer.layoutParams = lp
        return view
    }

    // 图片 + 按钮
    private fun buildActionButtonLayout(context: Context,
                                        cardInfo: CardInfo2,
                                        cardEntity: CardEntity,
                                        maxWidth: Int,
                                        isDarkModel: Boolean): FrameLayout? {
        // Layers an optional 150-wide picture and an end-aligned text button in one FrameLayout.
        // The button carries id content so buildFallbackCard can find and measure it afterwards.
        val viewGroup = FrameLayout(context)
        if (cardInfo.contentPicture != null) {
            val imgView = ImageView(context)
            imgView.scaleType = ImageView.ScaleType.FIT_START
            if (!isActivityDestroyed(context)) {
                Glide.with(context).load(cardInfo.contentPicture).into(imgView)
            }
            val containerLayout = LinearLayout(context)
            containerLayout.orientation = LinearLayout.VERTICAL
            containerLayout.addView(imgView, ViewGroup.LayoutParams(-2, -1))
            viewGroup.addView(containerLayout,
                    ViewGroup.LayoutParams(DimensionUtil.dp(context, 150f), -1))
        }
        val containerLayout = LinearLayout(context)
        containerLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        containerLayout.orientation = LinearLayout.VERTICAL
        val textButton = GlobalTextView(context)
        textButton.id = R.id.content
        textButton.textSize = 14f
        textButton.gravity = Gravity.END
        // Without a background colour, the button may grow past 135: it gets 135 plus two thirds
        // of whatever maxWidth exceeds 135, or just 135 when maxWidth is smaller. Example:
        // maxWidth 300 gives (300 - 135) * 2 / 3 + 135 = 245; maxWidth 100 gives 135.
        val minViewWidth = DimensionUtil.dp(context, 92f)
        val viewWidth = DimensionUtil.dp(context, 135f)

        // 最小宽度的基础上，叠加 2/3 剩余宽度
        if (maxWidth >= viewWidth) {
            textButton.setMaxWidth((maxWidth - viewWidth) * 2 / 3 + viewWidth)
        } else {
            textButton.setMaxWidth(viewWidth)
        }
        textButton.minWidth = minViewWidth
        textButton.maxLines = 3

        // Styling runs before the pill branch, so the pill settings that follow override the
        // gravity, line count and max width chosen above.
        ColorConfig.bindTextStyle(context, textButton, cardInfo.content, isDarkModel)
        // A background colour turns the text into a single-line, centered pill between 92 and 135
        // wide and at least 28 tall. The pill is a rounded GradientDrawable filled with the parsed
        // colour, which is black when the value can't be parsed, and a ColorParser is bound for
        // dark mode.
        if (cardInfo.content?.backgroundColor != null) {
            textButton.gravity = Gravity.CENTER
            textButton.maxLines = 1
            textButton.minHeight = DimensionUtil.dp(context, 28f)
            textButton.minWidth = minViewWidth
            textButton.setMaxWidth(viewWidth)
            // 按钮背景
            val bg = GradientDrawable()
            bg.shape = GradientDrawable.RECTANGLE
            AssitHookUtil.setColor(bg, ColorConfig.parseColorOrDefault(cardInfo.content?.backgroundColor))
            bg.cornerRadius = DimensionUtil.dp(context, 10f).toFloat()
            textButton.background = bg
            DarkModeManager.bindView(textButton, ColorParser(cardInfo, textButton))
        }
        // A click listener is set only when contentUrl is non-null, and the URL is opened from the
        // top Activity rather than this view's context.
        cardInfo.contentUrl?.let { contentUrl ->
            textButton.setOnClickListener {
                openContentUrl(contentUrl, it)
            }
        }
        containerLayout.addView(textButton)
        viewGroup.addView(containerLayout)
        // These RelativeLayout rules centre the block vertically and pin it to the parent's end.
        // The caller's addView passes no params, so these are kept.
        viewGroup.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        return viewGroup
    }

    // 完成状态：结果图片 + 完成文案
    private fun buildSideImageLayout(context: Context,
                                     cardInfo: CardInfo2,
                                     isDarkModel: Boolean,
                                     isPre: Boolean): FrameLayout? {
        // For finishType null or 0, adds an optional 150-wide result picture with id result_image.
        // For every finishType, adds the finishDesc texts stacked in an end-aligned column.
        val viewGroup = FrameLayout(context)
        if (cardInfo.finishType == null || cardInfo.finishType == 0) {
            // 图片
            if (cardInfo.finishPicture != null) {
                val imgView = ImageView(context)
                imgView.id = R.id.result_image
                imgView.scaleType = ImageView.ScaleType.FIT_START
                // The picture starts fully transparent, and buildFallbackCard fades it in through
                // the result_image id.
                imgView.alpha = 0f
                if (!isActivityDestroyed(context)) {
                    Glide.with(context).load(cardInfo.finishPicture).into(imgView)
                }
                val containerLayout = LinearLayout(context)
                containerLayout.orientation = LinearLayout.VERTICAL
                containerLayout.addView(imgView, ViewGroup.LayoutParams(-2, -1))
                viewGroup.addView(containerLayout,
                        ViewGroup.LayoutParams(DimensionUtil.dp(context, 150f), -1))
            }
        }
        val containerLayout = LinearLayout(context)
        containerLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        containerLayout.orientation = LinearLayout.HORIZONTAL

        val rect2Layout = LinearLayout(context)
        rect2Layout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rect2Layout.orientation = LinearLayout.VERTICAL
        // Each finishDesc entry becomes its own text view in the vertical column; a null list
        // leaves the column empty.
        cardInfo.finishDesc?.forEach {
            val textButton = GlobalTextView(context)
            ColorConfig.bindTextStyle(context, textButton, it, isDarkModel)
            val lp = LinearLayout.LayoutParams(-2, -2)
            // 非最后一项增加上边距
            if (it != cardInfo.finishDesc!!.last()) {
                // Every entry that compares unequal to the last entry gets a 3-unit top margin, so
                // the last entry, and any entry equal to it, gets none.
                lp.topMargin = DimensionUtil.dp(context, 3f)
            }
            rect2Layout.addView(textButton, lp)
        }
        containerLayout.addView(rect2Layout)
        viewGroup.addView(containerLayout)
        viewGroup.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }

        return viewGroup
    }

    // 单行文案卡片
    private fun buildSingleRowCard(
        context: Context,
        cardInfo: CardInfo2,
        anims: ArrayList<Animator>,
        isDarkModel: Boolean
    ): ViewGroup {
        // Inflates progress_card_layout and shows only the current row: metric rows for
        // progressType 1, otherwise a horizontal run of texts. A progress bar is drawn only for
        // progressType 0.
        val view =
            LayoutInflater.from(context).inflate(R.layout.progress_card_layout, null) as LinearLayout

        // 单行文案
        val rect1LayoutOfCurrent = view.findViewById<LinearLayout>(R.id.progress_rect1_current)
        if (cardInfo.progressType == 1) {
            cardInfo.currentMetric?.let {
                ColorConfig.bindInfoRows(cardInfo, rect1LayoutOfCurrent, it, context, isDarkModel)
            }
        } else {
            rect1LayoutOfCurrent.orientation = LinearLayout.HORIZONTAL
            cardInfo.currentProgressContent?.forEachIndexed { index, it ->
                val textView = GlobalTextView(context)
                ColorConfig.bindTextStyle(context, textView, it, isDarkModel)
                // Texts after the first are separated from the previous one by 3.5 units of start
                // padding.
                if (index != 0) {
                    textView.setPadding(ScreenUtil.dpToPx(3.5f), 0, 0, 0)
                }
                rect1LayoutOfCurrent.addView(textView, ViewGroup.LayoutParams(-2, -2))
            }
        }
        rect1LayoutOfCurrent.visibility = View.VISIBLE

        // 进度
        if (cardInfo.progressType == 0) {
            val progressBackground = view.findViewById<View>(R.id.progress_background)
            val progressForeground = view.findViewById<View>(R.id.progress_foreground)
            // Bars appear only when all four light and dark colours are present. The light colours
            // are applied now, and PillLeftBinder and PillRightBinder are registered with
            // DarkModeManager for the two bar views.
            if (cardInfo.progressBackgroundColor != null && cardInfo.progressForegroundColor != null && cardInfo.progressBackgroundDarkColor != null && cardInfo.progressForegroundDarkColor != null) {
                progressBackground.visibility = View.VISIBLE
                progressForeground.visibility = View.VISIBLE
                // 背景
                val bg = GradientDrawable()
                bg.shape = GradientDrawable.RECTANGLE
                bg.cornerRadius = DimensionUtil.dp(context, 8f).toFloat()
                AssitHookUtil.setColor(bg, ColorConfig.parseColorOrDefault(cardInfo.progressBackgroundColor))
                progressBackground.background = bg
                DarkModeManager.bindView(
                    progressBackground,
                    PillLeftBinder(bg, cardInfo, progressBackground)
                )
                // 前景
                val fg = GradientDrawable()
                fg.shape = GradientDrawable.RECTANGLE
                fg.cornerRadius = DimensionUtil.dp(context, 8f).toFloat()
                AssitHookUtil.setColor(fg, ColorConfig.parseColorOrDefault(cardInfo.progressForegroundColor))
                progressForeground.background = fg
                DarkModeManager.bindView(
                    progressForeground,
                    PillRightBinder(fg, cardInfo, progressForeground)
                )
            }

            val lastProgress = cardInfo.lastProgress
            val currentProgress = cardInfo.currentProgress
            val currentTotalProgress = cardInfo.currentTotalProgress
            // The foreground width is the share of a 100-unit track, multiplied before the integer
            // division. Example: current 30 of a total of 120 gives 100 * 30 / 120 = 25, and a
            // total of 0 gives 0. All three progress values must be non-null for the width to be
            // set.
            if (lastProgress != null && currentProgress != null && currentTotalProgress != null) {
                // 总长度
                val totalWidth = DimensionUtil.dp(context, 100f)
                // 当前长度
                val currentWidth =
                        if (0 != currentTotalProgress) totalWidth * currentProgress / currentTotalProgress else 0
                // 当前进度
                val layoutParams = progressForeground.getLayoutParams()
                layoutParams.width = currentWidth
                progressForeground.setLayoutParams(layoutParams)
            }
        }
        // 单行文案的下方补充信息
        if (null != cardInfo.progressBelowContent && cardInfo.progressBelowContent!!.isNotEmpty()) {
            val belowLayout = view.findViewById<LinearLayout>(R.id.progress_below_content)
            cardInfo.progressBelowContent?.forEach {
                val textView = GlobalTextView(context)
                ColorConfig.bindTextStyle(context, textView, it, isDarkModel)
                belowLayout.addView(textView, ViewGroup.LayoutParams(-2, -2))
            }
            belowLayout.visibility = View.VISIBLE
        }
        // 停留时长
        val animator = ValueAnimator.ofInt(0, 10)
        // A listener-less 1000 ms ValueAnimator: it changes no view and only takes up time in the
        // caller's list.
        animator.duration = 1000
        anims.add(animator)
        view.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }

        return view
    }

    /**
     * Shows the previous and current values in two rows and queues a 500 ms set that cross-fades
     * from the previous row to the current one. For progress cards the foreground bar also grows
     * from the old share to the new one. The set is added to anims even when its conditions fail
     * and it holds no child animators.
     */
    private fun buildDualRowCard(
        context: Context,
        cardInfo: CardInfo2,
        anims: ArrayList<Animator>,
        isDarkModel: Boolean
    ): ViewGroup {
        // 初始化View
        val view =
            LayoutInflater.from(context).inflate(R.layout.progress_card_layout, null) as LinearLayout
        val rect1LayoutOfLast = view.findViewById<LinearLayout>(R.id.progress_rect1_last)
        val rect1LayoutOfCurrent = view.findViewById<LinearLayout>(R.id.progress_rect1_current)
        // progressType 1 fills both rows from lastMetric and currentMetric through bindInfoRows.
        // Other types add the last and current text runs in horizontal rows, with no padding
        // between texts.
        if (cardInfo.progressType == 1) {
            cardInfo.lastMetric?.let {
                ColorConfig.bindInfoRows(cardInfo, rect1LayoutOfLast, it, context, isDarkModel)
            }
            cardInfo.currentMetric?.let {
                ColorConfig.bindInfoRows(cardInfo, rect1LayoutOfCurrent, it, context, isDarkModel)
            }
        } else {
            rect1LayoutOfLast.orientation = LinearLayout.HORIZONTAL
            rect1LayoutOfCurrent.orientation = LinearLayout.HORIZONTAL
            // 以前进度的文案
            cardInfo.lastProgressContent?.forEach {
                val lastTextView = GlobalTextView(context)
                ColorConfig.bindTextStyle(context, lastTextView, it, isDarkModel)
                rect1LayoutOfLast.addView(lastTextView, ViewGroup.LayoutParams(-2, -2))
            }
            // 当前进度的文案
            cardInfo.currentProgressContent?.forEach {
                val currentTextView = GlobalTextView(context)
                ColorConfig.bindTextStyle(context, currentTextView, it, isDarkModel)
                rect1LayoutOfCurrent.addView(currentTextView, ViewGroup.LayoutParams(-2, -2))
            }
        }

        // 移动上去
        val animatorSet = AnimatorSet()
        if (cardInfo.progressType == 1) {
            // Both metric lists must be non-null for the rows to show. The current row starts
            // transparent; the update listener sets the last row's alpha to 1 - v and the current
            // row's to v, so at v = 0.25 they are 0.75 and 0.25.
            if (cardInfo.lastMetric != null && cardInfo.currentMetric != null) {
                rect1LayoutOfLast.visibility = View.VISIBLE
                rect1LayoutOfLast.alpha = 1f
                rect1LayoutOfCurrent.visibility = View.VISIBLE
                rect1LayoutOfCurrent.alpha = 0f
                val alphaValueAnimator = ValueAnimator.ofFloat(0f, 1f)
                alphaValueAnimator.addUpdateListener { animation: ValueAnimator ->
                    val alphaValue =
                            (animation as ValueAnimator).animatedValue as Float
                    rect1LayoutOfLast.alpha = 1f - alphaValue
                    rect1LayoutOfCurrent.alpha = alphaValue
                }
                val dualAnimList: MutableList<Animator?> = ArrayList()
                dualAnimList.add(alphaValueAnimator)
                // Only when needMoveUpAnime equals 1 do the rows also slide: the old row moves up
                // 70 while the new one rises from 70 below to 0.
                if (cardInfo.needMoveUpAnime != null && cardInfo.needMoveUpAnime == 1) {
                    val offsetY = DimensionUtil.dp(context, 70f).toFloat()
                    val oldTop =
                            ObjectAnimator.ofFloat(rect1LayoutOfLast, "translationY", 0f, -offsetY)
                    dualAnimList.add(oldTop)
                    val oldBom =
                            ObjectAnimator.ofFloat(rect1LayoutOfCurrent, "translationY", offsetY, 0f)
                    dualAnimList.add(oldBom)
                }
                animatorSet.playTogether(dualAnimList)
            }
        } else {
            val progressBackground = view.findViewById<View>(R.id.progress_background)
            val progressForeground = view.findViewById<View>(R.id.progress_foreground)
            if (cardInfo.progressBackgroundColor != null && cardInfo.progressForegroundColor != null && cardInfo.progressBackgroundDarkColor != null && cardInfo.progressForegroundDarkColor != null) {
                progressBackground.visibility = View.VISIBLE
                progressForeground.visibility = View.VISIBLE
                // 背景
                val bg = GradientDrawable()
                bg.shape = GradientDrawable.RECTANGLE
                bg.cornerRadius = DimensionUtil.dp(context, 8f).toFloat()
                AssitHookUtil.setColor(bg, ColorConfig.parseColorOrDefault(cardInfo.progressBackgroundColor))
                progressBackground.background = bg
                DarkModeManager.bindView(
                    progressBackground,
                    PillLeftBinder(bg, cardInfo, progressBackground)
                )
                // 前景
                val fg = GradientDrawable()
                fg.shape = GradientDrawable.RECTANGLE
                fg.cornerRadius = DimensionUtil.dp(context, 8f).toFloat()
                AssitHookUtil.setColor(fg, ColorConfig.parseColorOrDefault(cardInfo.progressForegroundColor))
                progressForeground.background = fg
                DarkModeManager.bindView(
                    progressForeground,
                    PillRightBinder(fg, cardInfo, progressForeground)
                )
            }
            val lastProgress = cardInfo.lastProgress
            val currentProgress = cardInfo.currentProgress
            val currentTotalProgress = cardInfo.currentTotalProgress
            // The old width uses lastProgress against the current total, so the bar starts at the
            // old share and grows to the new one. Example: total 120, last 30 and current 60 give
            // widths 25 then 50, animated together with the cross-fade.
            if (lastProgress != null && currentProgress != null && currentTotalProgress != null) {
                rect1LayoutOfLast.visibility = View.VISIBLE
                rect1LayoutOfLast.alpha = 1f
                rect1LayoutOfCurrent.visibility = View.VISIBLE
                rect1LayoutOfCurrent.alpha = 0f
                // 总长度
                val totalWidth = DimensionUtil.dp(context, 100f)
                // 开始长度
                val oldWidth = if (0 != currentTotalProgress) totalWidth * lastProgress / currentTotalProgress else 0
                // 当前进度
                val layoutParams = progressForeground.getLayoutParams()
                // The foreground is set to the old width right away, so the bar shows the old
                // share until the set starts.
                layoutParams.width = oldWidth
                progressForeground.setLayoutParams(layoutParams)
                val currentWidth = if (0 != currentTotalProgress) totalWidth * currentProgress / currentTotalProgress else 0

                val widthValueAnimator =
                        ValueAnimator.ofInt(oldWidth, currentWidth)
                widthValueAnimator.addUpdateListener { animation: ValueAnimator ->
                    val width = (animation as ValueAnimator).animatedValue as Int
                    val widthParams = progressForeground.getLayoutParams()
                    widthParams.width = width
                    progressForeground.setLayoutParams(widthParams)
                }
                val alphaValueAnimator = ValueAnimator.ofFloat(0f, 1f)
                alphaValueAnimator.addUpdateListener { animation: ValueAnimator ->
                    val alphaValue =
                            (animation as ValueAnimator).animatedValue as Float
                    rect1LayoutOfLast.alpha = 1f - alphaValue
                    rect1LayoutOfCurrent.alpha = alphaValue
                }
                animatorSet.playTogether(alphaValueAnimator, widthValueAnimator)
            }
        }
        // Interpolator and duration are set on the whole set, so they apply to whichever children
        // were added above, even when there are none.
        animatorSet.interpolator = PathInterpolatorCompat
                .create(.35f, 1.18f, .61f, .98f)
        animatorSet.duration = 500
        // The sound depends on finish: true uses crush_common, anything else uses reward_card.
        // PlayerReleaseListener receives the player and is attached to the set.
        val mp = if (cardInfo.finish == true)
            MediaPlayer.create(context, R.raw.crush_common)
        else MediaPlayer.create(context, R.raw.reward_card)
        animatorSet.addListener(PlayerReleaseListener(mp))
        // An 800 ms listener-less ValueAnimator is placed before the set, so in the list the pause
        // comes first and the transition second.
        val animator = ValueAnimator.ofInt(0, 10)
        animator.duration = 800
        anims.add(animator)
        anims.add(animatorSet)
        if (null != cardInfo.progressBelowContent && cardInfo.progressBelowContent!!.isNotEmpty()) {
            val belowLayout = view.findViewById<LinearLayout>(R.id.progress_below_content)
            cardInfo.progressBelowContent?.forEach {
                val textView = GlobalTextView(context)
                ColorConfig.bindTextStyle(context, textView, it, isDarkModel)
                belowLayout.addView(textView, ViewGroup.LayoutParams(-2, -2))
            }
            belowLayout.visibility = View.VISIBLE
        }
        view.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        return view
    }

    // 无模块时的中间内容区：按钮、文案、进度或完成状态，返回内容宽度
    private fun buildFallbackCard(context: Context,
                                  view: ViewGroup,
                                  cardInfo: CardInfo2,
                                  removeMask: Boolean,
                                  cardInfoDesc: CardEntity,
                                  anims: ArrayList<Animator>,
                                  isDarkModel: Boolean,
                                  maxWidth: Int): Int {
        // Checks are tried in order: content, then contentDesc, then finish false, then finish
        // true. A null finish with neither content field adds nothing and returns 0.
        var contentWidth = 0
        if (cardInfo.content != null) {
            // 按钮
            val buttonLayout = ColorConfig.buildActionButtonLayout(context, cardInfo, cardInfoDesc, maxWidth, isDarkModel)
            view.addView(buttonLayout)
            // The picture and the button overlap in one FrameLayout, so the width is the larger of
            // 150 (when a picture is present) and the button's text width, not their sum. Example:
            // a picture and text 120 wide give 150.
            if (cardInfo.contentPicture != null) {
                contentWidth += DimensionUtil.dp(context, 150f)
            }
            // buttonLayout cannot be null here, because buildActionButtonLayout returns its
            // FrameLayout on every path.
            val btn = buttonLayout!!.findViewById<TextView>(R.id.content)
            val rectWidth = ColorConfig.measureTextWidth(btn)
            contentWidth = Math.max(rectWidth, contentWidth)
        } else if (null != cardInfo.contentDesc) {
            // 渐进文案
            val textLayout = ColorConfig.buildIconTextColumn(context, cardInfo, cardInfoDesc, maxWidth, isDarkModel)
            view.addView(textLayout)
            // The text column reports a fixed width of 135, whatever its text.
            contentWidth = DimensionUtil.dp(context, 135f)
        } else if (cardInfo.finish == false) {
            // 未完成状态
            var isSingleRow = false
            // 单行动态文案
            isSingleRow = if (cardInfo.progressType == 1) {
                // A single row is used when nothing changed. For progressType 1 that means a
                // non-null lastMetric equal to currentMetric; otherwise equal lastProgress and
                // currentProgress, where two nulls count as equal. removeMask also forces the
                // single row.
                cardInfo.lastMetric != null && cardInfo.lastMetric == cardInfo.currentMetric
            } else {
                (cardInfo.lastProgress) == (cardInfo.currentProgress)
            }
            val rect = if (removeMask || isSingleRow) ColorConfig.buildSingleRowCard(context, cardInfo, anims, isDarkModel) else ColorConfig.buildDualRowCard(context, cardInfo, anims, isDarkModel)
            view.addView(rect)
            contentWidth += DimensionUtil.dp(context, 135f)
        } else if (cardInfo.finish == true) {
            // 完成状态
            if (removeMask) {
                // With removeMask, the finished state shows only the result layout, with no
                // progress row and no transition.
                val finishLayout = ColorConfig.buildSideImageLayout(context, cardInfo, isDarkModel, true)
                view.addView(finishLayout)
            } else {
                var lastSingle = false
                lastSingle = if (cardInfo.progressType == 1) {
                    cardInfo.lastMetric != null && cardInfo.lastMetric == cardInfo.currentMetric
                } else {
                    (cardInfo.lastProgress) == (cardInfo.currentProgress)
                }
                // Otherwise the progress row is built first, which appends its own animators to
                // anims. The result layout is then added over it and slid in.
                val rect = if (lastSingle) ColorConfig.buildSingleRowCard(context, cardInfo, anims, isDarkModel) else ColorConfig.buildDualRowCard(context, cardInfo, anims, isDarkModel)
                val finishLayout = ColorConfig.buildSideImageLayout(context, cardInfo, isDarkModel, false)
                // The one-slot array carries the picture's fade-in to SlideInListener. The slot
                // stays null when the result layout has no result_image, as happens when
                // finishType is not null or 0 or finishPicture is null.
                val headAlphaAnimator = arrayOfNulls<ObjectAnimator>(1)
                val headView = finishLayout!!.findViewById<View>(R.id.result_image)
                if (headView != null) {
                    headView.alpha = 0f
                    headAlphaAnimator[0] = ObjectAnimator.ofFloat(headView, "alpha", 0f, 1f)
                    headAlphaAnimator[0]!!.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            headView.alpha = 1f
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    headAlphaAnimator[0]!!.setDuration(1000)
                }
                view.addView(rect)
                view.addView(finishLayout)
                // The result layout rises from 70 below while fading in, and the progress row
                // moves up 70, all in one 500 ms set.
                val showY = DimensionUtil.dp(context, 70f).toFloat()
                // 直接空降进来
                val offsetY = ObjectAnimator.ofFloat(finishLayout, "translationY", showY, 0f)
                val alphaAnim = ObjectAnimator.ofFloat(finishLayout, "alpha", 0f, 1f)
                finishLayout!!.alpha = 0f
                val newHideAnim = ObjectAnimator.ofFloat(rect, "translationY", 0f, -showY)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(offsetY, alphaAnim, newHideAnim)
                // finishType 1 picks the dynamic_card_show sound; any other value, including null,
                // picks progress_card.
                val mp = MediaPlayer.create(context,
                        if (cardInfo.finishType != null && cardInfo.finishType == 1) R.raw.dynamic_card_show else R.raw.progress_card)
                animatorSet.addListener(SlideInListener(mp, headAlphaAnimator, rect))
                animatorSet.interpolator = PathInterpolatorCompat
                        .create(.35f, 1.18f, .61f, .98f)
                animatorSet.duration = 500
                // In the list this gives the row's own animators, then a 300 ms listener-less
                // pause, then the slide-in set.
                val animator = ValueAnimator.ofInt(0, 10)
                animator.duration = 300
                anims.add(animator)
                anims.add(animatorSet)
            }
            // Both finished variants report a fixed width of 135.
            contentWidth = DimensionUtil.dp(context, 135f)
        }
        return contentWidth
    }

    /**
     * Fills the center area from block data and returns the widest block as reported by
     * measureCardHeight, which returns widths.
     */
    private fun buildCardList(context: Context,
                              centerIconLayout: ViewGroup,
                              cardInfo: List<CardBlock>,
                              removeMask: Boolean,
                              cardInfoDesc: CardEntity,
                              anims: ArrayList<Animator>,
                              isDarkModel: Boolean,
                              maxWidth: Int): Int {
        var contentHeight = 0
        // removeMask renders only the first block, in its static variant. first() throws on an
        // empty list, so the block list must not be empty here.
        if (removeMask) {
            // 回填显示，直接回到第一个模块
            val firstView = buildCardByType(context, cardInfo.first(), true, anims, isDarkModel, maxWidth)
            if (firstView != null) {
                centerIconLayout.addView(firstView)
                contentHeight = ColorConfig.measureCardHeight(context, firstView, cardInfo.first())
            }
        } else {
            // Each block after the first gets an 800 ms listener-less pause, then a 500 ms slide
            // in which the new block rises 80 and fades in while the previous one moves up 80.
            val cardLength = 800
            cardInfo.forEachIndexed { index, item ->
                if (index != 0) {
                    // 首次渲染的不做动画，后续的做一个动画
                    val animator = ValueAnimator.ofInt(0, 10)
                    animator.duration = cardLength.toLong()
                    anims.add(animator)
                }
                // 卡片模块可能有自定义的动画
                val innerList = ArrayList<Animator>()
                // 渲染卡片指定模块
                val nextView = buildCardByType(context, item, false, innerList, isDarkModel, maxWidth)
                // A block whose type buildCardByType does not know yields null and is skipped,
                // though its pause is already in the list.
                if (null != nextView) {
                    // For blocks after the first, the slide set goes into anims before innerList's
                    // animators, so each block's own animations follow its arrival.
                    if (index != 0) {
                        // The previous block is the last child added, so a skipped block is passed
                        // over and the slide pairs with the last block actually shown.
                        val lastView = centerIconLayout.getChildAt(centerIconLayout.childCount - 1)
                        val offsetY = DimensionUtil.dp(context, 80f).toFloat()
                        val newShowAnim = ObjectAnimator.ofFloat(nextView, "translationY", offsetY, 0f)
                        val alphaAnim = ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f)
                        nextView.alpha = 0f
                        val oldHideAnim = ObjectAnimator.ofFloat(lastView, "translationY", 0f, -offsetY)
                        val animatorSet = AnimatorSet()
                        animatorSet.interpolator = PathInterpolatorCompat.create(.35f, 1.18f, .61f, .98f)
                        animatorSet.playTogether(newShowAnim, alphaAnim, oldHideAnim)
                        // The sound depends on the incoming block: finish true plays
                        // progress_card, otherwise dynamic_card_show.
                        val mpSlide = MediaPlayer.create(context,
                                if (item.finish == true) R.raw.progress_card else R.raw.dynamic_card_show)
                        animatorSet.addListener(SlideOutListener(mpSlide, lastView, centerIconLayout))
                        animatorSet.duration = 500
                        anims.add(animatorSet)
                    }
                    // 增加动画
                    anims.addAll(innerList)
                    centerIconLayout.addView(nextView)
                    // Widths are compared block by block. Example: blocks 120, 200 and 90 wide
                    // give 200.
                    val height = ColorConfig.measureCardHeight(context, nextView, item)
                    if (height > contentHeight) {
                        contentHeight = height
                    }
                }
            }
        }
        return contentHeight
    }

    //模块切换
    private fun buildCardByType(context: Context, cardBlock: CardBlock, removeMask: Boolean, anims: ArrayList<Animator>, isDarkModel: Boolean, maxWidth: Int): ViewGroup? {
        // Maps blockType 1 to 5 to the CameraHelper builders, and any other value to null. Type 3
        // uses buildTypeThreeFull when removeMask is set or nothing changed, and
        // buildTypeThreeCompact otherwise. "Nothing changed" means non-null equal metric lists for
        // progressType 1, or equal progress values for other types. Only type 3 receives anims,
        // and only types 4 and 5 receive maxWidth.
        return when (cardBlock.blockType) {
            1 -> CameraHelper.buildTypeOne(context, cardBlock, isDarkModel)
            2 -> CameraHelper.buildTypeTwo(context, cardBlock, isDarkModel)
            3 -> {
                var isSingleRow = true
                if (cardBlock.progressType == 1) {
                    isSingleRow = cardBlock.lastMetric != null && cardBlock.lastMetric == cardBlock.currentMetric
                } else {
                    isSingleRow = cardBlock.lastProgress == cardBlock.currentProgress
                }
                if (removeMask || isSingleRow) CameraHelper.buildTypeThreeFull(context, cardBlock, anims, isDarkModel) else CameraHelper.buildTypeThreeCompact(context, cardBlock, anims, isDarkModel)
            }
            4 -> CameraHelper.buildTypeFour(context, cardBlock, maxWidth, isDarkModel)
            5 -> CameraHelper.buildTypeFive(context, cardBlock, maxWidth, isDarkModel)
            else -> null
        }
    }

    // 图片 + 文案列表
    private fun buildIconTextColumn(context: Context,
                                    cardInfo: CardInfo2,
                                    cardInfoDesc: CardEntity,
                                    maxWidth: Int,
                                    isDarkModel: Boolean): FrameLayout? {
        // Adds an optional 150-wide picture plus the contentDesc texts. contentDescDirection null
        // or 0 lays the texts out in a row; any other value stacks them.
        val viewGroup = FrameLayout(context)
        // 图片
        if (cardInfo.contentPicture != null) {
            val imgView = ImageView(context)
            imgView.scaleType = ImageView.ScaleType.FIT_START
            if (!isActivityDestroyed(context)) {
                Glide.with(context).load(cardInfo.contentPicture).into(imgView)
            }
            val containerLayout = LinearLayout(context)
            containerLayout.orientation = LinearLayout.VERTICAL
            containerLayout.addView(imgView, ViewGroup.LayoutParams(-2, -1))
            viewGroup.addView(containerLayout,
                    ViewGroup.LayoutParams(DimensionUtil.dp(context, 150f), -1))
        }
        val containerLayout = LinearLayout(context)
        containerLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        if (cardInfo.contentDescDirection == null || cardInfo.contentDescDirection == 0) {
            containerLayout.orientation = LinearLayout.HORIZONTAL
        } else {
            containerLayout.orientation = LinearLayout.VERTICAL
        }
        cardInfo.contentDesc?.forEach {
            val textButton = GlobalTextView(context)
            ColorConfig.bindTextStyle(context, textButton, it, isDarkModel)
            containerLayout.addView(textButton, ViewGroup.LayoutParams(-2, -2))
        }
        viewGroup.addView(containerLayout)
        viewGroup.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        return viewGroup
    }

    // 组合测量宽度
    private fun measureCardHeight(context: Context,
                                  view: ViewGroup,
                                  cardBlock: CardBlock): Int {
        // Returns a width for the block type. Type 1: the button text plus 16, at least 92.
        // Example: text 60 gives 76, which is raised to 92.
        if (cardBlock.blockType == 1) {
            val btn = view.findViewById<TextView>(R.id.content)
            if (null != btn) {
                val textWidth =
                        ColorConfig.measureTextWidth(btn) + DimensionUtil.dp(context, 16f)
                val minWidth = DimensionUtil.dp(context, 92f)
                return if (textWidth < minWidth) minWidth else textWidth
            }
        } else if (cardBlock.blockType == 2) {
            // Type 2 walks the direct TextView children of content_layout. Widths add up in the
            // default row layout, and the widest wins when the texts are stacked. Example: texts
            // 50 and 70 give 120 in a row and 70 when stacked.
            val all = view.findViewById<ViewGroup>(R.id.content_layout)
            if (null != all) {
                var width = 0
                for (child in all.children) {
                    if (child is TextView) {
                        val textWidth: Int = ColorConfig.measureTextWidth(child)
                        // 默认左右排列
                        if (cardBlock.contentDescDirection == null || cardBlock.contentDescDirection == 0) {
                            width += textWidth
                        } else {
                            if (textWidth > width) {
                                width = textWidth
                            }
                        }
                    }
                }
                return width
            }
        } else if (cardBlock.blockType == 4) {
            val btn = view.findViewById<TextView>(R.id.content)
            if (null != btn) {
                return ColorConfig.measureTextWidth(btn)
            }
        } else if (cardBlock.blockType == 5) {
            val image = cardBlock.contentIcon
            // Type 5: the icon counts its declared width, 24 when that width is null, and 0 when
            // there is no icon. Positions 2 and 3 take the wider of icon and text; other positions
            // add them. Example: icon 24 and text 80 give 80 for position 2 and 104 for position
            // 1.
            val iconWidth = if (image != null) image.width ?: 24 else 0
            val btn = view.findViewById<TextView>(R.id.content)
            val textWidth = if (null != btn) ColorConfig.measureTextWidth(btn) else 0
            // 图标在上下时取较宽者，否则左右相加
            return if (cardBlock.iconPosition == 2 || cardBlock.iconPosition == 3) {
                Math.max(iconWidth, textWidth)
            } else {
                iconWidth + textWidth
            }
        }
        // Any other type, or a type whose expected view is missing, falls back to 135.
        return DimensionUtil.dp(context, 135f)
    }

    /**
     * Appends one horizontal row per MetricInfo to the target layout, which is turned into a
     * vertical, end-aligned column.
     */
    private fun bindInfoRows(cardInfo: CardInfo2,
                             rect1LayoutOfCurrent: LinearLayout,
                             infoList: List<MetricInfo>,
                             context: Context,
                             isDarkModel: Boolean) {
        // Runs only when the card's currentMetric is non-null, whichever list is passed as
        // infoList, so a call made for lastMetric also depends on currentMetric.
        cardInfo.currentMetric?.let {
            rect1LayoutOfCurrent.orientation = LinearLayout.VERTICAL
            rect1LayoutOfCurrent.gravity = Gravity.END
            infoList.forEach { metric ->
                val rowLayout = LinearLayout(context)
                // A row starts with an optional 10 by 10 icon. It is loaded with Glide (skipped
                // for a finishing Activity) and bound for dark mode with both icon URLs.
                metric.icon?.let { icon ->
                    val iconView = ImageView(context)
                    iconView.layoutParams = LinearLayout.LayoutParams(ScreenUtil.dpToPx(10f), ScreenUtil.dpToPx(10f)).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    iconView.scaleType = ImageView.ScaleType.FIT_XY
                    if (!isActivityDestroyed(context)) {
                        Glide.with(context).load(icon).into(iconView)
                    }
                    DarkModeManager.bindView(
                        iconView,
                        ImageTintState(iconView, metric.icon, metric.darkIcon)
                    )
                    rowLayout.addView(iconView)
                }
                metric.contentDesc?.forEachIndexed { index, content ->
                    val textButton = GlobalTextView(context)
                    // The first text gets 4 units of start padding to set it apart from the icon.
                    // Later texts get none, so the texts in a row touch.
                    if (index == 0) {
                        textButton.setPadding(ScreenUtil.dpToPx(4f), 0, 0, 0)
                    } else {
                        textButton.setPadding(0, 0, 0, 0)
                    }
                    ColorConfig.bindTextStyle(context, textButton, content, isDarkModel)
                    rowLayout.addView(textButton, ViewGroup.LayoutParams(-2, -2))
                }
                rect1LayoutOfCurrent.addView(rowLayout, ViewGroup.LayoutParams(-2, -2))
            }
        }
    }

    /**
     * 测量多行文本中最宽一行的宽度
     */
    fun measureTextWidth(textView: TextView): Int {
        // measure(0, 0) measures with UNSPECIFIED specs so the TextView builds its Layout. A max
        // width and line limits set on the view still decide where lines break.
        textView.measure(0, 0)
        val layout = textView.layout
        val text = textView.text.toString()
        val lineCount = textView.lineCount
        var width = 0.0f
        var row = 0

        for (i in 0 until lineCount) {
            val ltr = layout.getLineEnd(i)
            val line = text.substring(row, ltr)
            val lineWidth = textView.getPaint().measureText(line)
            if (lineWidth > width) {
                width = lineWidth
            }
            row = ltr
        }
        // The float width is truncated toward zero, not rounded.
        return width.toInt()
    }

    fun isActivityDestroyed(context: Context): Boolean {
        // Only an Activity context can report finishing or destroyed; any other Context returns
        // false. Callers use this to skip Glide.with, which rejects a destroyed Activity.
        return if (context is Activity) {
            context.isFinishing || context.isDestroyed
        } else false
    }

    fun bindTextStyle(context: Context,
                      textView: GlobalTextView,
                      contentInfo: ContentInfo?,
                      isDarkModel: Boolean) {
        // A null ContentInfo hides the view and applies no other styling.
        if (null == contentInfo) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        // Null text keeps whatever the view already shows, while the rest of the styling still
        // applies.
        if (contentInfo.text != null) {
            textView.text = contentInfo.text
        }
        // The size is halved and applied in dp. Example: 28 gives 14 and 27 gives 13.5.
        val size = contentInfo.size
        if (size != null) {
            // 下发字号除以2后按 dp 设置
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toInt() / 2.0f)
        }
        val bold = contentInfo.bold
        val italic = contentInfo.italic
        // bold and italic each count only when equal to 1. One of four font style codes is chosen,
        // and having both flags takes precedence over either flag alone.
        if (bold == 1 && italic == 1) {
            textView.setFontStyle(0xA0)
        } else if (bold == 1) {
            textView.setFontStyle(0x20)
        } else if (italic == 1) {
            textView.setFontStyle(0x84)
        } else {
            textView.setFontStyle(0x04)
        }
        if (contentInfo.color != null) {
            textView.setTextColor(ColorConfig.parseColorOrDefault(contentInfo.color))
        }
        // A background colour is applied only when the view's current background is a
        // GradientDrawable; otherwise it is ignored.
        if (contentInfo.backgroundColor != null) {
            val background = textView.background
            if (background is GradientDrawable) {
                AssitHookUtil.setColor(background, ColorConfig.parseColorOrDefault(contentInfo.backgroundColor))
            }
        }
        // TextColorBinder is registered for every non-null ContentInfo, so dark-mode handling is
        // bound even when no colour was given.
        DarkModeManager.bindView(textView, TextColorBinder(contentInfo, textView))
    }

    private fun openContentUrl(contentUrl: String, view: View) {
        // Builds a router from the URL and opens it on the top Activity that ActivityRouter
        // reports.
        RouterFacade.getRouter(contentUrl).open(ActivityRouter.getInstance().getTopActivity())
    }

    fun parseColorOrDefault(hex: String?): Int {
        var defaultColor = Color.BLACK
        // Null input, or text that Color.parseColor rejects after surrounding whitespace is
        // trimmed, yields black.
        return if (hex != null) {
            try {
                Color.parseColor(hex.trim())
            } catch (e: Exception) {
                defaultColor
            }
        } else defaultColor
    }

}

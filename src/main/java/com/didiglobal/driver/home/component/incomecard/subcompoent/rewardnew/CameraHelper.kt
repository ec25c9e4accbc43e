package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.animation.PathInterpolatorCompat
import app.darkmode.DarkModeManager
import app.driver.proxy.ActivityRouter
import app.hourly.model.CardBlock
import app.hourly.model.ContentInfo
import app.hourly.model.MetricInfo
import app.image.DimensionUtil
import app.image.ImageLoadHelper
import app.router.RouterFacade
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.home.R
import com.didiglobal.ui.text.GlobalTextView
import themestate.ImageTintState

/**
 * The center blocks of a reward card (CardInfo2.block), one builder per block type, as
 * ColorConfig.buildCardByType picks them: 1 a button, 2 a column of texts, 3 a progress (full: the
 * current value; compact: the last value giving way to the current one), 4 a long text, 5 a text
 * with an icon. Each sits at the end of the card, vertically centred; the texts that
 * ColorConfig.measureCardHeight measures carry R.id.content (R.id.content_layout for type 2).
 */
object CameraHelper {

    /** A button (the block's button) that opens the block's button_url, a pill when it has a background colour. */
    fun buildTypeOne(context: Context, cardBlock: CardBlock, isDarkModel: Boolean): ViewGroup {
        val button = GlobalTextView(context)
        button.id = R.id.content
        button.gravity = Gravity.CENTER
        button.maxLines = 1
        button.minWidth = DimensionUtil.dp(context, 92f)
        button.minHeight = DimensionUtil.dp(context, 28f)
        ColorConfig.bindTextStyle(context, button, cardBlock.button, isDarkModel)
        cardBlock.button?.backgroundColor?.let {
            val bg = GradientDrawable()
            bg.cornerRadius = DimensionUtil.dp(context, 10f).toFloat()
            button.background = bg
            DarkModeManager.bindView(button, PillColor(bg, it, cardBlock.button?.backgroundDarkColor ?: it).also { c -> c.deactivate() })
        }
        cardBlock.buttonUrl?.let { url ->
            button.setOnClickListener { RouterFacade.getRouter(url).open(ActivityRouter.getInstance().getTopActivity()) }
        }
        return atEnd(wrap(context, button))
    }

    /** The block's texts, side by side or (content_desc_direction not 0) one under another. */
    fun buildTypeTwo(context: Context, cardBlock: CardBlock, isDarkModel: Boolean): ViewGroup {
        val column = texts(context, cardBlock.contentDesc, isDarkModel)
        column.id = R.id.content_layout
        column.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        if (cardBlock.contentDescDirection != null && cardBlock.contentDescDirection != 0) {
            column.orientation = LinearLayout.VERTICAL
        }
        return atEnd(wrap(context, column))
    }

    /** The current progress alone, then a 1000 ms hold. */
    fun buildTypeThreeFull(context: Context, cardBlock: CardBlock, anims: ArrayList<Animator>, isDarkModel: Boolean): ViewGroup {
        val view = progress(context, cardBlock, false, isDarkModel)
        anims.add(ValueAnimator.ofInt(0, 10).setDuration(1000))
        return view
    }

    /** The last progress, and after an 800 ms hold the current one fading in as the bar grows to it. */
    fun buildTypeThreeCompact(context: Context, cardBlock: CardBlock, anims: ArrayList<Animator>, isDarkModel: Boolean): ViewGroup {
        val view = progress(context, cardBlock, true, isDarkModel)
        val last = view.findViewById<View>(R.id.progress_rect1_last)
        val current = view.findViewById<View>(R.id.progress_rect1_current)
        val bar = view.findViewById<View>(R.id.progress_foreground)
        val swap = ValueAnimator.ofFloat(0f, 1f)
        swap.addUpdateListener {
            val value = it.animatedValue as Float
            last.alpha = 1f - value
            current.alpha = value
        }
        val set = AnimatorSet()
        val total = cardBlock.currentTotalProgress
        if (cardBlock.progressType != 1 && total != null && total != 0) {
            val width = DimensionUtil.dp(context, 100f)
            val grow = ValueAnimator.ofInt(width * (cardBlock.lastProgress ?: 0) / total,
                    width * (cardBlock.currentProgress ?: 0) / total)
            grow.addUpdateListener {
                bar.layoutParams = bar.layoutParams.apply { this.width = it.animatedValue as Int }
            }
            set.playTogether(swap, grow)
        } else {
            set.play(swap)
        }
        set.interpolator = PathInterpolatorCompat.create(.35f, 1.18f, .61f, .98f)
        set.duration = 500
        anims.add(ValueAnimator.ofInt(0, 10).setDuration(800))
        anims.add(set)
        return view
    }

    /** The long text, at most three lines within maxWidth. */
    fun buildTypeFour(context: Context, cardBlock: CardBlock, maxWidth: Int, isDarkModel: Boolean): ViewGroup {
        val text = GlobalTextView(context)
        text.id = R.id.content
        text.gravity = Gravity.END
        text.maxLines = 3
        text.maxWidth = maxWidth
        ColorConfig.bindTextStyle(context, text, cardBlock.contentLong, isDarkModel)
        return atEnd(wrap(context, text))
    }

    /**
     * The text with its icon (width and height in dp, 24 when unset): icon_position 1 puts the icon
     * after the text, 2 above it, 3 below it, any other before it.
     */
    fun buildTypeFive(context: Context, cardBlock: CardBlock, maxWidth: Int, isDarkModel: Boolean): ViewGroup {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        val position = cardBlock.iconPosition ?: 0
        row.orientation = if (position == 2 || position == 3) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val text = GlobalTextView(context)
        text.id = R.id.content
        text.maxWidth = maxWidth
        ColorConfig.bindTextStyle(context, text, cardBlock.content, isDarkModel)
        row.addView(text, LinearLayout.LayoutParams(-2, -2))
        cardBlock.contentIcon?.let { icon ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoadHelper.loadNoAnimation(context, image, icon.icon)
            DarkModeManager.bindView(image, ImageTintState(image, icon.icon, icon.darkIcon))
            val size = LinearLayout.LayoutParams(DimensionUtil.dp(context, (icon.width ?: 24).toFloat()),
                    DimensionUtil.dp(context, (icon.height ?: 24).toFloat()))
            row.addView(image, if (position == 1 || position == 3) 1 else 0, size)
        }
        return atEnd(wrap(context, row))
    }

    private fun progress(context: Context, cardBlock: CardBlock, withLast: Boolean, isDarkModel: Boolean): ViewGroup {
        val view = LayoutInflater.from(context).inflate(R.layout.progress_card_layout, null) as ViewGroup
        val last = view.findViewById<LinearLayout>(R.id.progress_rect1_last)
        val current = view.findViewById<LinearLayout>(R.id.progress_rect1_current)
        if (cardBlock.progressType == 1) {
            rows(context, current, cardBlock.currentMetric, isDarkModel)
            if (withLast) rows(context, last, cardBlock.lastMetric, isDarkModel)
        } else {
            current.orientation = LinearLayout.HORIZONTAL
            current.addTexts(context, cardBlock.currentProgressContent, isDarkModel)
            if (withLast) {
                last.orientation = LinearLayout.HORIZONTAL
                last.addTexts(context, cardBlock.lastProgressContent, isDarkModel)
            }
            val background = view.findViewById<View>(R.id.progress_background)
            val foreground = view.findViewById<View>(R.id.progress_foreground)
            pill(context, background, cardBlock.progressBackgroundColor, cardBlock.progressBackgroundDarkColor)
            pill(context, foreground, cardBlock.progressForegroundColor, cardBlock.progressForegroundDarkColor)
            val total = cardBlock.currentTotalProgress
            val shown = (if (withLast) cardBlock.lastProgress else cardBlock.currentProgress) ?: 0
            if (total != null && total != 0) {
                foreground.layoutParams = foreground.layoutParams.apply {
                    width = DimensionUtil.dp(context, 100f) * shown / total
                }
            }
        }
        current.visibility = View.VISIBLE
        if (withLast) {
            last.visibility = View.VISIBLE
            current.alpha = 0f
        }
        if (!cardBlock.progressBelowContent.isNullOrEmpty()) {
            val below = view.findViewById<LinearLayout>(R.id.progress_below_content)
            below.addTexts(context, cardBlock.progressBelowContent, isDarkModel)
            below.visibility = View.VISIBLE
        }
        return atEnd(view)
    }

    /** A progress track or fill, shown only with both its colours. */
    private fun pill(context: Context, view: View, color: String?, darkColor: String?) {
        if (color == null || darkColor == null) {
            return
        }
        val drawable = GradientDrawable()
        drawable.cornerRadius = DimensionUtil.dp(context, 8f).toFloat()
        view.background = drawable
        view.visibility = View.VISIBLE
        DarkModeManager.bindView(view, PillColor(drawable, color, darkColor).also { it.deactivate() })
    }

    /** One row a metric: its icon, then its texts. */
    private fun rows(context: Context, layout: LinearLayout, metrics: List<MetricInfo>?, isDarkModel: Boolean) {
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.END
        metrics?.forEach { metric ->
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER_VERTICAL
            metric.icon?.let {
                val icon = ImageView(context)
                val size = DimensionUtil.dp(context, 10f)
                ImageLoadHelper.loadNoAnimation(context, icon, it)
                DarkModeManager.bindView(icon, ImageTintState(icon, it, metric.darkIcon))
                row.addView(icon, LinearLayout.LayoutParams(size, size))
            }
            row.addTexts(context, metric.contentDesc, isDarkModel)
            layout.addView(row, ViewGroup.LayoutParams(-2, -2))
        }
    }

    private fun texts(context: Context, contents: List<ContentInfo>?, isDarkModel: Boolean): LinearLayout =
            LinearLayout(context).apply { addTexts(context, contents, isDarkModel) }

    private fun LinearLayout.addTexts(context: Context, contents: List<ContentInfo>?, isDarkModel: Boolean) {
        contents?.forEach {
            val text = GlobalTextView(context)
            ColorConfig.bindTextStyle(context, text, it, isDarkModel)
            addView(text, ViewGroup.LayoutParams(-2, -2))
        }
    }

    private fun wrap(context: Context, child: View): FrameLayout {
        val frame = FrameLayout(context)
        frame.addView(child, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        return frame
    }

    private fun <T : ViewGroup> atEnd(view: T): T {
        view.layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        return view
    }

    /** A drawable's colour (set at once by deactivate), the dark one while the dark theme is on. */
    private class PillColor(
        private val drawable: GradientDrawable,
        private val color: String,
        private val darkColor: String
    ) : DarkModeManager.ThemeAction() {
        override fun deactivate() {
            AssitHookUtil.setColor(drawable, ColorConfig.parseColorOrDefault(color))
        }

        override fun apply() {
            AssitHookUtil.setColor(drawable, ColorConfig.parseColorOrDefault(darkColor))
        }
    }
}

/*
 * Renders one reward-dispatch entry as a card item for a RecyclerView. bind parses the item's JSON
 * payload into a drawer card and skips the work when the card equals the last one bound. Otherwise
 * it paints light and dark gradients, sets up the action button by dispatch status, and fills the
 * banner, title and content text. Plain text goes through setContentTextView. Content with a jump
 * URL is built by applyIconText and appendTrailingIcon with a tinted arrow, and DarkModeCallback
 * rebuilds it on theme changes. Button taps either request a dispatch action, answered by
 * RequestCallback, or start map navigation; tapping the card opens the jump URL.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.rewarddispatch

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.darkmode.DarkModeManager
import app.heatmap.model.TextInfo
import app.home.banner.RollbackFlags
import app.map.nav.MapNavigator
import styling.ViewStyler
import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.driver.util.HtmlTextUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import driver.support.LoadingManager
import tech.alsanix.adapter.GsonHolder
import ui.DispatchApi
import ui.extensions.dpToPx
import ui.theme.ThemeUtils

class RewardDispatchCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var cardBackground: View? = null
    private var bannerView: GlobalTextView? = null
    private var titleView: GlobalTextView? = null
    private var contentView: GlobalTextView? = null
    private var actionButton: GlobalTextView? = null
    /**
     * The last card that was fully bound. bind compares each new card with it using ==. On a match
     * it returns early, so the existing views and listeners stay as they are.
     */
    private var lastDrawerCard: RewardDispatchInfo.DrawerCard? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.reward_dispatch_card, this)

        // RecyclerView layout params with 12dp side margins and 8dp top and bottom margins, so the
        // card carries its own spacing when a RecyclerView parent keeps these params.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            val horizontalMargin = ScreenUtil.dpToPx(12f)
            val verticalMargin = ScreenUtil.dpToPx(8f)
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }

        cardBackground = findViewById(R.id.view_background)
        bannerView = findViewById(R.id.tv_banner1)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        actionButton = findViewById(R.id.btn_action)

        // Base rounded background with an 18dp radius, plus a 4dp frame. The dark-mode binding
        // further down registers a separate background with a 24dp radius.
        background = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.common_color_bg_mask_2),
            dpToPx(18f).toFloat()
        )

        ViewStyler.setFrameColor(
            this,
            DimenResolver.dpToPx(4),
            ResourceColors.getColor(R.color.common_color_font_mask_2)
        )

        // actionButton is dereferenced with !!, so construction throws unless the layout contains
        // btn_action. Its light background uses common_nbu_color, and its dark binding uses the
        // theme_color attribute.
        actionButton!!.setBackground(
            DrawableUtils.createRoundRectDrawable(
                getResources().getColor(R.color.common_nbu_color),
                ScreenUtil.dpToPx(10f).toFloat()
            )
        )
        val actionColor = ThemeUtils.getThemeColor(context, R.attr.theme_color)
        DarkModeManager.bindView(
            actionButton!!,
            BackgroundDrawableState(
                actionButton!!,
                DrawableUtils.createRoundRectDrawable(actionColor, ScreenUtil.dpToPx(10f).toFloat())
            )
        )
        DarkModeManager.bindView(
            this,
            BackgroundDrawableState(this, DrawableUtils.createRoundRectDrawable(ResourceColors.getColor(R.color.common_color_dark_bg_primary), ScreenUtil.dpToPx(24f).toFloat()))
        )
    }

    /**
     * Returns true only when the payload yields no drawer card or the card's title text is empty;
     * in that case the views are left untouched. An unchanged card and a freshly bound card both
     * return false.
     */
    fun bind(dispatchInfoModel: DispatchInfoModel.DispatchInfo): Boolean {
        val rewardDispatchInfo = GsonHolder.getGson().fromJson(dispatchInfoModel.data, RewardDispatchInfo::class.java)
        val drawerCard = rewardDispatchInfo?.drawerCard

        if (drawerCard == null || TextUtils.isEmpty(drawerCard.title.text)) {
            return true
        }
        // Runs for every usable card, including one identical to the last, because it comes before
        // the duplicate check.
        RollbackFlags.setPendingRequestSource("dispatch_need_refresh")
        if (drawerCard == lastDrawerCard) {
            return false
        }

        lastDrawerCard = drawerCard
        // The position is parsed here, before any click listener can read positionLatLng for
        // navigation.
        rewardDispatchInfo?.parsePosition()
        DispatchTracker.trackCardSwitch(rewardDispatchInfo.recomId, rewardDispatchInfo.dispatchStatus)

        // Colour strings go through parseColorOrDefault, so a missing or malformed value falls
        // back to that helper's default instead of failing the bind.
        val lightDrawable: GradientDrawable = DrawableUtils.createGradientDrawable(
            intArrayOf(
                ColorUtil.parseColorOrDefault(drawerCard.startColor),
                ColorUtil.parseColorOrDefault(drawerCard.endColor)
            ),
            GradientDrawable.Orientation.TOP_BOTTOM,
            dpToPx(18f).toFloat()
        )
        cardBackground?.background = lightDrawable
        val darkDrawable = DrawableUtils.createGradientDrawable(
            intArrayOf(
                ColorUtil.parseColorOrDefault(drawerCard.darkBeginColor),
                ColorUtil.parseColorOrDefault(drawerCard.darkEndColor)
            ),
            GradientDrawable.Orientation.TOP_BOTTOM,
            ScreenUtil.dpToPx(24f).toFloat()
        )
        // The theme action switches between the two gradients built for this card. Both drawables
        // are captured, so later theme switches show this card's colours.
        cardBackground?.let {
            DarkModeManager.bindView(it, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    cardBackground?.background = darkDrawable
                }

                override fun deactivate() {
                    cardBackground?.background = lightDrawable
                }
            })
        }

        // Status 1 offers a dispatch request and status 2 offers navigation, both with the
        // payload's button text. Any other value hides the button and clears its text, so a
        // rebound card shows no leftover action.
        when (rewardDispatchInfo.dispatchStatus) {
            1 -> {
                actionButton?.visibility = View.VISIBLE
                actionButton?.text = drawerCard.button?.text
                actionButton?.setOnClickListener {
                    // A loading indicator is shown before the request. RequestCallback dismisses
                    // it on both success and failure.
                    LoadingManager.getInstance().showForResource(context, false, 0)
                    DispatchApi.fetchDispatchAction(rewardDispatchInfo.recomId, 1, RequestCallback())
                    DispatchTracker.trackCardShow(rewardDispatchInfo.recomId, "participation")
                }
            }

            2 -> {
                actionButton?.visibility = View.VISIBLE
                actionButton?.text = drawerCard.button?.text
                actionButton?.setOnClickListener {
                    DispatchTracker.trackCardShow(rewardDispatchInfo.recomId, "navigation")
                    // The cast requires the card's context to be a FragmentActivity; any other
                    // context type throws here when the button is tapped.
                    MapNavigator.startNavWithSource((context as FragmentActivity), rewardDispatchInfo.positionLatLng, rewardDispatchInfo.name, "")
                }
            }

            else -> {
                actionButton?.visibility = View.GONE
                actionButton?.text = null
            }
        }

        bannerView?.let {
            setContentTextView(context, it, drawerCard.banner)
        }
        titleView?.let {
            setContentTextView(context, it, drawerCard.title)
        }
        // With a jump URL, the content gets the trailing arrow icon and a theme action that
        // rebuilds it in matching colours. Without one, the content is styled the same way as the
        // banner and title.
        contentView?.let { textView ->
            if (!TextUtils.isEmpty(drawerCard.jumpUrl)) {
                textView.visibility = View.VISIBLE
                applyIconText(drawerCard, false)
                DarkModeManager.bindView(textView, DarkModeCallback(textView, drawerCard, this))
            } else {
                setContentTextView(context, textView, drawerCard.content)
            }
        }

        // Opens the card's jumpUrl in a web view and tracks the click with the recommendation id
        // and the current dispatch status.
        setOnClickListener {
            val cardDetailUrl = drawerCard.jumpUrl
            WebUtils.openWebView(context, cardDetailUrl, false)
            DispatchTracker.trackCardDetailClick(rewardDispatchInfo.recomId, rewardDispatchInfo.dispatchStatus)
        }
        return false
    }


    /**
     * Handles the dispatch-action response. The loader is dismissed first in both paths. Only a
     * non-null body with errno 0 posts the refresh event; any other body, and any failure, shows
     * its error message as a warning, which is null when absent.
     */
    class RequestCallback : ResponseCallback<DispatchInfoModel?>{
        override fun onFailure(errno: String?, error: NBaseResponse?) {
            LoadingManager.getInstance().dismiss()
            ToastUtil.showWarning(error?.errmsg)
        }

        override fun onSuccess(errno: String?, data: DispatchInfoModel?) {
            LoadingManager.getInstance().dismiss()
            if (data != null && data.errno == 0) {
                RollbackFlags.postEventSimple(false, true, "reward_dispatch_ck")
            } else {
                ToastUtil.showWarning(data?.errmsg)
            }
        }

    }

    /**
     * Hides the view when the TextInfo is null or its text is blank. Otherwise it sets the text,
     * size, font style and light and dark colours from the TextInfo.
     */
    fun setContentTextView(
        context: Context, textView: GlobalTextView,
        textInfo: TextInfo?
    ) {
        if (textInfo == null || textInfo.text.isNullOrBlank()) {
            textView.visibility = GONE
            return
        }
        textView.visibility = VISIBLE
        // A non-empty highlight colour turns the text into bold coloured HTML via HtmlTextUtils,
        // which Html.fromHtml then parses; otherwise the raw text is shown.
        val spannable = if (textInfo.highLightColor.isNullOrEmpty()) {
            textInfo.text
        } else {
            val rawText = HtmlTextUtils.toBoldColorHtml(textInfo.text!!, textInfo.highLightColor!!)
            Html.fromHtml(rawText)
        }

        textView.text = spannable
        // The payload size is halved: a size of 28 becomes 14, passed to the textSize setter,
        // which uses SP units.
        textView.textSize = textInfo.size / 2F
        // The bold and italic flags (1 means on) pick one of four font style codes. Having both
        // flags set takes precedence over either one alone.
        if (textInfo.bold == 1 && textInfo.italic == 1) {
            textView.setFontStyle(160)
        } else if (textInfo.bold == 1) {
            textView.setFontStyle(32)
        } else if (textInfo.italic == 1) {
            textView.setFontStyle(132)
        } else {
            textView.setFontStyle(4)
        }

        textView.setTextColor(ColorUtil.parseColorOrDefault(textInfo.color))
        // The light colour is applied now, and the dark colour is registered with DarkModeManager
        // for the dark theme.
        DarkModeManager.bindView(textView, TextColorState(textView, ColorUtil.parseColorOrDefault(textInfo.darkColor)))
    }


    /**
     * Theme action for content that has a trailing icon. It resets the text colour and rebuilds
     * the whole span through the owning card, so the icon tint follows the theme.
     */
    class DarkModeCallback(private val view: GlobalTextView, private val drawerCard: RewardDispatchInfo.DrawerCard, private val card: RewardDispatchCard) : DarkModeManager.ThemeAction(){
        override fun deactivate() {
            view.setTextColor(ColorUtil.parseColorOrDefault(drawerCard.content.color))
            card.applyIconText(drawerCard, false)
        }

        override fun apply() {
            view.setTextColor(ColorUtil.parseColorOrDefault(drawerCard.content.darkColor))
            card.applyIconText(drawerCard, true)
        }

    }

    /**
     * Empty content hides the view. Otherwise two spaces are appended, the text is highlighted at
     * a scaled size, and the icon is placed at the end. Any exception, including a builder that is
     * not a SpannableStringBuilder, falls back to the plain content text with no icon.
     */
    private fun applyIconText(c: RewardDispatchInfo.DrawerCard, dark: Boolean?) {
        if (TextUtils.isEmpty(c.content.text)) { contentView?.visibility = View.GONE; return }
        try {
            val text = c.content.text + "  "
            val highColor = ColorUtil.parseColorOrDefault(c.content.highLightColor)
            // The size is halved with integer division and then scaled by density: a size of 27
            // gives 13, which becomes 39 pixels at a scaledDensity of 3.0.
            val size = toScaledPixels(c.content.size / 2, true)
            val insertIconText = ViewTextUtils
                .buildHighlightedText(text, highColor, size)
            appendTrailingIcon(insertIconText as SpannableStringBuilder, c, dark)
        } catch (e: Exception) {
            contentView?.text = c.content.text
        }
    }

    /**
     * When scaleDensity is true, multiplies by the display's scaledDensity and truncates the
     * result; otherwise returns the value unchanged.
     */
    private fun toScaledPixels(dp: Int, scaleDensity: Boolean): Int {
        val scaledDensity: Float = resources.displayMetrics.scaledDensity
        return if (scaleDensity) {
            (dp * scaledDensity).toInt()
        } else {
            dp
        }
    }

    private fun appendTrailingIcon(
        builder: SpannableStringBuilder,
        c: RewardDispatchInfo.DrawerCard,
        dark: Boolean?
    ) {
        // The span runs from startIndex - 1 to startIndex, covering the builder's last character.
        // The icon therefore draws over that character, which is a trailing space when the builder
        // keeps the text's length.
        val startIndex: Int = builder.length
        val pinDrawable: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_reward_top_arrow, null)

        // Apply color based on dark mode state
        pinDrawable?.setTint(
            ColorUtil.parseColorOrDefault(
                if (dark == true) c.content.darkColor else c.content.color
            )
        )

        pinDrawable?.apply {
            // The icon is drawn as a 12dp square. If the drawable is null, no span is set and
            // contentView's text is left unchanged.
            val scaleSize = ScreenUtil.dpToPx(12F)

            setBounds(0, 0, scaleSize, scaleSize)

            // Centre alignment is used above Android Q; baseline alignment is used on Q and
            // earlier.
            builder.setSpan(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ImageSpan(this, ImageSpan.ALIGN_CENTER)
                }else {
                    ImageSpan(this, DynamicDrawableSpan.ALIGN_BASELINE)
                },
                startIndex - 1,
                startIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This is the only place the normal path of applyIconText sets the content text, so
            // that text appears only when the drawable resolves.
            contentView?.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

}

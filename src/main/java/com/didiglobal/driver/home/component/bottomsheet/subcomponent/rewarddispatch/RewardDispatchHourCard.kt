/*
 * A RelativeLayout card that shows a reward-dispatch drawer card parsed from JSON. The card has
 * two coloured banners, a title, a content line ending in a chevron icon and an optional
 * navigation button, and each part has light and dark variants bound through DarkModeManager.
 * updateWithDispatchInfo parses and binds a card and keeps it in currentCard. The title replaces
 * {{start_min}} and the content replaces {{close_min}} with countdowns, and each replacement calls
 * scheduleRefresh. That posts refreshTask to rebind once a minute while more than a minute
 * remains, or trackTimeTask to post an expiry event after the last minute. Attaching registers for
 * EventBus and rebinds, and detaching unregisters and cancels both tasks.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.rewarddispatch

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.darkmode.DarkModeManager
import app.home.banner.RollbackFlags
import app.home.banner.BannerTracker
import app.map.nav.MapNavigator
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState

import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.NavigatePositionModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo.DrawerCard
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.driver.util.HtmlTextUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView

import map.settings.TitledEntry

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import driver.support.LoadingManager

import ui.DispatchApi

import ui.extensions.dpToPx

import tech.alsanix.adapter.GsonHolder

import app.heatmap.model.TextInfo

import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil

import format.DistanceFormatter

import ui.theme.ThemeUtils

import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors

import styling.ViewStyler

class RewardDispatchHourCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    private var backgroundView: View? = null
    private var banner1Layout: LinearLayout? = null
    private var banner2Layout: LinearLayout? = null

    private var banner1Text: GlobalTextView? = null
    private var banner2Text: GlobalTextView? = null
    private var titleText: GlobalTextView? = null
    private var contentText : GlobalTextView? = null

    private var actionButton: GlobalTextView? = null

    /**
     * Last card bound by updateWithDispatchInfo. An equal card (compared with ==) is not rebound,
     * and refreshTitle rereads this card on every timer tick and on reattach.
     */
    private var currentCard : RewardDispatchInfo.DrawerCard? = null

    /**
     * Taken from every parsed payload, even one without a displayable card, because it is set
     * before the early return. The EventBus handler reads it, and null turns that tracking off.
     */
    private var omegaData : Map<String, Any>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.reward_dispatch_card, this)
        // RecyclerView params with 12dp horizontal and 8dp vertical margins replace whatever
        // params came from inflation attrs.
        val lp = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        val hMargin = ScreenUtil.dpToPx(12f)
        val vMargin = ScreenUtil.dpToPx(8f)
        lp.setMargins(hMargin, vMargin, hMargin, vMargin)
        layoutParams = lp

        backgroundView = findViewById(R.id.view_background)
        banner1Layout = findViewById(R.id.layout_banner1)
        banner1Text = findViewById(R.id.tv_banner1)
        banner2Layout = findViewById(R.id.layout_banner2)
        banner2Text = findViewById(R.id.tv_banner2)
        titleText = findViewById(R.id.tv_title)
        contentText = findViewById(R.id.tv_content)
        actionButton = findViewById(R.id.btn_action)

        // Light look is a white round rect with an 18dp radius and a 4dp frame. The dark
        // background bound below uses a 24dp radius and a dark grey fill.
        background = DrawableUtils.createRoundRectDrawable(ResourceColors.getColor(R.color.basecomponents_white), dpToPx(18f).toFloat())
        ViewStyler.setFrameColor(this, DimenResolver.dpToPx(4), ResourceColors.getColor(R.color.home_card_reward_dispatch_bg))

        val drawableBackground = DrawableUtils.createRoundRectDrawable(resources.getColor(R.color.wallet_text_blue), ScreenUtil.dpToPx(10f).toFloat())
        (actionButton as View).background = drawableBackground

        val darkDrawableBackground = DrawableUtils.createRoundRectDrawable(ThemeUtils.getThemeColor(context, R.attr.colorButtonFillIntKirby), ScreenUtil.dpToPx(10f).toFloat())
        // In dark mode DarkModeManager swaps in the theme fill colour for the button. The blue
        // drawable set just above is the light state.
        DarkModeManager.bindView(actionButton as View, BackgroundDrawableState(actionButton as View, darkDrawableBackground))

        val darkBackground = DrawableUtils.createRoundRectDrawable(ResourceColors.getColor(R.color.base_color_333333), ScreenUtil.dpToPx(24f).toFloat())
        DarkModeManager.bindView(this@RewardDispatchHourCard, BackgroundDrawableState(this@RewardDispatchHourCard, darkBackground))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration lasts only while attached, so TitledEntry events reach the handler below
        // only while the card is on screen.
        EventBus.getDefault().register(this)
        // Re-render the stored card so its countdowns re-arm the refresh cleared at detach.
        refreshTitle()
    }

    @Subscribe
    fun onBottomSheetRewardHourActionn(event: TitledEntry) {
        // Events are tracked only once a payload has supplied omegaData. The event's title,
        // subtitle and count are sent together with that map.
        omegaData?.apply {
            HomeOmegaUtil.trackAceleraHourSw(event.title, event.subtitle, event.count, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        // Cancels both pending countdown tasks, so a detached card neither rebinds nor posts the
        // expiry event.
        clearCallbacks()
    }

    /**
     * Converts seconds to a millisecond delay capped at one minute. For example, 150 gives 60000
     * and 30 gives 30000.
     */
    private fun computeDelay(delay: Long): Long {
        return if (delay >= 60) 60000L else delay * 1000
    }

    /**
     * Helpers that take the card explicitly. The anonymous ThemeAction objects below call them to
     * reach the card's members.
     */
    private fun getBackgroundView(instance: RewardDispatchHourCard): View? = instance.backgroundView

    private fun bindContentStatic(instance: RewardDispatchHourCard, drawerCard: RewardDispatchInfo.DrawerCard, content: String?, isNeedHighlightText: Boolean?) {
        instance.bindContentText(drawerCard, content, isNeedHighlightText)
    }

    private fun applyBannerColorStatic(instance: RewardDispatchHourCard, banner: View, color: String) {
        instance.applyBannerColor(banner, color)
    }

    private fun runRefresh(instance: RewardDispatchHourCard) {
        instance.refreshTitle()
    }

    /**
     * Run by trackTimeTask when a countdown's final minute runs out. It posts a RollbackFlags
     * event with the source "reward_dispatch_time".
     */
    private fun trackTimeExpired() {
        RollbackFlags.postEvent(false, true, "reward_dispatch_time")
    }

    /**
     * Opens the card's jumpUrl in a web view and records a detail click with the recommendation id
     * and dispatch status.
     */
    private fun onCardClicked(instance: RewardDispatchHourCard, drawerCard: RewardDispatchInfo.DrawerCard, dispatchInfo: RewardDispatchInfo, v: View) {
        WebUtils.openWebView(instance.context, drawerCard.jumpUrl, false)
        DispatchTracker.trackCardDetailClick(dispatchInfo.recomId, dispatchInfo.dispatchStatus)
    }

    private fun onActionButtonClicked(dispatchInfo: RewardDispatchInfo, instance: RewardDispatchHourCard, v: View) {
        val additionalData = HashMap<String, Any>()
        additionalData["show_status"] = BottomSheetPresenter.currentStateName() ?: ""
        // putAll runs after show_status is set, so a show_status key in the payload's omegaData
        // overrides the presenter state.
        dispatchInfo.omegaData?.apply {
            additionalData.putAll(this)
        }
        DispatchTracker.trackCardShowWithParams(dispatchInfo.recomId, "navigation", additionalData)

        // NavigateCallback dismisses this loading indicator on both success and failure.
        LoadingManager.getInstance().showForResource(instance.context, false, 0)
        DispatchApi.fetchDestination(dispatchInfo.recomId, dispatchInfo.msgId, NavigateCallback(instance))
    }

    /**
     * Rebinds the stored card. Rebinding calls replaceCountdown again, which re-arms the next
     * tick, so this forms the per-minute loop.
     */
    private val refreshTask = Runnable { runRefresh(this) }

    /**
     * Returns true when the payload has no drawer card or an empty title, meaning nothing can be
     * shown, and false otherwise, including when an equal card is already bound.
     */
    fun updateWithDispatchInfo(dispatchInfo: DispatchInfoModel.DispatchInfo, isRecoveredFromOrderStatus: Boolean): Boolean {
        val richCard = GsonHolder.getGson().fromJson(dispatchInfo.data, RewardDispatchInfo::class.java)
        // Shared tracking params are appended only for a card restored from order status.
        if (isRecoveredFromOrderStatus && richCard != null && richCard.omegaData != null) {
            BannerTracker.appendSharedParams(richCard.omegaData)
        }
        omegaData = richCard?.omegaData
        val drawerCard = richCard?.drawerCard
        if (drawerCard == null || TextUtils.isEmpty(drawerCard.title.text)) {
            return true
        }
        RollbackFlags.setPendingRequestSource("dispatch_need_refresh")
        // An equal card keeps its views and listeners, and the scheduled refresh already in flight
        // carries on.
        if (drawerCard == currentCard) {
            return false
        }
        currentCard = drawerCard

        richCard?.parsePosition()
        // A non-null drawerCard means richCard parsed, so the !! cannot throw here.
        DispatchTracker.trackCardSwitch(richCard!!.recomId, richCard.dispatchStatus)
        // Both gradient stops are the same colour, so the drawables are effectively solid round
        // rects, light white at 18dp and dark #333333 at 24dp.
        val whiteDrawable = DrawableUtils.createGradientDrawable(intArrayOf(ColorUtil.parseColorOrDefault("#FFFFFF"), ColorUtil.parseColorOrDefault("#FFFFFF")),
                GradientDrawable.Orientation.TOP_BOTTOM, dpToPx(18f).toFloat())
        backgroundView?.background = whiteDrawable
        val darkDrawable = DrawableUtils.createGradientDrawable(intArrayOf(ColorUtil.parseColorOrDefault("#333333"), ColorUtil.parseColorOrDefault("#333333")),
                GradientDrawable.Orientation.TOP_BOTTOM, ScreenUtil.dpToPx(24f).toFloat())
        backgroundView?.apply {
            // Theme switches swap the inner background between the two drawables built above.
            DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    getBackgroundView(this@RewardDispatchHourCard)?.background = darkDrawable
                }

                override fun deactivate() {
                    getBackgroundView(this@RewardDispatchHourCard)?.background = whiteDrawable
                }
            })
        }
        val button: TextInfo? = drawerCard.button
        val buttonText = button?.text ?: ""
        // A missing button or empty button text hides the button and clears its text, so a card
        // reused from a previous binding loses its old label.
        if (!TextUtils.isEmpty(buttonText)) {
            actionButton?.visibility = VISIBLE
            actionButton?.text = drawerCard.button?.text
            actionButton?.setOnClickListener {
                onActionButtonClicked(richCard, this, it)
            }
        } else {
            actionButton?.visibility = GONE
            actionButton?.text = null
        }

        // Each banner's GradientDrawable is recoloured now with the light colour and again on
        // every theme switch with the matching variant.
        banner1Layout?.let { layout ->
            applyBannerColor(layout, drawerCard.banner.backgroundColor)
            DarkModeManager.bindView(layout, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    applyBannerColorStatic(this@RewardDispatchHourCard, layout, drawerCard.banner.darkBackgroundColor)
                }

                override fun deactivate() {
                    applyBannerColorStatic(this@RewardDispatchHourCard, layout, drawerCard.banner.backgroundColor)
                }
            })
        }
        banner1Text?.apply {
            bindTextBlock(this, drawerCard.banner, false)
        }
        banner2Layout?.let { layout ->
            applyBannerColor(layout, drawerCard.banner2.backgroundColor)
            DarkModeManager.bindView(layout, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    applyBannerColorStatic(this@RewardDispatchHourCard, layout, drawerCard.banner2.darkBackgroundColor)
                }

                override fun deactivate() {
                    applyBannerColorStatic(this@RewardDispatchHourCard, layout, drawerCard.banner2.backgroundColor)
                }
            })
        }
        banner2Text?.apply {
            bindTextBlock(this, drawerCard.banner2, false)
        }
        // Only the title block substitutes {{start_min}}, and that countdown also schedules a
        // refresh.
        titleText?.apply {
            bindTextBlock(this, drawerCard.title, true)
        }
        bindContent(drawerCard)
        // The listener captures this card and payload. A later different card replaces it.
        setOnClickListener { v ->
            onCardClicked(this, drawerCard, richCard, v)
        }

        return false
    }

    /**
     * Tints the chevron with the content's dark colour when isNeedHighlightText is true, which
     * bindContent passes in dark mode, and with the light colour otherwise.
     */
    private fun appendIconSpan(spannableStringBuilder: SpannableStringBuilder, drawerCard: DrawerCard, isNeedHighlightText: Boolean?) {
        val start = spannableStringBuilder.length
        val chevronDrawable = ResourcesCompat.getDrawable(this@RewardDispatchHourCard.context.resources,
                R.drawable.basecomponents_icon_quest_indent_24, null)
        chevronDrawable?.setTint(ColorUtil.parseColorOrDefault(if (isNeedHighlightText == true) drawerCard.content.darkColor else drawerCard.content.color))
        if (null != chevronDrawable){
            val offsetTop = ScreenUtil.dpToPx(5f)
            val imageSize = ScreenUtil.dpToPx(12f)
            // Bounds make a 12dp square pushed 5dp down, so top is 5dp and bottom is 17dp.
            chevronDrawable.setBounds(0, offsetTop, imageSize, offsetTop + imageSize)
            // The icon replaces the last character of the text (the trailing padding space)
            spannableStringBuilder.setSpan(if (Build.VERSION.SDK_INT > 29) ImageSpan(chevronDrawable, ImageSpan.ALIGN_CENTER) else ImageSpan(chevronDrawable, ImageSpan.ALIGN_BASELINE),
                    start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The spanned text is set only when the drawable loads.
            contentText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Multiplies by scaledDensity when isScale is true. For example, 14 at density 3.0 gives 42
     * px, and toInt truncates any fraction.
     */
    private fun toPixels(fontSize: Int, isScale: Boolean): Int {
        val scaleDensity = resources.displayMetrics.scaledDensity
        return if (isScale) (fontSize * scaleDensity).toInt() else fontSize
    }

    /**
     * A null resource gives a single space rather than an empty string.
     */
    private fun getStringOrDefault(@StringRes res: Int?): String{
        return res?.let { context.getString(it) } ?: " "
    }

    /**
     * When exactly zero seconds are left, the default string is shown instead of a formatted time.
     */
    private fun formatCountdown(countdownTimer: Int, @StringRes defaultStringRes: Int?): String {
        if (countdownTimer == 0){
            return getStringOrDefault(defaultStringRes)
        }
        // Round the remaining seconds up to whole minutes
        val closeMins = (countdownTimer + 59) / 60 * 60
        // For example, 61 s gives 120, 60 gives 60 and 1 gives 60. The value passed on is still in
        // seconds.
        return DistanceFormatter.instance().format(closeMins.toLong())
    }

    /**
     * Takes remaining seconds. At 60 or fewer it arms trackTimeTask to fire at expiry, and above
     * 60 it arms refreshTask one minute out. For example, 150 s posts refreshTask in 60000 ms and
     * 45 s posts trackTimeTask in 45000 ms.
     */
    private fun scheduleRefresh(delay: Long) {
        val timedelay = computeInterval(delay)
        if (timedelay >= 0L) {
            // With zero seconds left the expiry task still waits 1000 ms instead of posting
            // immediately.
            val newDelay = if (timedelay.toInt() == 0) 1000L else timedelay
            // Both timers are shared by the title and content countdowns. Each call cancels the
            // pending post of the same task, so the later binding sets that task's delay.
            removeCallbacks(trackTimeTask)
            postDelayed(trackTimeTask, newDelay)
            return
        }
        removeCallbacks(refreshTask)
        postDelayed(refreshTask, computeDelay(delay))
    }

    /**
     * Leaves text without the token untouched and schedules nothing. Once the end timestamp has
     * passed, the whole text becomes the default string, not just the token.
     */
    private fun replaceCountdown(sourceString: String, targetSubString: String, endTimestamp: Long, @StringRes defaultStringRes:Int?): String {
        if (!sourceString.contains(targetSubString)) {
            return sourceString
        }
        val replaceText = sourceString.toCharArray().concatToString()
        // Remaining seconds until the end timestamp
        val countdownTimer = endTimestamp - System.currentTimeMillis() / 1000
        // Zero or more seconds left formats the countdown, schedules the next refresh and
        // substitutes every occurrence of the token.
        if (countdownTimer >= 0L){
            val result = formatCountdown(countdownTimer.toInt(), defaultStringRes)
            scheduleRefresh(countdownTimer)
            return replaceText.replace(targetSubString, result)
        }
        return getStringOrDefault(defaultStringRes)
    }

    // -1 while more than a minute remains, otherwise the remaining time in milliseconds
    private fun computeInterval(delay: Long): Long {
        // For example, 61 gives -1, 60 gives 60000 and 0 gives 0.
        return if (delay > 60) -1 else delay * 1000
    }

    private fun clearCallbacks() {
        removeCallbacks(trackTimeTask)
        removeCallbacks(refreshTask)
    }

    /**
     * Rebinds only the countdown-bearing parts, title and content. Banners, button and backgrounds
     * keep their last binding.
     */
    private fun refreshTitle() {
        currentCard?.title?.apply {
            titleText?.let {
                bindTextBlock(it, this, true)
            }
        }
        currentCard?.let {
            bindContent(it)
        }
    }

    private fun bindContentText(drawerCard: DrawerCard, content: String?, isNeedHighlightText: Boolean?) {
        // Empty content text hides the view without scheduling any countdown refresh.
        if (TextUtils.isEmpty(drawerCard.content.text)) { contentText?.visibility = GONE; return }
        contentText?.visibility = VISIBLE

        try {
            // Two spaces are appended because appendIconSpan covers the last character with the
            // chevron and leaves the other as a gap.
            var text = "${drawerCard.content.text}  "
            // No default resource is given, so expired content collapses to a single space.
            text = replaceCountdown(text, "{{close_min}}", drawerCard.content.endTs, null)
            // The highlight colour comes from the caller, so bindContent passes the light or dark
            // highlight. Size is content.size halved with integer division, then scaled.
            val spannableStringBuilder = ViewTextUtils.buildHighlightedText(
                    text,
                    ColorUtil.parseColorOrDefault(content),
                    toPixels(drawerCard.content.size / 2, isScale = true)
            )
            // A builder that is not a SpannableStringBuilder, or any failure while spanning, falls
            // into the catch.
            appendIconSpan(spannableStringBuilder as SpannableStringBuilder, drawerCard, isNeedHighlightText)
        } catch (e: Exception) {
            // The fallback shows the raw content text with the {{close_min}} token left unreplaced
            // and no icon.
            contentText?.text = drawerCard.content.text
        }
    }

    /**
     * Binds the light variant now. The theme action rebinds the whole content, icon and countdown
     * included, with dark or light colours on each switch.
     */
    private fun bindContent(drawerCard: DrawerCard) {
        contentText?.apply {
            bindContentText(drawerCard, drawerCard.content.highLightColor, false)

            DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    setTextColor(ColorUtil.parseColorOrDefault(drawerCard.content.darkColor))
                    bindContentStatic(this@RewardDispatchHourCard, drawerCard, drawerCard.content.darkHighLightColor, true)
                }

                override fun deactivate() {
                    setTextColor(ColorUtil.parseColorOrDefault(drawerCard.content.color))
                    bindContentStatic(this@RewardDispatchHourCard, drawerCard, drawerCard.content.highLightColor, false)
                }
            })
        }
    }

    /**
     * Blank or null text hides the view. Otherwise the text, highlight, size, font style and
     * light/dark colours are applied.
     */
    private fun bindTextBlock(textView: GlobalTextView, block: TextInfo?, isNeedCountDownText: Boolean) {
        if (block == null || block.text.isNullOrBlank()) {
            textView.visibility = GONE
            return
        }
        textView.visibility = VISIBLE

        var text: String = block.text!!
        if (isNeedCountDownText) {
            // Expired or zero-second title countdowns fall back to this string resource.
            text = replaceCountdown(text, "{{start_min}}", block.startTs, R.string.kop_svr_download_countdown_success)
        }
        // A highlight colour makes the text go through HtmlTextUtils and Html.fromHtml, and
        // otherwise the plain string is shown.
        textView.text = if (block.highLightColor.isNullOrEmpty()) {
            text
        } else {
            Html.fromHtml(HtmlTextUtils.toBoldColorHtml(text, block.highLightColor!!))
        }

        // Both theme actions rebuild the text from block.text, so a theme switch recomputes the
        // countdown, schedules again and reuses the captured text variable.
        DarkModeManager.bindView(textView, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                text = block.text!!
                if (isNeedCountDownText) {
                    text = replaceCountdown(text, "{{start_min}}", block.startTs, R.string.kop_svr_download_countdown_success)
                }
                textView.text = if (block.highLightColor.isNullOrEmpty()) {
                    text
                } else {
                    Html.fromHtml(HtmlTextUtils.toBoldColorHtml(text, block.highLightColor!!))
                }
            }

            override fun deactivate() {
                text = block.text!!
                if (isNeedCountDownText) {
                    text = replaceCountdown(text, "{{start_min}}", block.startTs, R.string.kop_svr_download_countdown_success)
                }
                textView.text = if (block.highLightColor.isNullOrEmpty()) {
                    text
                } else {
                    Html.fromHtml(HtmlTextUtils.toBoldColorHtml(text, block.highLightColor!!))
                }
            }
        })

        // TextView.setTextSize takes sp here, so the block size is halved. For example, 28 becomes
        // 14sp.
        textView.textSize = block.size / 2f
        // GlobalTextView font style flags: bold italic, bold, italic, regular
        textView.setFontStyle(when {
            block.bold == 1 && block.italic == 1 -> 160
            block.bold == 1 -> 32
            block.italic == 1 -> 132
            else -> 4
        })
        textView.setTextColor(ColorUtil.parseColorOrDefault(block.color))
        // TextColorState gives DarkModeManager the dark colour to apply in dark mode.
        DarkModeManager.bindView(textView, TextColorState(textView, ColorUtil.parseColorOrDefault(block.darkColor)))
    }

    /**
     * The view's background must be a GradientDrawable or the cast throws. An empty colour string
     * leaves the current colour.
     */
    private fun applyBannerColor(textView: View, color: String) {
        if (color.isNotEmpty()) {
            AssitHookUtil.setColor(textView.background as GradientDrawable, ColorUtil.parseColorOrDefault(color))
        }
    }

    /**
     * Posted by scheduleRefresh in the final minute. It only posts the expiry event and does not
     * rebind the card.
     */
    private val trackTimeTask = Runnable { trackTimeExpired() }

    /**
     * Holds the card so it can use the card's context, which must be a FragmentActivity, to start
     * navigation.
     */
    class NavigateCallback(private val instance: RewardDispatchHourCard) : ResponseCallback<NavigatePositionModel> {
        override fun onSuccess(msg: String?, navigatePosition: NavigatePositionModel?) {
            LoadingManager.getInstance().dismiss()
            // Navigation starts only when errno is 0 and both poi latitude and longitude are
            // non-empty. Any other case drops through to the warning.
            if (navigatePosition?.errno == 0) {
                navigatePosition.data?.poi?.lat?.let {
                    if (it.isNotEmpty()){
                        navigatePosition.data?.poi?.lng?.let { lng ->
                            if (lng.isNotEmpty()) {
                                navigatePosition.data?.poi?.also { poi ->
                                    MapNavigator.startNavWithSource(instance.context as FragmentActivity, LatLng(poi.lat.toString().toDouble(),
                                            poi.lng.toString().toDouble()), poi.name ?: "", "")
                                }
                                return
                            }
                        }
                    }
                }
            }

            // Shows the response's errmsg, or a null message when the response itself is null.
            ToastUtil.showWarning(navigatePosition?.errmsg)
        }

        /**
         * Transport or server failures dismiss the loading indicator and show the error model's
         * message.
         */
        override fun onFailure(msg: String?, errModel: NBaseResponse?) {
            LoadingManager.getInstance().dismiss()
            ToastUtil.showWarning(errModel?.errmsg)
        }
    }

}

/*
 * A bottom-aligned sheet that inflates a fixed layout into itself and exposes its parts as fields:
 * an extra-info strip, a title area with banner, countdown and close button, scrollable content, a
 * button group and a custom bottom slot. Most title setters toggle one child and then call
 * updateTitleVisibility. That call hides titleContainer when no direct child is VISIBLE, and
 * otherwise reapplies the title's START_OF rule, deferring it through pendingLayout until
 * attachment. Night mode is a flag that setters read only while they run, so it must be set before
 * them for their colors to apply.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ui.theme.ThemeUtils
import com.didiglobal.R
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import ui.extensions.dpToPx
import ui.extensions.setRoundCorners

class GlobalActionSheet @JvmOverloads constructor(
        _context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LayoutListenLinearLayout(_context, attrs, defStyleAttr) {

    val gradientMask: View
    val popupShadow: View
    val extraContainer: ViewGroup
    val extraInfoIcon: GlobalSolidPromptIcon
    val extraInfoText: GlobalTextView
    val titleContainer: ViewGroup
    val bannerView: GlobalWebImageView
    val titleText: GlobalTextView
    val subTitleText: GlobalTextView
    val countdownView: View
    val closeButton: ImageView
    val mainBg: View
    val mainContainer: View
    val contentContainer: View
    val contentScroller: ScrollView
    val scrollerMask: View
    val content: ViewGroup
    val buttonContainer: ViewGroup
    val bottomCustomContainer: ViewGroup

    // set when the title layout rule has to be applied once the view is attached
    private var pendingLayout: Boolean = false

    /**
     * Shared by actionSheetNightMode and setNightMode; turning it off never restores colors
     * already applied.
     */
    private var nightMode: Boolean = false

    init {
        // With this as root, the inflated children become children of the sheet itself.
        View.inflate(context, 2131493536, this).also {
            gravity = Gravity.BOTTOM
            // A clickable view consumes touches that land on it, so taps on the sheet do not fall
            // through to views beneath.
            isClickable = true
            isFocusable = true
            orientation = VERTICAL

            gradientMask = findViewById(R.id.mask_gradient)
            mainBg = findViewById(R.id.main_bg)
            mainContainer = findViewById(R.id.main_container)
            popupShadow = findViewById(R.id.popup_shadow)
            extraContainer = findViewById(R.id.extra_container)
            extraInfoIcon = findViewById(R.id.extra_icon)
            extraInfoText = findViewById(R.id.extra_text)
            titleContainer = findViewById(R.id.title_container)
            bannerView = findViewById(R.id.title_banner)
            titleText = findViewById(R.id.title_text)
            subTitleText = findViewById(R.id.sub_title_text)
            countdownView = findViewById(R.id.title_close_countdown)
            closeButton = findViewById(R.id.title_close_button)
            contentContainer = findViewById(R.id.content_container)
            contentScroller = findViewById(R.id.content_scroller)
            scrollerMask = findViewById(R.id.scroller_mask)
            content = findViewById(R.id.content)
            buttonContainer = findViewById(R.id.button_container)
            bottomCustomContainer = findViewById(R.id.bottom_custom_container)
        }
    }

    /**
     * Unlike setNightMode, the setter only stores the flag and restyles nothing.
     */
    var actionSheetNightMode: Boolean
        get() = nightMode
        set(value) {
            nightMode = value
        }

    private fun updateTitleVisibility() {
        if (titleContainer.run { hasVisibleChild(this) }) {
            titleContainer.visibility = View.VISIBLE
            // Before attachment only the flag is set, and onAttachedToWindow applies the rule and
            // clears it.
            if (isAttachedToWindow) {
                updateTitleLayoutRule()
            } else pendingLayout = true

            // The close button's tint depends on whether the banner is GONE, and both tints apply
            // only in night mode.
            if (nightMode) {
                titleContainer.setBackgroundColor(resources.getColor(2131100193))
                if (bannerView.visibility == View.GONE) {
                    closeButton.setColorFilter(resources.getColor(2131100216))
                } else {
                    closeButton.setColorFilter(resources.getColor(2131100193))
                }
            }
        } else {
            titleContainer.visibility = View.GONE
        }
    }


    @JvmOverloads
    fun setTitle(show: Boolean = true, title: CharSequence = "") {
        // A blank title hides the text even when show is true, e.g. setTitle(true, "  ").
        if (show && !title.isBlank()) {
            titleText.visibility = View.VISIBLE
            titleText.text = title

            if(actionSheetNightMode){
                titleText.setTextColor(titleText.getResources().getColor(2131100216))
            }
        } else {
            titleText.visibility = View.GONE
        }
        updateTitleVisibility()
    }

    /**
     * This overload does not call updateTitleVisibility, so neither the title container's
     * visibility nor the title layout rule is re-evaluated.
     */
    fun setSubTitle(show: Boolean, subTitle: CharSequence) {
        if (show && !subTitle.isBlank()) {
            subTitleText.visibility = View.VISIBLE
            subTitleText.text = subTitle

            if(actionSheetNightMode){
                subTitleText.setTextColor(subTitleText.getResources().getColor(2131100206))
            }
        } else {
            subTitleText.visibility = View.GONE
        }
    }


    fun setSubTitle(subTitle: CharSequence) {
        setSubTitle(true, subTitle)
    }

    @JvmOverloads
    fun setCountdown(
            show: Boolean = true,
            duration: Long = 0,
            endAction: (() -> Unit)? = null
    ) {
        // A duration of 0 or less hides the view and stops the ring, as show = false does.
        if (show && duration > 0) {
            countdownView.visibility = View.VISIBLE

            // Each call replaces the background with a new ring drawable, and startAnimation
            // receives the duration and endAction.
            val hawaiiYawDrawable = SpinnerRingDrawable(
                    dpToPx(3.5F).toFloat(), dpToPx(3.5F).toFloat()
            )
            countdownView.background = hawaiiYawDrawable
            hawaiiYawDrawable.startAnimation(duration, endAction)
        } else {
            countdownView.visibility = View.GONE
            // Only an Animatable background can be stopped, so any other background is left as it
            // is.
            if (countdownView.background is Animatable) {
                (countdownView.background as Animatable).stop()
            }
        }

        updateTitleVisibility()
    }

    @JvmOverloads
    fun setCloseBtn(show: Boolean = true, onCloseClick: OnClickListener? = null) {
        if (show) {
            // Hiding leaves the previous listener attached. Showing with a null listener clears
            // it.
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener(onCloseClick)
        } else {
            closeButton.visibility = View.GONE
        }

        updateTitleVisibility()
    }

    @JvmOverloads
    fun setBanner(show: Boolean, bannerUrl: String? = null) {
        if (show) {
            // Shown banners also remove the title's START_OF rule in updateTitleLayoutRule.
            titleContainer.visibility = View.VISIBLE
            bannerView.visibility = View.VISIBLE
            bannerView.setBitmapImageUrl(bannerUrl)
        } else {
            bannerView.visibility = View.GONE
        }

        updateTitleVisibility()
    }

    /**
     * Same flow as the URL overload, but with a local drawable resource.
     */
    fun setBanner(show: Boolean, @DrawableRes res: Int) {
        if (show) {
            titleContainer.visibility = View.VISIBLE
            bannerView.visibility = View.VISIBLE
            bannerView.setImageResource(res)
        } else {
            bannerView.visibility = View.GONE
        }

        updateTitleVisibility()
    }

    @JvmOverloads
    fun setGifBanner(show: Boolean, bannerUrl: String? = null) {
        // Same flow as setBanner, with the URL loaded as an animated GIF.
        if (show) {
            titleContainer.visibility = View.VISIBLE
            bannerView.visibility = View.VISIBLE
            bannerView.setGifImageUrl(bannerUrl)
        } else {
            bannerView.visibility = View.GONE
        }

        updateTitleVisibility()
    }

    @JvmOverloads
    fun setExtraInfo(
            show: Boolean,
            text: String = "",
            infoStyle: ExtraInfoStyle = ExtraInfoStyle.NEUTRAL
    ) {
        // Blank text hides the strip even when show is true.
        if (show && text.isNotBlank()) {
            extraContainer.run {
                visibility = View.VISIBLE
                // The layout's strip background must be a GradientDrawable, otherwise this cast
                // throws ClassCastException.
                val bg = (this.background as GradientDrawable)
                if (actionSheetNightMode) {
                    // Colors are resolved through the application context, using the style's dark
                    // or day resource.
                    AssitHookUtil.setColor(bg, ThemeUtils.getColorCompat(extraContainer.context.applicationContext, infoStyle.bgDarkColor))
                    extraContainer.background = bg
                } else {
                    AssitHookUtil.setColor(bg, ThemeUtils.getColorCompat(extraContainer.context.applicationContext, infoStyle.bgColor))
                    extraContainer.background = bg
                }

            }
            extraInfoText.text = text

            if (actionSheetNightMode) {
                extraInfoText.setTextColor(ContextCompat.getColor(
                    extraInfoText.context.applicationContext, infoStyle.textColorDark
                ))
            } else {
                extraInfoText.setTextColor(ContextCompat.getColor(
                    extraInfoText.context.applicationContext, infoStyle.textColor
                ))
            }

            // The icon is set from the style in both modes, with no night variant.
            extraInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            extraInfoIcon.context.applicationContext,
                            infoStyle.icon
                    )
            )
        } else {
            extraContainer.visibility = View.GONE
        }
    }

    @JvmOverloads
    fun setContentView(view: View, params: ViewGroup.LayoutParams? = null) {
        // Any previous content is always removed, so passing the sheet itself leaves the content
        // empty.
        content.removeAllViews()
        if (view != this) {
            content.addView(view, params)
        }
    }

    fun setButton(buttonGroup: GlobalButtonGroup?) {
        // Passing null just clears the buttons.
        buttonContainer.removeAllViews()
        if (buttonGroup == null) {
            return
        }
        // Only true is propagated, so a group added outside night mode keeps its own flag.
        if (nightMode) {
            buttonGroup.groupNightMode = nightMode
        }
        buttonContainer.addView(
                buttonGroup, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        )
    }

    @JvmOverloads
    fun setBottomCustomView(view: View?, params: ViewGroup.LayoutParams? = null) {
        bottomCustomContainer.removeAllViews()
        if (view == null) {
            return
        }
        // Without params the view spans the full width and wraps its height.
        params?.run {
            bottomCustomContainer.addView(view, this)
        } ?: run {
            bottomCustomContainer.addView(view,
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
        }
    }

    /**
     * Only direct children count, and INVISIBLE counts as hidden. A null or empty group gives
     * false.
     */
    private fun hasVisibleChild(v: ViewGroup?): Boolean {
        v?.run {
            val childCount = childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    if (getChildAt(i).visibility == View.VISIBLE) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // keeps the title before the close button or countdown unless a banner is shown
    private fun updateTitleLayoutRule() {
        // A hidden title or non-RelativeLayout params leave the rules untouched.
        if (titleText.visibility != View.VISIBLE) {
            return
        }
        if (titleText.layoutParams !is RelativeLayout.LayoutParams) {
            return
        }
        val layoutParams = titleText.layoutParams as RelativeLayout.LayoutParams
        // The close button wins over the countdown when both are visible. -1 means neither is
        // visible.
        val rule: Int = when {
            closeButton.visibility == View.VISIBLE -> R.id.title_close_button
            countdownView.visibility == View.VISIBLE -> R.id.title_close_countdown
            else -> -1
        }

        // Example: close button visible and banner GONE adds START_OF the close button. If the
        // banner is visible, the rule is removed whatever else shows.
        if (rule == -1 || bannerView.visibility == View.VISIBLE) {
            layoutParams.removeRule(RelativeLayout.START_OF)
        } else {
            layoutParams.addRule(RelativeLayout.START_OF, rule)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        titleContainer.apply {
            // Corners are set again on every attach.
            setRoundCorners(16F)
        }

        // Posting runs the resize after the current message. measuredWidth is 0 until the sheet
        // has been measured.
        bannerView.post { adjustBannerHeight(this) }

        if (pendingLayout) {
            updateTitleLayoutRule()
            pendingLayout = false
        }
    }

    companion object {

        /**
         * Integer math truncates, e.g. a width of 1080 gives 1080 * 9 / 16 = 607.
         */
        private fun adjustBannerHeight(actionSheet: GlobalActionSheet) {
            actionSheet.bannerView.apply {
                layoutParams = layoutParams.apply {
                    // banner height follows the sheet width at a 16:9 ratio
                    height = actionSheet.measuredWidth * 9 / 16
                }
            }
        }
    }

    /**
     * Backgrounds change only when true. Passing false clears the flag but keeps any night colors
     * already set.
     */
    fun setNightMode(boolean: Boolean) {
        nightMode = boolean
        if (boolean) {
            mainBg.setBackgroundResource(2131232309)
            titleContainer.setBackgroundColor(resources.getColor(2131100193))
        }
    }

}

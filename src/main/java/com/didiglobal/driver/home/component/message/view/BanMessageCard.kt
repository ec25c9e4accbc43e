/*
 * Shows a ban message as a card with a title, icon, reason, ban time and an optional link.
 * applyStyle inflates the layout and assigns the lateinit views, so it must run before
 * renderMessage, setLargeText or dismissReason. renderMessage redraws only when the BanInfo
 * differs from the last one bound. On a redraw it stores the day and night title colors, schedules
 * the reason to hide after a delay and sends tracking events. Then, on every call, it reapplies
 * the title color for the current night mode. The dark-mode callback uses the same setTitle path,
 * so colors taken from the message survive theme switches.
 */
package com.didiglobal.driver.home.component.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.ban.BanInfo
import app.ban.BanMessage
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors
import app.router.RouterFacade
import app.view.state.TextColorState
import com.bumptech.glide.Glide
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.IoUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didichuxing.omega.tracker.ExposureTracker
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import pay.ViewFactoryProxy

@SuppressLint("ViewConstructor")
class BanMessageCard(context: Context, containerType: Int) : BaseMessageCard<BanMessage>(context, containerType) {

    private lateinit var icon: ImageView
    private lateinit var title: GlobalTextView
    private lateinit var reason: GlobalTextView
    private lateinit var link: ImageView
    private lateinit var banTime: GlobalTextView

    /**
     * Last rendered data; onHide clears it so the same data renders again the next time the card
     * is shown.
     */
    private var boundMessage: BanInfo? = null
    /**
     * Night title color, taken from titleDarkColor. It is stored only when the message supplies a
     * non-empty value; otherwise the earlier value stays.
     */
    private var bannerColor: String? = null
    /**
     * Day counterpart of bannerColor, set from titleColor under the same rule.
     */
    private var textColor: String? = null

    private val hideReasonRunnable = Runnable(this::hideReasonDelayed)

    override fun renderMessage(message: BanMessage) {
        if (boundMessage != message.data) {
            boundMessage = message.data
            if (ViewTextUtils.isNotEmpty(message.data.title)) {
                title.text = message.data.title
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }
            // A non-empty titleIcon is loaded through Glide with the application context;
            // otherwise the bundled ban icon is shown.
            if (ViewTextUtils.isNotEmpty(message.data.titleIcon)) {
                Glide.with(DriverApplication.getInstance())
                    .load(message.data.titleIcon)
                    .into(icon)
            } else {
                icon.setImageResource(R.drawable.ic_card_ban)
            }
            // The day color is applied at once and also stored, so setTitle can restore it after a
            // theme switch.
            if (ViewTextUtils.isNotEmpty(message.data.titleColor)) {
                title.setTextColor(Color.parseColor(message.data.titleColor))
                textColor = message.data.titleColor
                icon.setColorFilter(Color.parseColor(message.data.titleColor))
            }
            if (ViewTextUtils.isNotEmpty(message.data.titleDarkColor)) {
                bannerColor = message.data.titleDarkColor
            }

            if (ViewTextUtils.isNotEmpty(message.data.reason)) {
                reason.text = message.data.reason
                reason.visibility = View.VISIBLE
            } else {
                reason.visibility = View.GONE
            }

            if (ViewTextUtils.isNotEmpty(message.data.banTime)) {
                banTime.text = message.data.banTime
                banTime.visibility = View.VISIBLE
            } else {
                banTime.visibility = View.GONE
            }

            // The click listener is set when a link exists and cleared otherwise.
            if (ViewTextUtils.isNotEmpty(message.data.jumpLink)) {
                mClickListener = BanClickListener(message.data, this, message)

                link.visibility = View.VISIBLE
            } else {
                mClickListener = null
                link.visibility = View.GONE
            }

            // Hide the reason automatically after 5 seconds
            HandlerUtils.removeCallbacks(hideReasonRunnable)
            HandlerUtils.postDelayed(hideReasonRunnable, 5000L)

            HomeOmegaUtil.trackGovernanceBannerSw(
                pos,
                message.data.status,
                message.data.globalId
            )
            if (isRender) {
                ExposureTracker.resetExposure(this)
            }
            HomeOmegaUtil.trackGovernanceBannerTimeSw(
                this,
                pos,
                message.data.status,
                message.data.globalId
            )
        }

        // Runs even when the data is unchanged, so each render reapplies the stored color for the
        // current night state. With no color stored for that state, the title keeps its present
        // color.
        setTitle(NightModeHelper.isNightModeActive(context))
    }

    override fun getMessageType(): Int = 1

    /**
     * reason and banTime follow a resource color, while the title and icon switch between the
     * stored day and night colors through setTitle.
     */
    override fun createCallback(): DarkModeManager.ThemeAction {
        return DarkModeManager.combineActions(
            listOf(
                TextColorState(reason, ResourceColors.getColor(R.color.color_tx1)),
                TextColorState(banTime, ResourceColors.getColor(R.color.color_tx1)),
                object: DarkModeManager.ThemeAction() {
                    override fun deactivate() {
                        setTitle(false)
                    }
                    override fun apply() {
                        setTitle(true)
                    }
                }
            )
        )
    }

    override fun applyStyle(cardView: CardView) {
        val manager = ViewFactoryProxy.getInstance()
        val root = manager.createViewNoAttach(context, cardView, R.layout.layout_card_ban)
        icon = root.findViewById(R.id.ban_icon)
        title = root.findViewById(R.id.ban_title)
        reason = root.findViewById(R.id.reason)
        link = root.findViewById(R.id.link)
        // The link image is swapped for the enhanced drawable only when IoUtils reports it
        // enabled; otherwise the layout's default image stays.
        if (IoUtils.isLinkIconEnabled()) {
            link.setImageResource(R.drawable.ic_card_ban_link_enhanced)
        }
        banTime = root.findViewById(R.id.ban_time)
    }

    override fun onHide() {
        boundMessage = null
    }

    override fun setLargeText(large: Boolean) {
        reason.textSize = if (large) {
            18f
        } else {
            16f
        }
    }

    /**
     * Hides the reason now and cancels the pending timer, so the timer cannot fire later.
     */
    fun dismissReason() {
        HandlerUtils.removeCallbacks(hideReasonRunnable)
        reason.visibility = View.GONE
    }

    /**
     * Picks bannerColor for night and textColor for day, and tints both the title and the icon
     * with it. An empty choice leaves the current colors: for example, night mode with only
     * titleColor stored keeps the day color.
     */
    private fun setTitle(isNightMode: Boolean) {
        if (isNightMode) {
            if (!bannerColor.isNullOrEmpty()) {
                val color = Color.parseColor(bannerColor)
                title.setTextColor(color)
                icon.setColorFilter(color)
            }
        } else {
            if (!textColor.isNullOrEmpty()) {
                val color = Color.parseColor(textColor)
                title.setTextColor(color)
                icon.setColorFilter(color)
            }
        }
    }

    private fun hideReasonDelayed() {
        if (reason.visibility == View.VISIBLE) {
            reason.visibility = View.GONE
        }
    }

    /**
     * Keeps the BanInfo and message captured at render time. onClick opens that jumpLink through
     * the router, and onPreClick tracks the card position with the message's status and global id.
     */
    private class BanClickListener(val banInfo: BanInfo, val card: BanMessageCard, val message: BanMessage) : BaseMessageCard.CardClickListener {
        override fun onClick() {
            RouterFacade.build(banInfo.jumpLink).open()
        }

        override fun onPreClick() {
            HomeOmegaUtil.trackGovernanceBannerCk(card.pos, message.data.status, message.data.globalId)
        }
    }
}

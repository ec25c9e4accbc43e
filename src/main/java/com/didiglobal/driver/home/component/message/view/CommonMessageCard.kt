/*
 * Renders a single timed announcement as a card. applyStyle inflates the banner layout into the
 * card and binds the close button, title and content views. renderMessage then fills those views
 * from the message data, wires the close and click handlers, and fires show and exposure tracking.
 * The three view properties are lateinit, so renderMessage, createCallback and setLargeText throw
 * if they run before applyStyle has assigned them. The effectSent flag is shared between
 * renderMessage and the exposure listener in trackEffective, so the removal callback runs at most
 * once per render. Clicks go to the nested CardActionListener, which logs the click and may open
 * the announcement target.
 */
package com.didiglobal.driver.home.component.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import app.announce2.AnnounceHelper
import app.ban.TimedMessage
import app.darkmode.DarkModeManager
import app.darkmode.DarkModeManager.ThemeAction
import app.message.MessageCenterDispatcher
import app.router.RouterFacade
import utils.ResourceUtils as ResourceColors
import app.view.state.ColorFilterState
import app.view.state.TextColorState

import com.didichuxing.omega.tracker.ExposureTracker
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView

import pay.ViewFactoryProxy

/**
 * 通用公告卡片
 */
@SuppressLint("ViewConstructor")
class CommonMessageCard(
    context: Context,
    pos: Int,
    val onCloseClick: (TimedMessage) -> Unit
) : BaseMessageCard<TimedMessage>(context, pos) {

    lateinit var close: ImageView
    lateinit var title: GlobalTextView
    lateinit var content: GlobalTextView
    /**
     * Set back to false on each render in container type 2 and set to true by the exposure
     * listener, so exposure reports after the first do not run the callback again.
     */
    private var effectSent = false

    override fun renderMessage(message: TimedMessage) {
        val pushMessage = message.data
        // An empty title or body is hidden with GONE rather than left blank, so only the text that
        // is present takes up space.
        if (ViewTextUtils.isNotEmpty(pushMessage.title)) {
            title.text = message.data.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        if (ViewTextUtils.isNotEmpty(pushMessage.text)) {
            content.text = message.data.text
            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
        // The close listener captures this exact message, so a later render replaces it and a tap
        // hands the latest message to onCloseClick.
        close.setOnClickListener { v -> onCloseClick.invoke(message) }
        // The action listener is rebuilt on every render so that click tracking and routing use
        // the current message data.
        mClickListener = CardActionListener(message, this)
        HomeOmegaUtil.trackWithinMessageShow(
            pos,
            pushMessage.msgId,
            pushMessage.showType.toString()
        )

        // 容器类型为 2 时，曝光达标后只回调一次
        if (containerType == 2) {
            effectSent = false
            // Once the card has been at least 75% visible for 100 ms, the message is removed from
            // MessageManager, so in this container the card goes away after one effective
            // exposure.
            trackEffective(pos, pushMessage.msgId, pushMessage.showType.toInt()) {
                MessageManager.getInstance().removeMessage(message.uuid, message)
            }
        } else {
            HomeOmegaUtil.trackMessagePushEffectiveSw(
                this,
                pos,
                pushMessage.msgId,
                pushMessage.showType.toInt()
            )
        }
        HomeOmegaUtil.trackMessagePushNormalSw(pos, pushMessage.msgId, pushMessage.showType.toInt())
        // When isRender is true, the exposure state for this view is reset so that the new message
        // counts as a fresh exposure.
        if (isRender) ExposureTracker.resetExposure(this)
        HomeOmegaUtil.trackNotificationTimeSw(
            this,
            pos,
            pushMessage.msgId,
            pushMessage.showType.toString()
        )
    }

    override fun createCallback(): ThemeAction {
        // Pairs each themed view with its color so the dark-mode manager can recolor the close
        // icon and both texts as one action.
        return DarkModeManager.combineActions(
            listOf(
                ColorFilterState(close, ResourceColors.getColor(R.color.unused_res_a_2131099936)),
                TextColorState(title, ResourceColors.getColor(R.color.unused_res_a_2131099902)),
                TextColorState(content, ResourceColors.getColor(R.color.unused_res_a_2131099936))
            )
        )
    }

    override fun applyStyle(cardView: androidx.cardview.widget.CardView) {
        val contentView = ViewFactoryProxy.getInstance().createViewNoAttach(
            context,
            cardView,
            R.layout.layout_home_banner_common
        )
        // These assignments are what initialize the lateinit views; every other method reads them
        // only through these properties.
        close = contentView.findViewById(R.id.hall_message_common_banner_close)
        title = contentView.findViewById(R.id.hall_message_common_banner_title)
        content = contentView.findViewById(R.id.hall_message_common_banner_content)
    }

    private fun trackEffective(pos: String, msgId: String, type: Int, callback: () -> Unit) {
        val params = HomeOmegaUtil.buildBaseParams()!!
        params["pos"] = pos
        params["msg_id"] = msgId
        params["type"] = type
        // Tracking is switched on globally before the view is registered, with the base params
        // extended by pos, msg_id and type.
        ExposureTracker.setEnabled(true)
        ExposureTracker.register(
            this,
            ExposureTracker.ExposureData.Builder("ibt_gd_message_push_effective_sw")
                .setParams(params)
                .setVisibleRatio(0.75f)
                .setMinDuration(100L)
                .setListener { _, _ ->
                    if (!effectSent) {
                        effectSent = true
                        callback.invoke()
                    }
                }
                .setPolicy(1)
                .build()
        )
    }

    override fun setLargeText(isBigSize: Boolean) {
        // Only the body text scales, to 18 in large mode and 16 otherwise; the title keeps its
        // size.
        content.textSize = if (isBigSize) 18f else 16f
    }

    override fun getMessageType(): Int {
        return 3
    }

    class CardActionListener(
        private val message: TimedMessage,
        private val card: CommonMessageCard
    ) : CardClickListener {
        /**
         * Runs before onClick and only records the click with position, show type, id, push time
         * and extend value.
         */
        override fun onPreClick() {
            HomeOmegaUtil.trackNotificationCk(
                card.pos,
                message.data.showType.toInt(),
                message.data.msgId,
                message.data.pushTime,
                message.data.extendValue
            )
        }

        override fun onClick() {
            // With portal type -1 a tap does nothing beyond the onPreClick tracking; otherwise the
            // router is started and its callback opens the target from the portal URL, type and
            // title.
            if (message.data.portalType != -1L) {
                RouterFacade.getRouter("unidriver://didimsg")
                    .start(card.context) {
                        AnnounceHelper.openAnnounceTarget(
                            message.data.portalUrl,
                            message.data.portalType.toInt(),
                            message.data.title
                        )
                    }
                // The message is marked read right after the router is started, not inside the
                // router callback.
                MessageCenterDispatcher.markMessageRead(message.data.msgId)
            }
        }
    }
}

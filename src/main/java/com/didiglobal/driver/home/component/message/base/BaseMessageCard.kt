/*
 * Provides the common rounded, framed card shell for message types: the constructor stores the
 * container type and builds layout, theme and click handling, while subclasses supply
 * renderMessage, applyStyle, createCallback and getMessageType. Callers show a card with
 * bindMessage and remove it with hide. Clicks go through onCardClick, which may divert to the
 * message hall instead of the card's own listener.
 */
package com.didiglobal.driver.home.component.message.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import app.darkmode.DarkModeManager
import driver.home.menu.MessageHallEnterEvent
import app.orientation.VisibilityListener
import org.greenrobot.eventbus.EventBus
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import settings.ChatSettings
import styling.ViewStyler

abstract class BaseMessageCard<T : CardSlot>(
    context: Context,
    containerType: Int
) : CardView(context), VisibilityListener {

    protected var mClickListener: CardClickListener? = null

    val containerType: Int
    protected var isRender: Boolean = false

    init {
        // Must be assigned before initView, which reads containerType to decide the top margin.
        this.containerType = containerType
        // Runs during construction, so subclass overrides of applyStyle, createCallback and
        // setLargeText run before the subclass's own property initializers.
        initView()
    }

    private fun onCardClick(card: BaseMessageCard<*>, view: View) {
        // onPreClick fires on every click, including clicks diverted to the message hall.
        card.mClickListener?.onPreClick()

        // On the home container with more than one message, open the message hall instead
        if (card.containerType == 1 && MessageManager.getInstance().messageCount > 1) {
            EventBus.getDefault().post(MessageHallEnterEvent())
        } else {
            card.mClickListener?.onClick()
        }
    }

    /**
     * Maps containerType to a position label: 1 gives home, 2 gives msg_hall, any other value
     * unknown.
     */
    val pos: String get() {
        return when (containerType) {
            1 -> "home"
            2 -> "msg_hall"
            else -> "unknown"
        }
    }

    /**
     * Renders first, then flags isRender and shows the card, so if renderMessage throws,
     * visibility stays as it was.
     */
    fun bindMessage(message: T) {
        renderMessage(message)
        isRender = true
        visibility = VISIBLE
    }

    protected abstract fun renderMessage(message: T)

    protected open fun onHide() {}

    /**
     * Gives subclasses the onHide hook before the card goes GONE; isRender is left set.
     */
    fun hide() {
        onHide()
        visibility = GONE
    }

    fun initView() {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = DimenResolver.dp(12)
            marginEnd = DimenResolver.dp(12)
            // Cards in the message hall are spaced from each other
            if (containerType == 2) {
                topMargin = DimenResolver.dp(16)
            }
        }
        setLayoutParams(layoutParams)

        radius = DimenResolver.dp(24).toFloat()

        setCardBackgroundColor(ResourceColors.getColor(2131101980))

        ViewStyler.setFrameColor(this, DimenResolver.dp(5), ResourceColors.getColor(2131101194))

        applyStyle(this)

        setLargeText(ChatSettings.getInstance().isLargeTextEnabled(context))

        setOnClickListener { v -> onCardClick(this, v) }

        // The base theme action is combined with the subclass callback; its deactivate restores
        // the same light background and frame colors set above, and apply switches both to the
        // dark resources.
        DarkModeManager.bindView(this, DarkModeManager.combineActions(listOf(
            createCallback(),
            object : DarkModeManager.ThemeAction() {
                override fun deactivate() {
                    setCardBackgroundColor(ResourceColors.getColor(2131101980))
                    ViewStyler.setFrameColor(this@BaseMessageCard, DimenResolver.dp(5), ResourceColors.getColor(2131101194))
                }

                override fun apply() {
                    setCardBackgroundColor(ResourceColors.getColor(2131099825))
                    ViewStyler.setFrameColor(this@BaseMessageCard, DimenResolver.dp(5), ResourceColors.getColor(2131101195))
                }
            }
        )))
    }

    abstract fun getMessageType(): Int

    protected abstract fun createCallback(): DarkModeManager.ThemeAction

    protected abstract fun applyStyle(card: CardView)

    interface CardClickListener {
        fun onPreClick()
        fun onClick()
    }
}

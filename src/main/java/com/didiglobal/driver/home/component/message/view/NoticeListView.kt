/*
 * Shows a stack of announcement cards under a tappable folder header, and stays hidden with GONE
 * until it holds a card. setData appends cards, and addMessage inserts one at the top with a
 * slide-in. messageCards and the children of cardContainer are kept in the same order, with each
 * pair linking a message to its CommonMessageCard. A card's close button removes its message from
 * MessageManager and slides the card out, while the second header tap animates the whole view away
 * and removes every message. Whenever the list empties by either route onThreshold is invoked, and
 * a tap outside the header and list posts MessageHallExitEvent on the default EventBus.
 */
package com.didiglobal.driver.home.component.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.view.children

import app.ban.TimedMessage
import app.darkmode.DarkModeManager
import app.darkmode.DarkModeManager.ThemeAction
import styling.ViewStyler
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import app.view.state.ColorFilterState
import app.view.state.TextColorState

import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.ui.text.GlobalTextView

import driver.home.menu.MessageHallExitEvent

import org.greenrobot.eventbus.EventBus

import pay.ViewFactoryProxy

/**
 * 序列公告
 */
@SuppressLint("ViewConstructor")
class NoticeListView(
    context: Context,
    private val onThreshold: () -> Unit
) : LinearLayout(context) {


    /**
     * setData and addMessage add to this list and to cardContainer at the same end, so the two
     * stay in matching order.
     */
    private val messageCards = mutableListOf<Pair<TimedMessage, CommonMessageCard>>()
    private val foldCard: CardView
    private val cardContainer: LinearLayout
    private val arrowExpand: ImageView
    private val titleText: GlobalTextView
    private val collapsedText: GlobalTextView
    /**
     * False until the first header tap; hide resets it, so the tap cycle starts over after the
     * list empties.
     */
    private var expanded = false

    /**
     * 构造
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // Stays hidden until show runs from setData or addMessage.
        visibility = GONE
        val contentView = ViewFactoryProxy.getInstance().createViewNoAttach(context, this, R.layout.layout_home_banner_notice_list)
        titleText = contentView.findViewById(R.id.hall_messages_folder_title)
        foldCard = contentView.findViewById(R.id.hall_messages_folder)
        arrowExpand = contentView.findViewById(R.id.hall_messages_folder_expand)
        collapsedText = contentView.findViewById(R.id.hall_messages_folder_collapsed_text)
        // The flag flips after either branch, so one tap sets expanded and the next tap dismisses
        // the whole list.
        foldCard.setOnClickListener { view ->
            if (expanded) {
                // 全部卡片缩回时执行动画并在最后回调通知通用管理器
                val animation = CardAnimator.loadAnimation2(context)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Every message is removed from MessageManager before clearAll empties the
                        // list, since clearAll does not touch the manager.
                        messageCards.forEach { data ->
                            MessageManager.getInstance().removeMessage(data.first.uuid, data.first)
                        }
                        clearAll()
                        onThreshold.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                startAnimation(animation)
            } else {
                arrowExpand.visibility = View.GONE
                collapsedText.visibility = View.VISIBLE
            }
            expanded = !expanded
        }
        // Applies a frame color to the header card with a 5 dp value converted to pixels.
        ViewStyler.setFrameColor(foldCard, DimenResolver.dpToPx(5), ResourceColors.getColor(R.color.unused_res_a_2131101194))
        cardContainer = contentView.findViewById(R.id.hall_messages_list)

        // Besides the text and arrow colors, the last action sets one header background in apply
        // and another in deactivate.
        DarkModeManager.instance.bindView(this, DarkModeManager.combineActions(listOf(
            TextColorState(titleText, ResourceColors.getColor(R.color.unused_res_a_2131099902)),
            TextColorState(collapsedText, ResourceColors.getColor(R.color.unused_res_a_2131099902)),
            ColorFilterState(arrowExpand, ResourceColors.getColor(R.color.unused_res_a_2131099936)),
            object : ThemeAction() {
                override fun deactivate() {
                    foldCard.setCardBackgroundColor(ResourceColors.getColor(R.color.black_opacity_70))
                }

                override fun apply() {
                    foldCard.setCardBackgroundColor(ResourceColors.getColor(R.color.white_opacity_60))
                }
            }
        )))
    }

    private fun genView(data: TimedMessage): CommonMessageCard {
        // Each card is created with position 2; its close callback removes the message from
        // MessageManager and then runs removeData with the message the card reports.
        val card = CommonMessageCard(context, 2) { target ->
            MessageManager.getInstance().removeMessage(data.uuid, data)
            removeData(target)
        }
        card.bindMessage(data)
        return card
    }

    private fun indexOfMessage(target: TimedMessage): Int {
        // Matching uses equals on the message and returns the index of the first match, or -1 when
        // there is none.
        return messageCards.find { it.first == target }?.let { messageCards.indexOf(it) } ?: -1
    }

    private fun removeData(target: TimedMessage) {
        val index = indexOfMessage(target)
        if (index >= 0) {
            val card = messageCards[index].second
            // The list can change during the slide-out, so the card is looked up again by identity
            // afterwards and skipped if clearAll already removed it.
            CardAnimator.slideOut(card) {
                val current = messageCards.indexOfFirst { it.second === card }
                if (current >= 0) {
                    cardContainer.removeView(card)
                    messageCards.removeAt(current)
                    // Removing the last card hides the view and notifies onThreshold.
                    if (cardContainer.childCount == 0) {
                        hide()
                        onThreshold.invoke()
                    }
                }
            }
        }
    }

    private fun hide() {
        // Restores the header to its initial state, with the arrow shown and the collapsed text
        // hidden, so a new batch starts with expanded false.
        if (visibility == VISIBLE) {
            visibility = GONE
            arrowExpand.visibility = VISIBLE
            collapsedText.visibility = GONE
            expanded = false
        }
    }

    private fun show() {
        // Only GONE is changed; a view that is INVISIBLE stays invisible.
        if (visibility == GONE) {
            visibility = VISIBLE
        }
    }

    private fun getCardAtIndex(index: Int): CommonMessageCard {
        return messageCards[index].second
    }

    fun clearAll() {
        // Does not remove messages from MessageManager, so a caller that needs that must do it
        // first, as the header handler does.
        messageCards.clear()
        cardContainer.removeAllViews()
        hide()
    }

    fun updateTextSize(isBigSize: Boolean) {
        // Only children that are BaseMessageCard get the size change; CommonMessageCard scales
        // just its body text.
        cardContainer.children.forEach { child ->
            if (child is BaseMessageCard<*>) {
                child.setLargeText(isBigSize)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = it.x.toInt()
                    val y = it.y.toInt()
                    // The rects come from getHitRect of the title, the header card and the list,
                    // and a down event inside any of them is left alone.
                    val rect1 = Rect().also { t -> titleText.getHitRect(t) }
                    val rect2 = Rect().also { t -> foldCard.getHitRect(t) }
                    val rect3 = Rect().also { t -> cardContainer.getHitRect(t) }
                    if (rect1.contains(x, y) || rect2.contains(x, y) || rect3.contains(x, y)) {
                        // 保护区域不处理
                    } else {
                        // 用户点击区域不在保护区域时，根据当前逻辑，应退出消息大厅
                        EventBus.getDefault().post(MessageHallExitEvent())
                    }
                }
            }
        }
        // The event is always passed on to LinearLayout, whether or not the exit event was posted.
        return super.onTouchEvent(ev)
    }

    fun setData(noticeData: List<TimedMessage>) {
        // Cards are added after any existing ones; earlier data is not cleared here.
        noticeData.forEach {
            val card = genView(it)
            messageCards.add(it to card)
            cardContainer.addView(card)
        }
        // With empty input and no existing cards, the view keeps its current visibility.
        if (cardContainer.childCount > 0) {
            show()
        }
    }

    fun addMessage(data: TimedMessage) { // 出现新消息
        val card = genView(data)
        // The newest message goes to index 0 in both the list and the container so their orders
        // stay matched.
        messageCards.add(0, data to card)
        show()
        cardContainer.addView(card, 0)
        // 执行入场动画
        CardAnimator.slideIn(card)
    }

    fun getSize(): Int {
        // Counts the cards still in the container, so a card that is sliding out is counted until
        // its animation ends.
        return cardContainer.childCount
    }
}

/*
 * Shows an airport queue message as a card. applyStyle inflates the card layout and assigns the
 * lateinit views, so it must run before renderMessage or any method that touches them.
 * renderMessage compares the incoming push data and queue response with the last ones it stored
 * and rebuilds only the part that changed. An expanded or collapsed state drives the content
 * visibility, the arrow icon and the title line limit. New push data resets it to expanded, and it
 * is closed by a delayed runnable, the arrow or collapse(). onHide drops the stored push data so
 * the next render redraws the text.
 */
package com.didiglobal.driver.home.component.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.ban.AirportMessage
import app.darkmode.DarkModeManager
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import com.didiglobal.driver.home.component.message.model.AirportPushData
import com.didiglobal.driver.home.component.message.model.NGetQueueListResponse
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import pay.ViewFactoryProxy

@SuppressLint("ViewConstructor")
class AirportMessageCard(context: Context, containerType: Int) : BaseMessageCard<AirportMessage>(context, containerType) {

    private lateinit var titleView: GlobalTextView
    private lateinit var contentView: GlobalTextView
    private lateinit var arrowView: ImageView
    private lateinit var queueInfoList: LinearLayout

    private var pushData: AirportPushData? = null
    private var queueResponse: NGetQueueListResponse? = null
    /**
     * Starts true, and setExpanded is the only method that writes it, so the field and the views
     * stay in step.
     */
    private var expanded: Boolean = true

    /**
     * Posted on the shared handler by renderMessage and removed before each arrow toggle or
     * explicit collapse, so a stale countdown cannot close the card after it was reopened.
     */
    private val collapseRunnable = Runnable(this::collapseDelayed)

    override fun renderMessage(message: AirportMessage) {
        if (pushData != message.pushData) {
            pushData = message.pushData
            if (ViewTextUtils.isNotEmpty(message.pushData.msg)) {
                titleView.text = message.pushData.msg
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            if (ViewTextUtils.isNotEmpty(message.pushData.reason)) {
                contentView.text = message.pushData.reason
                contentView.visibility = View.VISIBLE
            } else {
                contentView.visibility = View.GONE
            }

            // New push data always reopens the card and restarts the countdown; any pending
            // runnable is removed first.
            setExpanded(true)
            // Collapse automatically after 5 seconds
            HandlerUtils.removeCallbacks(collapseRunnable)
            HandlerUtils.postDelayed(collapseRunnable, 5000L)

            // For type 2001, clearCard is called with 2, the same value this card returns from
            // getMessageType.
            if (message.type == 2001) {
                MessageManager.getInstance().clearCard(2)
            }
        }

        if (queueResponse != message.response) {
            queueResponse = message.response
            queueInfoList.removeAllViews()
            // Each list entry becomes a row only when its queueInfo has at least two items: index
            // 0 feeds the present text and index 1 the total. Entries with a null or shorter list
            // are skipped, and a null response leaves the list empty.
            queueResponse?.getData()
                ?.listData
                ?.forEach {
                    it.queueInfo?.takeIf { it.size > 1 }?.let { queue ->
                        val itemView = AirportItemView(context).apply {
                            setTitle(it.receiveLevelName)
                            setPresent(queue[0].value)
                            setTotal(queue[1].value)
                        }
                        queueInfoList.addView(itemView)
                    }
                }
            // While collapsed, the title limit is recomputed because the rows were just rebuilt: 2
            // lines with no rows and 1 with any. For example, 3 qualifying entries give 1 line.
            if (!expanded) {
                titleView.maxLines = if (queueInfoList.childCount == 0) {
                    2
                } else {
                    1
                }
            }
        }
    }

    override fun getMessageType(): Int = 2

    override fun createCallback(): DarkModeManager.ThemeAction {
        return DarkModeManager.combineActions(listOf(
            ColorFilterState(arrowView, context.getColor(R.color.color_tx0)),
            TextColorState(titleView, context.getColor(R.color.color_tx0)),
            TextColorState(contentView, context.getColor(R.color.color_tx0)),
        ))
    }

    override fun applyStyle(cardView: CardView) {
        val manager = ViewFactoryProxy.getInstance()
        val root = manager.createViewNoAttach(context, cardView, R.layout.layout_card_airport_queue)
        titleView = root.findViewById(R.id.title)
        contentView = root.findViewById(R.id.content)
        arrowView = root.findViewById(R.id.arrow)
        queueInfoList = root.findViewById(R.id.queue_info_list)
        arrowView.setOnClickListener(this::onArrowClick)
        // onClick does nothing; only the pre-click hook reports the tap along with the card
        // position.
        mClickListener = object : BaseMessageCard.CardClickListener {
            override fun onClick() = Unit

            override fun onPreClick() {
                HomeOmegaUtil.trackAirportQueueCk(pos)
            }
        }
        HomeOmegaUtil.trackAirportQueueSw(pos)
        HomeOmegaUtil.trackAirportQueueTimeSw(this, pos)
    }

    override fun onHide() {
        pushData = null
    }

    override fun setLargeText(large: Boolean) {
        contentView.textSize = if (large) {
            18f
        } else {
            16f
        }
    }

    fun collapse() {
        HandlerUtils.removeCallbacks(collapseRunnable)
        setExpanded(false)
    }

    /**
     * Expanding shows the content only if it has text, so an empty reason stays hidden, and allows
     * 4 title lines. Collapsing always hides the content and uses the same 2-or-1 line rule as
     * renderMessage.
     */
    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        if (expanded) {
            if (!contentView.text.isNullOrEmpty()) {
                contentView.visibility = View.VISIBLE
            }
            arrowView.setImageResource(R.drawable.ic_card_arrow_collapse)
            titleView.maxLines = 4
        } else {
            contentView.visibility = View.GONE
            arrowView.setImageResource(R.drawable.ic_card_arrow_extend)
            titleView.maxLines = if (queueInfoList.childCount == 0) {
                2
            } else {
                1
            }
        }
    }

    private fun onArrowClick(view: View) {
        HandlerUtils.removeCallbacks(collapseRunnable)
        setExpanded(!expanded)
    }

    private fun collapseDelayed() {
        setExpanded(false)
    }
}

/*
 * Hosts the single home message card inside an inflated layout that also holds an extra card view
 * shown when more messages exist. The view starts GONE; showWithAnimation reveals it,
 * setMessageCard swaps the content, setMoreMessageCardState toggles the extra card and its
 * padding, and setLargeText forwards the text size to the hosted card.
 */
package com.didiglobal.driver.home.component.message.card

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.message.base.BaseMessageCard
import app.darkmode.DarkModeManager
import app.orientation.VisibilityListener
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import pay.ViewFactoryProxy

class MessageCardView(context: Context) : FrameLayout(context), VisibilityListener {

    private val cardView: CardView
    private val container: FrameLayout

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.bottomMargin = DimenResolver.dp(16)
        }
        visibility = View.GONE
        val view =
            ViewFactoryProxy.getInstance().createViewNoAttach(context, this, 2131493183)
        this.cardView = view.findViewById(R.id.msg_area_msg_card_container)
        this.container = view.findViewById(R.id.msg_area_msg_card)
        DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction() {
            override fun deactivate() {
                cardView.setCardBackgroundColor(ResourceColors.getColor(2131101991))
            }

            override fun apply() {
                cardView.setCardBackgroundColor(Color.parseColor("#E6333333"))
            }
        })

    }

    /**
     * The 12dp top padding shifts the message card down while the extra card is visible; hideCard
     * removes it again.
     */
    private fun showCard() {
        cardView.visibility = View.VISIBLE
        container.setPadding(0, DimenResolver.dp(12), 0, 0)
    }

    private fun hideCard() {
        cardView.visibility = View.GONE
        container.setPadding(0, 0, 0, 0)
    }

    fun showWithAnimation() {
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        // The animation depends only on the extra card being GONE, not on whether this view was
        // already visible.
        if (cardView.visibility == View.GONE) {
            startAnimation(AnimationUtils.loadAnimation(context, 2130771980))
        }
    }

    fun setMessageCard(view: BaseMessageCard<*>) {
        // Clears first so earlier cards are dropped and only the new one remains.
        container.removeAllViews()
        container.addView(view)
    }

    fun setMoreMessageCardState(isShow: Boolean) {
        if (isShow) {
            if (cardView.visibility == View.GONE) {
                showCard()
            }
        } else {
            if (cardView.visibility == View.VISIBLE) {
                hideCard()
            }
        }
    }

    override fun setLargeText(isLargeText: Boolean) {
        // Only BaseMessageCard children are updated; other children are skipped.
        for (child in container.children) {
            if (child is BaseMessageCard<*>) {
                child.setLargeText(isLargeText)
            }
        }
    }
}

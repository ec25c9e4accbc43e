/*
 * Declares a home-screen component placed under MessageAreaComponent that builds a
 * MessageCardPresenter and a MessageCardView from the given context.
 */
package messagecard

import android.content.Context
import app.message4.MessageAreaComponent
import com.didiglobal.driver.home.component.message.card.MessageCardPresenter
import com.didiglobal.driver.home.component.message.card.MessageCardView
import home.component.base.HomeComponent
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation

@AutoRegistered
@ComponentAnnotation(parent = MessageAreaComponent::class)
@ComponentParentAnnotation(parent = MessageAreaComponent::class)
class MessageCardComponent : HomeComponent<MessageCardPresenter, MessageCardView>() {

    override fun getZIndex(): Int = 1

    /**
     * Each call creates a new presenter; the view is built separately by createView.
     */
    override fun createPresenter(context: Context): MessageCardPresenter {
        return MessageCardPresenter(context)
    }

    /**
     * isLargeScreen is ignored, so the same view is built for every screen size.
     */
    override fun createView(context: Context, isLargeScreen: Boolean): MessageCardView {
        return MessageCardView(context)
    }
}

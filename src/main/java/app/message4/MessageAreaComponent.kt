/*
 * Registers the home message area as a child of HomeRootComponent. It supplies a new
 * MessageAreaView and MessageAreaPresenter, each built from the given context, for
 * HomeComponentGroup to pair.
 */
package app.message4

import android.content.Context
import com.didiglobal.driver.home.component.message.MessageAreaPresenter
import com.didiglobal.driver.home.component.message.MessageAreaView
import home.component.base.HomeComponentGroup
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import homeroot.HomeRootComponent

/**
 * 消息盒子
 */
@AutoRegistered
@ComponentAnnotation(parent = HomeRootComponent::class)
@ComponentParentAnnotation(parent = HomeRootComponent::class)
class MessageAreaComponent : HomeComponentGroup<MessageAreaPresenter, MessageAreaView>() {


    /**
     * A fixed z-index of 1000; where it stacks depends on the values its sibling components
     * return.
     */
    override fun getZIndex(): Int {
        return 1000
    }

    override fun createView(context: Context, visible: Boolean): MessageAreaView {
        return MessageAreaView(context)
    }

    override fun createPresenter(context: Context): MessageAreaPresenter {
        return MessageAreaPresenter(context)
    }
}

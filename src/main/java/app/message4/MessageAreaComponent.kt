package app.message4

import android.content.Context
import com.didiglobal.driver.home.component.message.MessageAreaPresenter
import com.didiglobal.driver.home.component.message.MessageAreaView
import home.component.base.HomeComponent
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import homecontainer.ParentComponent

/**
 * 消息盒子
 */
@AutoRegistered
@ComponentAnnotation(parent = ParentComponent::class)
@ComponentParentAnnotation(parent = ParentComponent::class)
class MessageAreaComponent : HomeComponent<MessageAreaPresenter, MessageAreaView>() {


    /**
     * A z-index of 1000 stacks this message box above home components with lower values.
     */
    override fun getZIndex(): Int {
        return 1000
    }

    /**
     * The visible flag is ignored; the view is always created the same way.
     */
    override fun createView(context: Context, visible: Boolean): MessageAreaView {
        return MessageAreaView(context)
    }

    override fun createPresenter(context: Context): MessageAreaPresenter {
        return MessageAreaPresenter(context)
    }
}

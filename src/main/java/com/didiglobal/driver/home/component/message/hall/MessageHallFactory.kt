/*
 * Registers the message hall as a child of MessageAreaComponent and builds its
 * MessageHallPresenter and MessageHallView from the given context, with a fixed z-index of 2.
 */
package com.didiglobal.driver.home.component.message.hall

import android.content.Context
import registry.AutoRegistered
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import home.component.base.HomeComponent
import app.message4.MessageAreaComponent

@ComponentParentAnnotation(parent = MessageAreaComponent::class)
@ComponentAnnotation(parent = MessageAreaComponent::class)
@AutoRegistered
class MessageHallFactory : HomeComponent<MessageHallPresenter, MessageHallView>() {

    override fun getZIndex(): Int = 2

    override fun createPresenter(context: Context) = MessageHallPresenter(context)

    /**
     * The fullscreen flag is ignored, so the view is built the same way in both cases.
     */
    override fun createView(context: Context, fullscreen: Boolean) = MessageHallView(context)
}

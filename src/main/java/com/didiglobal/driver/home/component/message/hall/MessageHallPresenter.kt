/*
 * Drives the message hall from EventBus events. An enter event loads every message from
 * MessageManager, sorts the messages by type and hands them to the view. An exit event clears and
 * hides the view and then posts MessageCardEnterEvent. The presenter registers with the default
 * EventBus when it is built and unregisters in onDestroy, so events reach it only between those
 * two points. After an enter event it is MessageManager's card listener and forwards new slots and
 * card removals to the view.
 */
package com.didiglobal.driver.home.component.message.hall

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ban.AirportMessage
import app.ban.BanMessage
import app.ban.TimedMessage as NoticeMessage
import com.didiglobal.driver.home.base.HomePresenter
import com.didiglobal.driver.home.component.message.base.CardSlot
import com.didiglobal.driver.home.component.message.base.MessageCardHost
import com.didiglobal.driver.home.component.message.mannager.MessageManager
import driver.home.menu.MessageCardEnterEvent
import driver.home.menu.MessageHallEnterEvent
import driver.home.menu.MessageHallExitEvent
import driver.home.menu.MotionEventHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MessageHallPresenter(context: Context) : HomePresenter<MessageHallView>(context), MessageCardHost {

    init {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEnterMessageHall(action: MessageHallEnterEvent) {
        val messages = MessageManager.getInstance().getAllMessages()
        // With nothing to show it posts an exit event instead of opening an empty hall, and
        // onExitMessageHall then acts only if the view is already visible.
        if (messages.isEmpty()){
            EventBus.getDefault().post(MessageHallExitEvent())
            return
        }
        MessageManager.getInstance().setCardListener(this)
        var airportMessage :AirportMessage? = null
        var banMessage : BanMessage? = null
        val noticeMessages :MutableList<NoticeMessage>  = ArrayList()
        // Each later BanMessage or AirportMessage overwrites the earlier one, so only the last of
        // each is kept. Every notice is kept in list order, and messages of any other type are
        // dropped.
        messages.forEach {
            if (it is BanMessage){
                banMessage = it
            }else if(it is AirportMessage){
                airportMessage = it
            }else if(it is NoticeMessage){
                noticeMessages.add(it)
            }
        }
        view.setData(airportMessage,banMessage,noticeMessages)
    }

    @Subscribe
    fun onExitMessageHall(action: MessageHallExitEvent) {
        // The visibility check means that only the first exit event while the hall is shown clears
        // the view and posts MessageCardEnterEvent.
        if (isViewVisible()) {
            view.clearData()
            view.visibility = View.GONE
            EventBus.getDefault().post(MessageCardEnterEvent())
        }
    }

    @Subscribe
    fun onHomeTouchEvent(action: MotionEventHolder) {
        if (isViewVisible()) {
            // Only the press itself, ACTION_DOWN, is passed on, so moves and releases never close
            // the hall.
            if (action.event.action == MotionEvent.ACTION_DOWN) {
                view.onHomeClickEvent(action.event)
            }
        }
    }

    /**
     * Removes the process card with this type from the view. No count is stored here.
     */
    override fun setMaxCount(cardType: Int) {
        view.selectProcessItem(cardType)
    }

    /**
     * These are fixed values: the host always reports room for two cards and none in use.
     */
    override fun getMaxCount(): Int {
       return 2
    }

    override fun getCurrentCount(): Int {
        return 0
    }

    override fun addSlot(slot: CardSlot) {
        view.addMessage(slot)
    }

    fun isViewVisible(): Boolean {
        return view.visibility == View.VISIBLE
    }


}

/*
 * Drives the shared message managers from the host lifecycle: creation starts the announcement
 * manager and restores airport push state, resume and pause call the card manager's notify and
 * refresh, and destruction stops announcements and detaches whichever card listener is registered.
 */
package com.didiglobal.driver.home.component.message

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.didiglobal.driver.home.base.HomePresenterGroup
import com.didiglobal.driver.home.component.message.mannager.AirportPushSender
import com.didiglobal.driver.home.component.message.mannager.AnnounceManager
import com.didiglobal.driver.home.component.message.mannager.MessageManager

class MessageAreaPresenter(context: Context) : HomePresenterGroup<MessageAreaView>(context) {

    override fun onResume(owner: LifecycleOwner) {
        MessageManager.getInstance().notifyCards()
    }

    override fun onPause(owner: LifecycleOwner) {
        MessageManager.getInstance().refreshCards()
    }

    override fun onCreate(owner: LifecycleOwner) {
        AnnounceManager.getInstance().start()
        AirportPushSender.recoverAirportPush()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AnnounceManager.getInstance().stop()
        // Cleared here; MessageCardPresenter sets itself again from its constructor or on
        // MessageCardEnterEvent.
        MessageManager.getInstance().setCardListener(null)
    }
}

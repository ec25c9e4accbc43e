/*
 * Carries one boolean result and publishes itself on the default EventBus instance when post is
 * called.
 */
package app.event3;

import org.greenrobot.eventbus.EventBus;

public class AutoRecordResultEvent {
    public boolean flag;

    public AutoRecordResultEvent(boolean b) {
        this.flag = b;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

}

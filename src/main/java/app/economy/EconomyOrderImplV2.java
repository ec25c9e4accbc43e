/*
 * Handles key-232 messages without parsing them. When the tracker is active, the raw content is
 * only logged under code 232. Otherwise it is posted unchanged on the default EventBus as an
 * EconomyOrderV2Event.
 */
package app.economy;

import pay.LogProxy;

import registry.AutoRegistered;
import app.core.log.DriverLogger;
import app.push2.MessageHandler;
import app.tracking.TrackerProxy;

import org.greenrobot.eventbus.EventBus;

@AutoRegistered
public class EconomyOrderImplV2 implements MessageHandler {

    @Override
    public int key() {
        return 232;
    }

    @Override
    public void handle(String content) {
        DriverLogger.getInstance().debugMessage("haha_tag EconomyOrderImplV2 receive msg : " + content);
        if (TrackerProxy.getInstance().isActive()){
            LogProxy.getInstance().logCode(232, content);
        } else{
            EventBus.getDefault().post(new EconomyOrderV2Event(content));
        }
    }

    /**
     * Holds the raw, unparsed message string for subscribers to decode.
     */
    public static class EconomyOrderV2Event {
        public final String message;

        public EconomyOrderV2Event(String message) {
            this.message = message;
        }
    }
}

/*
 * Logs each push of type 2002 with its raw content and forwards the unchanged content to
 * AirportPushSender. key() supplies 2002 to both the log line and the sender.
 */
package app.push.handler;

import registry.AutoRegistered;

import app.core.log.DriverLogger;

import app.push2.MessageHandler;

import com.didiglobal.driver.home.component.message.mannager.AirportPushSender;

/**
 * 排班系统推送
 */
@AutoRegistered
public class DriverQueueHandler2002 implements MessageHandler {

    @Override
    public void handle(String content) {
        DriverLogger.getInstance().logPush("DriverQueue_type:" + key() + " " + "msg:" + content);
        AirportPushSender.INSTANCE.sendAirportPush(key(), content);
    }

    @Override
    public int key() {
        return 2002;
    }
}

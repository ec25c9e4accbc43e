/*
 * Forwards the raw content of push type 34, without a null check or parsing, to the
 * StateDetectManager singleton's handlePush.
 */
package app.push.handler;

import registry.AutoRegistered;

import app.push2.MessageHandler;

import com.didiglobal.driver.gsui.statedetected.StateDetectManager;

@AutoRegistered
public class StateDetectedHandler implements MessageHandler {

    @Override
    public void handle(String content) {
        StateDetectManager.getInstance().handlePush(content);
    }

    @Override
    public int key() {
        return 34;
    }
}

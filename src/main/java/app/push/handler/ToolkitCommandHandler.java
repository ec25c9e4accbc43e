/*
 * Passes the raw content of push type 177 straight to DriverUiProxy.showBubble, with no parsing or
 * null check here.
 */
package app.push.handler;

import registry.AutoRegistered;

import app.proxy2.DriverUiProxy;

import app.push2.MessageHandler;

@AutoRegistered
public class ToolkitCommandHandler implements MessageHandler {

    @Override
    public void handle(String content) {
        DriverUiProxy.getInstance().showBubble(content);
    }

    @Override
    public int key() {
        return 177;
    }
}

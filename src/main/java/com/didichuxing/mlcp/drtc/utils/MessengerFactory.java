/*
 * Picks a Messenger by URL prefix: anything beginning with "ws", including "wss", gets the
 * websocket messenger, and everything else gets a PassPointConverter.
 */
package com.didichuxing.mlcp.drtc.utils;

import messenger.Messenger;
import messenger.MessengerObserver;

public class MessengerFactory {

    // URLs starting with "ws" use the websocket messenger
    public static Messenger create(String wsUrl, MessengerObserver cx) {
        if (wsUrl.indexOf("ws") == 0) {
            return new DrtcWebsocketMessenger(wsUrl, cx);
        } else {
            return new PassPointConverter(wsUrl, cx);
        }
    }

}

/*
 * Defines the native page-opening operations that PageChannel invokes from Flutter, plus
 * EventCallback, which lets openPaymentPage report results later. EventCallback sends a map of its
 * stored callbackName and a data string on one shared callback channel. The Flutter side can then
 * route the event to the caller that supplied that name.
 */
package app.sysarex;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public interface PageNavigator {
    void openH5Page(Map<String, Object> map);

    void openPaymentPage(Map<String, Object> map,EventCallback callback);

    void openSettingPage();

    void openStorageSettingPage();

    class EventCallback {
        private BinaryMessenger messenger;
        public String callbackName;

        public EventCallback(BinaryMessenger messenger, String callbackName) {
            this.messenger = messenger;
            this.callbackName = callbackName;
        }

        /**
         * A new channel object is created on each call, and send is fire-and-forget, with no reply
         * handler.
         */
        public void onEvent(String data) {
            Map<String, Object> message = new HashMap<>();
            message.put("callbackName",callbackName);
            message.put("data", data);

            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub", StandardMessageCodec.INSTANCE);
            channel.send(message);
        }
    }

}

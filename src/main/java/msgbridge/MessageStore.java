package msgbridge;

import app.message5.MessageList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the message center's list from native code to Flutter (MessageUniFlutter, the Dart side of
 * MessageUniNative); bindMessenger must run first.
 */
public class MessageStore {

    private BinaryMessenger messenger;

    public void bindMessenger(BinaryMessenger binaryMessenger) {
        messenger = binaryMessenger;
    }

    /**
     * A new list for the message center; the reply goes to the callback when it is not null.
     */
    public void sendMessage(MessageList data, BasicMessageChannel.Reply<Object> callback) {
        send("com.didi.flutter.uni_api.MessageUniFlutter.sendMessage", data, callback);
    }

    /**
     * The same list with items changed (read, playing).
     */
    public void updateMessage(MessageList data, BasicMessageChannel.Reply<Object> callback) {
        send("com.didi.flutter.uni_api.MessageUniFlutter.updateMessage", data, callback);
    }

    private void send(String name, MessageList data, BasicMessageChannel.Reply<Object> callback) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, name, new StandardMessageCodec());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("data", data.toMap());
        channel.send(sendMap, callback);
    }
}

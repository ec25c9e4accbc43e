/*
 * Pushes a MessageList from native code to Flutter and decodes the answer. attach must run before
 * insertData, because insertData builds a new BasicMessageChannel on the messenger that attach
 * stores. Each call sends msgData, the list's toMap form, together with the needNativeCallBack
 * flag. It then rebuilds a MessageList from the reply map and hands it to the callback.
 */
package message.channel;

import app.messaging2.ChannelHelper;
import push.message.MessageList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class MessageV2Channel {

    /**
     * Null until attach is called; every later insertData call reads it.
     */
    private BinaryMessenger messenger;

    public void insertData(MessageList info, boolean needNativeCallBack, final ResultCallback2<MessageList> callback) {
        BasicMessageChannel<Object> invokeChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.MessageV2UniFlutter.insertData", new StandardMessageCodec());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("msgData", info.toMap());
        sendMap.put("needNativeCallBack", needNativeCallBack);
        invokeChannel.send(sendMap, new BasicMessageChannel.Reply<Object>() {
            @Override
            public void reply(Object reply) {
                // With a null callback the reply is dropped without being decoded.
                if (callback != null) {
                    MessageList retData = MessageList.fromMap((Map<String, Object>) reply);
                    callback.onResult(retData);
                }
            }
        });
    }

    public void attach(BinaryMessenger binaryMessenger) {
        messenger = binaryMessenger;
        ChannelHelper.register(this);
    }

    /**
     * Receives the MessageList rebuilt from Flutter's reply to one insertData call.
     */
    public interface ResultCallback2<T> {
        void onResult(T result);
    }
}

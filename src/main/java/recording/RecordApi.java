/*
 * Defines the recording operations that RecordChannelHandler serves to Dart, plus four sender
 * classes. Query methods return their value directly, while getAllRecordOrder, startRecord,
 * stopRecord and registerRecordListener take a sender instead. Each sender keeps the messenger and
 * a callback name. On every onEvent it sends a map of that name and the data over one shared
 * callback channel, so callbackName is the only field that tells one sender's events from
 * another's.
 */
package recording;

import recorddata.PermissionState;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RecordApi {

    boolean isAllowManualRecord();

    PermissionState getPermissionState();

    void grantRecordPermission();

    void backToHome();

    /**
     * The list reaches Dart through the sender's onEvent, not through a return value.
     */
    void getAllRecordOrder(ListCallbackSender callback);

    List<Long> getOrderStateForRecordEnabled();

    void startRecord(FlagCallbackSender callback);

    void stopRecord(BooleanCallbackSender callback);

    boolean isRecording();

    boolean shouldShowRecordPermissionRationale();

    /**
     * The key is the tag the channel handler read, or an empty string when Dart sent none;
     * unregisterRecordListener gets the same default.
     */
    void registerRecordListener(String key, StringCallbackSender callback);

    void unregisterRecordListener(String key);

    /**
     * Used for stopRecord. Its payload and channel match FlagCallbackSender; only the Java class
     * differs.
     */
    class BooleanCallbackSender {
        private BinaryMessenger messenger;
        public String callbackName;

        public BooleanCallbackSender(BinaryMessenger messenger, String callbackName) {
            this.messenger = messenger;
            this.callbackName = callbackName;
        }

        public void onEvent(boolean data) {
            Map<String, Object> map = new HashMap<>();
            map.put("callbackName", callbackName);
            map.put("data", data);
            // A new channel object is built for each event, and send is called with no reply
            // handler, so nothing confirms delivery.
            new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub", StandardMessageCodec.INSTANCE).send(map);
        }
    }

    class FlagCallbackSender {
        private BinaryMessenger messenger;
        public String callbackName;

        public FlagCallbackSender(BinaryMessenger messenger, String callbackName) {
            this.messenger = messenger;
            this.callbackName = callbackName;
        }

        public void onEvent(boolean flag) {
            Map<String, Object> map = new HashMap<>();
            map.put("callbackName", callbackName);
            map.put("data", flag);
            new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub", StandardMessageCodec.INSTANCE).send(map);
        }
    }

    class ListCallbackSender {
        private BinaryMessenger messenger;
        public String callbackName;

        public ListCallbackSender(BinaryMessenger messenger, String callbackName) {
            this.messenger = messenger;
            this.callbackName = callbackName;
        }

        /**
         * The list goes into the map as it is, so each element must be a type StandardMessageCodec
         * can write; otherwise send throws IllegalArgumentException.
         */
        public void onEvent(List data) {
            Map<String, Object> map = new HashMap<>();
            map.put("callbackName", callbackName);
            map.put("data", data);
            new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub", StandardMessageCodec.INSTANCE).send(map);
        }
    }

    class StringCallbackSender {
        private BinaryMessenger messenger;
        public String callbackName;

        public StringCallbackSender(BinaryMessenger messenger, String callbackName) {
            this.messenger = messenger;
            this.callbackName = callbackName;
        }

        /**
         * Used for record listener events; a null string is sent as null data.
         */
        public void onEvent(String data) {
            Map<String, Object> map = new HashMap<>();
            map.put("callbackName", callbackName);
            map.put("data", data);
            new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.UniCallbackManager.callback_channel.dub", StandardMessageCodec.INSTANCE).send(map);
        }
    }
}

/*
 * Keeps one PushListenerAdapter per PushListener in a concurrent map and registers that adapter
 * with PushClient under a MessageQName worked out from the listener's types. Register and
 * unregister must resolve the same name from the same listener, or PushClient would be asked to
 * drop an adapter under a different key.
 */
package push;

import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didi.sdk.push.MessageQName;
import com.didi.sdk.push.PushClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class PushDispatcherImpl implements PushRegistry {

    private final ConcurrentMap<PushListener, PushListenerAdapter> listeners = new ConcurrentHashMap<>();
    private final ConcurrentMap<Object, Object> pendingKeys = new ConcurrentHashMap<>();

    /**
     * Register a push listener
     */
    @Override
    public void register(PushListener listener) {
        // Null listeners are ignored, and the debug log call does nothing.
        if (listener == null) {
            DPushLog.debug("DPush-debug", "regRcvDataListener listener is null");
            return;
        }

        // A new adapter is made on every call. Registering the same listener twice replaces its
        // map entry and takes the earlier adapter off PushClient, so only the latest one is held.
        PushListenerAdapter delegate = new PushListenerAdapter(listener);
        PushListenerAdapter previous = listeners.put(listener, delegate);

        int msgType = listener.getMsgType();
        int payloadType = listener.getPayloadType();

        //根据msgType转messageQName
        MessageQName messageQName = MsgType.kMsgTypeAppPushMessageReq.getValue() == msgType ? MessageQName.Factory.forPayloadType(payloadType) : MessageQName.Factory.forMsgType(msgType);
        // Message and payload types are final in PushListener, so the replaced adapter was
        // registered under this same name.
        if (previous != null) {
            PushClient.getInstance().unregister(messageQName, previous);
        }
        PushClient.getInstance().register(messageQName, delegate);
    }

    @Override
    public void unregister(PushListener listener) {
        if (listener == null) {
            DPushLog.debug("DPush-debug", "unRegRcvDataListener listener is null");
            return;
        }

        // Removing first means an unknown or already removed listener yields null, and PushClient
        // is not called.
        PushListenerAdapter delegate = listeners.remove(listener);
        if (delegate == null) {
            return;
        }

        //根据msgType转messageQName
        int msgType = listener.getMsgType();
        int payloadType = listener.getPayloadType();
        // App push requests are keyed by payload type and all other messages by message type, the
        // same as in register.
        MessageQName messageQName = MsgType.kMsgTypeAppPushMessageReq.getValue() == msgType ? MessageQName.Factory.forPayloadType(payloadType) : MessageQName.Factory.forMsgType(msgType);
        PushClient.getInstance().unregister(messageQName, delegate);
    }
}

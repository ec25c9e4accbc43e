package com.didi.sdk.push;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.push.thread.ThreadMode;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.squareup.wire.Wire;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push client's message side: callbacks registered by MessageQName, and dispatch of what the
 * connection receives to them, each on the thread its threadMode asks for. The connection itself
 * (the push SDK's transport) is not in the program; it hands each message to dispatch.
 */
public final class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    private final ConcurrentHashMap<MessageQName, List<PushCallback>> callbacks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService asyncPool = Executors.newCachedThreadPool();
    private final ExecutorService backgroundThread = Executors.newSingleThreadExecutor();

    private PushClient() {
    }

    public static PushClient getInstance() {
        return INSTANCE;
    }

    /** The address of the push server the connection (a0) is connected to, or null. */
    public String getConnectedIp() {
        return a0.k().connectedIp();
    }

    public void register(MessageQName qName, PushCallback callback) {
        if (qName == null || callback == null) {
            return;
        }
        List<PushCallback> list = callbacks.get(qName);
        if (list == null) {
            List<PushCallback> created = new CopyOnWriteArrayList<>();
            list = callbacks.putIfAbsent(qName, created);
            if (list == null) {
                list = created;
            }
        }
        list.add(callback);
    }

    public void unregister(MessageQName qName, PushCallback callback) {
        if (qName == null || callback == null) {
            return;
        }
        List<PushCallback> list = callbacks.get(qName);
        if (list != null) {
            list.remove(callback);
        }
    }

    /**
     * Hands a received message to the callbacks of its MessageQName. An app push is keyed by the
     * type of its BinaryMsg frame, and the callbacks get the whole frame; a frame that does not
     * parse is dropped.
     */
    public void dispatch(int msgType, byte[] body) {
        MessageQName qName;
        if (msgType == MsgType.kMsgTypeAppPushMessageReq.getValue()) {
            try {
                BinaryMsg frame = new Wire().parseFrom(body, BinaryMsg.class);
                qName = MessageQName.Factory.forPayloadType(frame.type);
            } catch (Exception e) {
                return;
            }
        } else {
            qName = MessageQName.Factory.forMsgType(msgType);
        }
        List<PushCallback> list = callbacks.get(qName);
        if (list == null) {
            return;
        }
        BinaryPushMessage message = new BinaryPushMessage(qName, body);
        for (PushCallback callback : list) {
            deliver(callback, message);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final PushCallback callback, final PushMessage message) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                callback.onMessage(message);
            }
        };
        ThreadMode mode = callback.threadMode();
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (mode == ThreadMode.ASYNC) {
            asyncPool.execute(task);
        } else if (mode == ThreadMode.BACKGROUND) {
            if (onMain) {
                backgroundThread.execute(task);
            } else {
                task.run();
            }
        } else if (onMain) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}

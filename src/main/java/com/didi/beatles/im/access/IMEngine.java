package com.didi.beatles.im.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didichuxing.driver.sdk.DriverApplication;

import com.didi.beatles.im.access.callback.IMAccessSendMessageCallback;
import com.didi.beatles.im.access.core.IMMessageListener;
import com.didi.beatles.im.access.core.IMNotifyLister;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.chatpagekit.view.IMChatPageActivity;
import com.didi.beatles.im.manager.IMManager;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import chat.UnreadCountCallback;
import im.core2.AppInfoHelper;
import imutil.ImSessionUtils;

/**
 * Plain stand-in for the messaging SDK's engine (a whole engine with its server, not rebuilt
 * here). The engine holds the chat sessions that the messaging server hands out, each bound to
 * one order; with no server it is handed none, so it knows no session's order and finds no new
 * message to pull. It keeps what the host gives it: the business configs of each product, the
 * host's context once started, and the message listeners; a messaging push makes it pull.
 */
public final class IMEngine {

    /** The send status of a message that could not go out. */
    public static final int SEND_FAILED = -1;

    private static volatile IMEngine instance;

    private static final Map<Integer, IMBusinessConfig> sessionConfigs = new ConcurrentHashMap<>();
    private static final Map<Integer, IMBusinessConfig> groupConfigs = new ConcurrentHashMap<>();
    private static final Map<Integer, IMBusinessConfig> driverSessionConfigs = new ConcurrentHashMap<>();
    /** The passenger chat config of each business as it stood when its chat page was last started. */
    private static final Map<Integer, IMBusinessConfig> startedConfigs = new ConcurrentHashMap<>();

    private final List<IMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile IMContext context;

    private IMEngine() {
    }

    public static IMEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (IMEngine.class) {
                if (instance == null) {
                    instance = new IMEngine();
                }
            }
        }
        return instance;
    }

    /** Keeps the config of the passenger chats of a product (its business id), in place of any earlier one. */
    public static void registerBusinessConfig(Context context, int businessId, IMBusinessConfig config) {
        sessionConfigs.put(businessId, config);
    }

    /** Drops the config of the passenger chats of a product; a chat page already started keeps its own. */
    public static void unRegisterBusinessConfig(Context context, int businessId) {
        sessionConfigs.remove(businessId);
    }

    /**
     * Opens the chat page of the chat that param names, with the config its business has now, so
     * that the page keeps it even if the business drops its config right after.
     */
    public static void startChatDetailActivity(Context context, IMBusinessParam param) {
        IMBusinessConfig config = sessionConfigs.get(param.getBusinessId());
        if (config != null) {
            startedConfigs.put(param.getBusinessId(), config);
        } else {
            startedConfigs.remove(param.getBusinessId());
        }
        Intent intent = new Intent(context, IMChatPageActivity.class).putExtra("business_param", param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the config of the group chats of a product. */
    public static void registerGroupBusinessConfig(Context context, int businessId, IMBusinessConfig config) {
        groupConfigs.put(businessId, config);
    }

    /** Keeps the config of the driver-to-driver chats of a product. */
    public static void registerDriverSessionBusinessConfig(Context context, int businessId,
            IMBusinessConfig config) {
        driverSessionConfigs.put(businessId, config);
    }

    /**
     * The config of the chat that a page opens, by the session's type: a group chat's (type 2), else
     * the passenger chat's of the business, or the one its page was started with.
     */
    public IMBusinessConfig getCurrentBusinessConfig(int sessionType, int businessId) {
        if (sessionType == 2) {
            return groupConfigs.get(businessId);
        }
        IMBusinessConfig config = sessionConfigs.get(businessId);
        return config != null ? config : startedConfigs.get(businessId);
    }

    /**
     * Starts the engine for the signed-in user that the host's context tells (the messaging
     * screens read the user, channel and app from AppInfoHelper), and hands the host's assister the
     * listener of its push channel: each messaging push makes the engine pull.
     */
    public void initIMEngine(IMContext context, IMAssister assister) {
        this.context = context;
        AppInfoHelper.init(DriverApplication.getInstance(), context);
        assister.createPushChannel(new IMNotifyLister() {
            @Override
            public void onPushArrive(String tag, int type) {
                pullMessagesSync();
            }
        });
    }

    /** Stops the engine: it forgets the host's context and its message listeners. */
    public void destroyIMEngine() {
        context = null;
        messageListeners.clear();
    }

    /**
     * The id of the chat between the driver and a peer in a business: the business id in the top 16
     * bits, the peer's uid below (the app's own session id).
     */
    public long generateSessionId(int businessId, long peerUid, boolean isGroup) {
        return ImSessionUtils.buildSessionId(businessId, peerUid);
    }

    /** Closes the chat with this id; the engine is handed no session, so there is none to close. */
    public void closeSession(long sessionId) {
    }

    public void addMessageListener(IMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(IMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Tells the callback how many messages of the session with this id are unread. The engine holds
     * no session, so none is.
     */
    public void getUnreadCount(long sessionId, UnreadCountCallback callback) {
        callback.unReadCount(0);
    }

    /** Asks the messaging server for new messages; there is none here, so nothing arrives. */
    public static void pullMessagesSync() {
    }

    /** The order that the session with this id belongs to, or null for a session it does not hold. */
    public String getOrderIdBySession(String sessionId) {
        return null;
    }

    /**
     * Sends a text to the chat that param names; with no server to take it, it fails, and the chat
     * keeps it as the driver's (the message model's sendTextWithCallback).
     */
    public static void sendTextMessage(IMBusinessParam param, String text, IMAccessSendMessageCallback callback) {
        IMManager.getInstance().getMessageModel().sendTextWithCallback(text, param, null, callback);
    }

    /** Sends a recorded voice file of the given seconds; with no server to take it, it fails. */
    public static void sendAudioMessage(IMBusinessParam param, String audioFilePath, int audioTime,
            IMAccessSendMessageCallback callback) {
        callback.onSendStatusChanged(SEND_FAILED, "no messaging server", null);
    }

    /**
     * Marks the message read and tells the callback how many messages are still unread. The engine
     * holds no session, so none is.
     */
    public static void ackHasReadMsg(IMMessage message, UnreadCountCallback callback) {
        callback.unReadCount(0);
    }
}

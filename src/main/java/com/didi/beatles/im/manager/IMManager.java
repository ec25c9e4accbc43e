package com.didi.beatles.im.manager;

import android.app.Activity;

import com.didichuxing.driver.sdk.DriverApplication;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.adapter.MessageAdapter;

import chat.GlobalModel;
import chat.IMMessageModel;
import chat.SessionModel;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import app.fcm.RedDotRefreshEvent;
import chat.UnreadCountCallback;

/**
 * The messaging SDK's manager of the driver's chats. The chat sessions are the engine's; it asks
 * the engine about them.
 */
public final class IMManager {

    private static volatile IMManager instance;

    /** The chat page that is open, if any; held weakly so a closed page is not kept. */
    private WeakReference<Activity> chatPageActivity;

    /** The open chat page's message list, cleared when the page lets it go. */
    private MessageAdapter messageAdapter;

    private final SessionModel sessionModel = new LocalSessionModel();
    private final IMMessageModel messageModel = new LocalMessageModel();

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void setIMChatPageActivity(Activity activity) {
        chatPageActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public void setmMessageAdapter(MessageAdapter adapter) {
        messageAdapter = adapter;
    }

    /** Tells the callback how many messages of the chat session with this id are unread. */
    public void getUnreadMessageCount(long sessionId, UnreadCountCallback callback) {
        IMEngine.getInstance(DriverApplication.getInstance()).getUnreadCount(sessionId, callback);
    }

    /** The chat sessions that the engine holds on this device. */
    public SessionModel getSessionModel() {
        return sessionModel;
    }

    /** The messages of the chat sessions that the engine keeps on this device. */
    public IMMessageModel getMessageModel() {
        return messageModel;
    }

    /**
     * The messaging configuration that the server hands down (emoji, eggs, bottom guides). The
     * engine here reaches no server, so there is none.
     */
    public GlobalModel getGlobalModel() {
        return null;
    }

    /** A chat was read: the app's message entries refresh their red dots. */
    public void clearIMRedDot() {
        EventBus.getDefault().post(new RedDotRefreshEvent());
    }
}

/*
 * Static facade over IMManager2 for the rest of the app, covering session ids and closing, message
 * listeners, push forwarding, engine start and teardown, and a stored current user string. Any
 * call that touches IMManager2 first runs that class's initialisation, which registers business
 * configs.
 */
package im2;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.core.IMMessageListener;

import org.greenrobot.eventbus.EventBus;

import app.core.log.DriverLogger;

/**
 * 基础工具类封装(获取登录用户、初始化Im等)
 */

public final class IMUtils {

    /**
     * Starts true and is shared with IMManager2, which clears it when logged out or when engine
     * init fails.
     */
    static boolean enabled = true;
    private static String currentUser = "";

    public static void closeSession(int orderStage, long orderId) {

        DriverLogger.getInstance().logWithDefaultTag("IMUtils CloseIM oid= " + orderStage);
        // Session ids come from the engine for the pair (orderStage, orderId), so closeSession and
        // postSessionEvent target the same id for the same pair.
        long sessionId = generateSessionId(orderStage, orderId);
        IMManager2.engine.closeSession(sessionId);
    }

    public static void destroyEngine() {

        IMEngine engine = IMManager2.engine;
        if (engine != null) {
            engine.destroyIMEngine();
        }
    }

    public static long generateSessionId(int orderStage, long orderId) {
        DriverLogger.getInstance().debugMessage("getSessionId() -->>  productId = " + orderStage);
        return IMManager2.engine.generateSessionId(orderStage, orderId, false);
    }

    public static String getCurrentUser() {
        return currentUser;
    }

    public static void initEngine() {

        IMManager2.initEngine();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void postSessionEvent(int orderStage, long orderId) {
        // Posted on the default EventBus, so subscribers get the generated id in SessionEvent.
        EventBus.getDefault().post(new SessionEvent(generateSessionId(orderStage, orderId)));
    }

    public static void addMessageListener(IMMessageListener mMessageListener) {
        // Null listeners are ignored rather than passed to the engine.
        if (mMessageListener != null) {
            IMManager2.engine.addMessageListener(mMessageListener);
        }
    }

    public static void onPushArrive(String from) {
        IMManager2.dispatchPush(from);

    }

    public static void setCurrentUser(String phone) {
        currentUser = phone;
    }


    public static void removeMessageListener(IMMessageListener mMessageListener) {
        if (mMessageListener != null) {
            IMManager2.engine.removeMessageListener(mMessageListener);
        }
    }

    public static void registerBusinessConfigs() {
        IMManager2.registerAllBusinessConfigs();
    }
}

package com.didi.sdk.ms.push;

import java.util.Map;

/**
 * The hooks the app sets on the push service: a listener told when the service's token request
 * completes, and a filter for incoming messages (true: the message is taken out before the app
 * handles it).
 */
public final class DdFcmServiceInterceptor {

    public interface CompleteListener {
        void onComplete(DdFcmTokenTask task);
    }

    public interface MsgIntercepter {
        boolean intercept(Map data);
    }

    private static final DdFcmServiceInterceptor INSTANCE = new DdFcmServiceInterceptor();

    private volatile CompleteListener completeListener;
    private volatile MsgIntercepter msgIntercepter;

    private DdFcmServiceInterceptor() {
    }

    public static DdFcmServiceInterceptor getInstance() {
        return INSTANCE;
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setMsgIntercepter(MsgIntercepter intercepter) {
        msgIntercepter = intercepter;
    }
}

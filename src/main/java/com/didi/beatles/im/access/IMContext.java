package com.didi.beatles.im.access;

import android.content.Context;
import android.net.Uri;

import com.didi.beatles.im.access.style.custom.IMCustomResBuilder;

import java.util.ArrayList;

/**
 * What the host app hands the messaging engine when it starts it: the device and sign-in, the
 * app's main screen, the quick replies of a product and how links in messages are opened.
 */
public abstract class IMContext extends IMCommonContext {

    public abstract String getDeviceId();

    public abstract boolean isMainActivityAlive();

    public abstract boolean canRepeatRequestPermission();

    public abstract String getCurrenLoginUser();

    public abstract IMCustomResBuilder getCustomResBuilder();

    /**
     * Opens a link tapped in a message; true when the host handled it. By default the host handles
     * none and the messaging screen opens it itself.
     */
    public boolean handLink(Context context, String url) {
        return false;
    }

    public abstract boolean isLoginNow();

    public abstract String getPayload(String uri);

    public abstract Class<?> getAppMainClass();

    public abstract ArrayList<String> getQuickReplyList(int productId);

    public abstract Uri getNotificationSoundUri();

    public abstract boolean getIMBottomConfig(int type);
}

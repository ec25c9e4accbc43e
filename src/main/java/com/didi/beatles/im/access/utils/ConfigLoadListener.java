package com.didi.beatles.im.access.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.didi.beatles.im.module.IMEmojiModule;

import java.util.ArrayList;

/**
 * What a business's chat asks of the host while it loads; each answer has a default.
 */
public class ConfigLoadListener {

    /** The quick messages for the chat's scene; null for none. */
    public ArrayList<String> onQuickMessageLoaded(String sceneId) {
        return null;
    }

    /** The chat title bar's phone button: by default the dialer opens with the number. */
    public void onClickPhone(Activity activity, String phoneNumber) {
        if (activity != null && !TextUtils.isEmpty(phoneNumber)) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }
    }

    /** The chat title bar's right icon was pressed; the host may add its own step. */
    public void onChatTitleRightIconClick(Activity activity, View rightIcon) {
    }

    /** The chat page title bar's right icon that a business registers: whether it shows, and its press. */
    public interface IMConfigIMChatPageRightIconCallBack {
        boolean canShowRightIcon();

        void onRightIconClick(Activity activity);
    }

    /** Told the emoji list of a chat once it has loaded; null when none came. */
    public interface IMGetEmojiListCallback {
        void finishLoad(ArrayList<IMEmojiModule> list);
    }
}

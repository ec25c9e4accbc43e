package com.didi.beatles.im.protocol.model;

import android.content.Context;

import com.didi.beatles.im.protocol.host.IMActionInvokeEnv;
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn;

/** A business's own action in the chat's action panel: its id, name and icon, and what it does. */
public abstract class IMExtendActionItem {

    public final int id;
    public final String name;
    public final int iconResId;

    public IMExtendActionItem(int id, String name, int iconResId) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
    }

    public abstract IMActionInvokeReturn invokeAction(Context context, IMActionInvokeEnv invokeEnv);
}

package com.didi.beatles.im.protocol.model;

import android.content.Context;

import com.didi.beatles.im.protocol.host.IMActionInvokeEnv;
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn;

/** An action behind one of the chat bottom bar's tabs: what it does when the tab is tapped. */
public abstract class IMTabActionItem {

    public abstract IMActionInvokeReturn invokeAction(Context context, IMActionInvokeEnv invokeEnv);
}

package com.didi.beatles.im.protocol.host;

import android.view.View;

/** What a chat action hands back: a view to show in the bottom bar's place, or none. */
public class IMActionInvokeReturn {

    public View containView;
}

package com.didi.beatles.im.views.bottombar;

import android.content.Context;

/** The chat page's default bottom bar, the one a chat of two has. */
public class IMConversationBottomBar extends IMBaseBottomBar {

    public IMConversationBottomBar(Context context) {
        super(context);
    }
}

package com.didi.beatles.im.views.bottombar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The chat page's bottom bar (input, actions, tabs). Its members come in with the chat page's
 * layout (IMChatPageLayout), which creates and drives it.
 */
public abstract class IMBaseBottomBar extends FrameLayout {

    public IMBaseBottomBar(Context context) {
        super(context);
    }
}

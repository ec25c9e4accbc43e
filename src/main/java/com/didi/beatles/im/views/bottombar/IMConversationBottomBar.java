package com.didi.beatles.im.views.bottombar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.didi.beatles.im.views.IMRecommendEmojiView;

/** The chat page's default bottom bar, the one a chat of two has. */
public class IMConversationBottomBar extends IMBaseBottomBar {

    private Activity host;
    private View inputContainer;
    private IMRecommendEmojiView recommendEmojiView;

    public IMConversationBottomBar(Context context) {
        super(context);
    }

    /** The page and its input area (the message list's part above the bar), which the bar's panels resize. */
    public void bindInputContainer(Activity activity, View inputContainer) {
        this.host = activity;
        this.inputContainer = inputContainer;
    }

    /** The row of recommended emoji above the bar. */
    public void setRecommendEmojiView(IMRecommendEmojiView view) {
        this.recommendEmojiView = view;
    }
}

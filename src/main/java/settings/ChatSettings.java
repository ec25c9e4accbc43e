package settings;

import android.content.Context;

/**
 * The home page's message cards read from here whether to show large text: the system font scale
 * set above normal.
 */
public final class ChatSettings {

    private static final ChatSettings INSTANCE = new ChatSettings();

    private ChatSettings() {
    }

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLargeTextEnabled(Context context) {
        return context.getResources().getConfiguration().fontScale > 1f;
    }
}

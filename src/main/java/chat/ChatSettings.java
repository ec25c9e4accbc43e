package chat;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's screen settings: whether its pages may turn to landscape, which tablets (a smallest
 * width of 600dp or more) allow.
 */
public final class ChatSettings {
    private static final ChatSettings INSTANCE = new ChatSettings();

    private ChatSettings() {
    }

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLandscapeEnabled(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }
}

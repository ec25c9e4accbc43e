package chat;

import android.content.Context;
import android.content.res.Configuration;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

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

    /**
     * Whether the driver may be shown the passenger's number to call from another device when this
     * one cannot dial: the "driver_voice_call_number_panel" experiment decides.
     */
    public boolean isVoiceCallEnabled(Context context) {
        ExperimentResult toggle = ExperimentManager.getToggle("driver_voice_call_number_panel", false);
        return toggle != null && toggle.isAllowed();
    }

    public boolean isLandscapeEnabled(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }
}

package config;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, as {@code app.perf.DeviceMemoryConfig} reads it for the Flutter
 * side's device height ({@link #getHighRatio}) and width ({@link #getLowRatio}).
 */
public final class ChatSettings {

    private static final ChatSettings INSTANCE = new ChatSettings();

    private ChatSettings() {
    }

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    /** The screen's height in pixels. */
    public float getHighRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The screen's width in pixels. */
    public float getLowRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}

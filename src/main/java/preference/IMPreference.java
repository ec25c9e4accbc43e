package preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import im.core2.AppInfoHelper;

/** What the messaging pages keep on this device, in the preference file "im_preference". */
public final class IMPreference {
    private static final String KEY_ADD_COMMON_WORD_GUIDE_COUNT = "add_common_word_guide_count";
    private static volatile IMPreference instance;

    private final SharedPreferences preferences;

    private IMPreference(Context context) {
        preferences = context.getSharedPreferences("im_preference", Context.MODE_PRIVATE);
    }

    /** Without a context, the messaging engine's application context is used. */
    public static IMPreference getInstance(@Nullable Context context) {
        if (instance == null) {
            synchronized (IMPreference.class) {
                if (instance == null) {
                    Context app = context != null ? context.getApplicationContext() : AppInfoHelper.getAppContext();
                    instance = new IMPreference(app);
                }
            }
        }
        return instance;
    }

    /** How often the chat has offered to keep a sent message as a common word. */
    public int getAddCommonWordGuideCount() {
        return preferences.getInt(KEY_ADD_COMMON_WORD_GUIDE_COUNT, 0);
    }

    public void increaseAddCommonWordGuideCount() {
        preferences.edit().putInt(KEY_ADD_COMMON_WORD_GUIDE_COUNT, getAddCommonWordGuideCount() + 1).apply();
    }

    /** Whether the chat page's tip has been shown to this user. */
    public boolean hasShownTip(String userKey) {
        return preferences.getBoolean("tip_shown_" + userKey, false);
    }

    public void setTipShown(String userKey) {
        preferences.edit().putBoolean("tip_shown_" + userKey, true).apply();
    }

    /** The chat page's tip that asks to turn notifications on; empty until one is kept. */
    public String getNotifyTip() {
        return preferences.getString("notify_tip", "");
    }

    /** When the driver closed the notification tip. */
    public void setCloseTipTime(long time) {
        preferences.edit().putLong("close_tip_time", time).apply();
    }
}

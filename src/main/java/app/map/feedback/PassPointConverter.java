package app.map.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * The traffic report's stored times: when an engine card or a yaw reason card was last shown, for
 * which order, and since when a driver who left too many cards unanswered sees none.
 */
public class PassPointConverter {
    private static volatile PassPointConverter INSTANCE;

    private static final String LAST_ENGINE_FEEDBACK_TIME = "last_engine_feedback_time";
    private static final String NO_LONGER_SHEET_TIME = "no_longer_sheet_time";
    private static final String NO_RESPONSE_COUNT = "no_response_count";
    private static final String LAST_SHOWN_TIME = "last_shown_time";
    private static final String LAST_SHOWN_TAG = "last_shown_tag";

    private final SharedPreferences preferences;

    private PassPointConverter(Context context) {
        preferences = ContextHookHelper.getSharedPreferences(context.getApplicationContext(),
                "global_traffic_report_pref", Context.MODE_PRIVATE);
    }

    public static PassPointConverter getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (PassPointConverter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PassPointConverter(context);
                }
            }
        }
        return INSTANCE;
    }

    public long getLastEngineFeedbackTime() {
        return preferences.getLong(LAST_ENGINE_FEEDBACK_TIME, 0);
    }

    public void setLastEngineFeedbackTime(long time) {
        preferences.edit().putLong(LAST_ENGINE_FEEDBACK_TIME, time).apply();
    }

    /**
     * Since when no engine card is shown: set once DriverMapPolicy's no-response count of cards in
     * a row closed unanswered.
     */
    public long getLastEngineShowTime() {
        return preferences.getLong(NO_LONGER_SHEET_TIME, 0);
    }

    /**
     * An answered card resets the unanswered run; the run reaching the policy's count starts the
     * no-longer window and begins a new run.
     */
    public void recordFeedbackResult(boolean answered) {
        int count = answered ? 0 : preferences.getInt(NO_RESPONSE_COUNT, 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        if (!answered && count >= DriverMapPolicy.getNoResponseCount()) {
            editor.putLong(NO_LONGER_SHEET_TIME, System.currentTimeMillis());
            count = 0;
        }
        editor.putInt(NO_RESPONSE_COUNT, count).apply();
    }

    public long getLastShownTime() {
        return preferences.getLong(LAST_SHOWN_TIME, 0);
    }

    public void setLastShownTime(long time) {
        preferences.edit().putLong(LAST_SHOWN_TIME, time).apply();
    }

    public String getLastShownTag() {
        return preferences.getString(LAST_SHOWN_TAG, "");
    }

    public void setLastShownTag(String tag) {
        preferences.edit().putString(LAST_SHOWN_TAG, tag).apply();
    }
}

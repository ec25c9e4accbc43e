package com.didiglobal.driver.comp.velvebex;

import prefs.BasePreferences;

/**
 * The safety toolkit's kept settings: how often the bubble's recommend text was shown, whether the
 * driver has shared a trip, whether the toolkit's guide is still to be shown and which order was
 * last recorded.
 */
public final class SafetyToolkitPrefs extends BasePreferences {

    /** The bubble's recommend text is shown this many times at most. */
    private static final int RECOMMEND_LIMIT = 3;

    /** The notice that going offline stopped the dashcam is shown this many times at most. */
    private static final int AUTO_STOP_NOTICE_LIMIT = 3;

    private static final String KEY_RECOMMEND_COUNT = "recommend_count";
    private static final String KEY_SHARED_ONCE = "shared_once";
    private static final String KEY_GUIDE = "show_toolkit_guide";
    private static final String KEY_RECORDING_OID = "recording_oid";
    private static final String KEY_AUTO_STOP_NOTICE_COUNT = "auto_stop_notice_count";

    private static final SafetyToolkitPrefs INSTANCE = new SafetyToolkitPrefs();

    private SafetyToolkitPrefs() {
    }

    public static SafetyToolkitPrefs getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getPreferenceName() {
        return "safety_toolkit_prefs";
    }

    public boolean shouldShowRecommendText() {
        return getInt(KEY_RECOMMEND_COUNT, 0) < RECOMMEND_LIMIT;
    }

    public void increaseRecommendCount() {
        putInt(KEY_RECOMMEND_COUNT, getInt(KEY_RECOMMEND_COUNT, 0) + 1);
    }

    public boolean shouldShowAutoStopNotice() {
        return getInt(KEY_AUTO_STOP_NOTICE_COUNT, 0) < AUTO_STOP_NOTICE_LIMIT;
    }

    public void increaseAutoStopNoticeCount() {
        putInt(KEY_AUTO_STOP_NOTICE_COUNT, getInt(KEY_AUTO_STOP_NOTICE_COUNT, 0) + 1);
    }

    public boolean isSharedOnce() {
        return getBoolean(KEY_SHARED_ONCE, false);
    }

    public void markSharedOnce() {
        putBoolean(KEY_SHARED_ONCE, true);
    }

    public boolean shouldShowSafetyToolKitGuide() {
        return getBoolean(KEY_GUIDE, true);
    }

    public void disableSafetyToolKitGuide() {
        putBoolean(KEY_GUIDE, false);
    }

    /** The order whose trip recording was last started; "" before any. */
    public String getRecordingOid() {
        return getString(KEY_RECORDING_OID, "");
    }

    public void setRecordingOid(String oid) {
        putString(KEY_RECORDING_OID, oid);
    }

    /** Forgets the current trip's recorded order (another account signs in). */
    public void clearCurrentDetail() {
        putString(KEY_RECORDING_OID, "");
    }
}

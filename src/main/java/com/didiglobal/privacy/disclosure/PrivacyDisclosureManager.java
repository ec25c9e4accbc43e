package com.didiglobal.privacy.disclosure;

import android.content.Context;
import android.content.SharedPreferences;

import privacyconfig.DisclosureTextConfig;
import privacykit.PrivacyDialogBuilder;

/**
 * Keeps the disclosure state on the device: each permission type's last choice, and one record
 * that waits to be reported (state true while it waits).
 */
public final class PrivacyDisclosureManager {

    private static final String PREFS = "privacy_disclosure_choice";

    private static final String KEY_PENDING = "pending_record";

    private static final String KEY_STATE = "pending_state";

    private PrivacyDisclosureManager() {
    }

    public static void recordChoice(Context context, DisclosureTextConfig config, boolean agreed) {
        prefs(context).edit().putBoolean(config.getTypeId(), agreed).apply();
    }

    static boolean hasAgreed(Context context, String typeId) {
        return prefs(context).getBoolean(typeId, false);
    }

    /**
     * Keeps a disclosure shown before login; it is reported when PrivacyDisclosureInit.reset runs.
     */
    public static void show(Context context, PrivacyDialogBuilder builder) {
        handleLocalChoice(context, builder);
    }

    public static void handleLocalChoice(Context context, PrivacyDialogBuilder builder) {
        prefs(context).edit().putString(KEY_PENDING, builder.toJson()).apply();
        saveState(context, true);
    }

    /**
     * The waiting record, or null when none waits.
     */
    public static PrivacyDialogBuilder loadBuilder(Context context) {
        SharedPreferences prefs = prefs(context);
        String json = prefs.getString(KEY_PENDING, null);
        if (!prefs.getBoolean(KEY_STATE, false) || json == null) {
            return null;
        }
        return PrivacyDialogBuilder.fromJson(json);
    }

    public static void saveState(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_STATE, pending).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

package com.didi.payment.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The payment pages' own flags, kept in one shared preferences file. */
public final class PaySharedPreferencesUtil {

    private static final String FILE = "pay_shared_preferences";

    private PaySharedPreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** How many survey dialogs have been shown. */
    public static int getSurveyDialogCount(Context context) {
        return prefs(context).getInt("survey_dialog_count", 0);
    }

    public static void addSurveyDialogCount(Context context) {
        prefs(context).edit().putInt("survey_dialog_count", getSurveyDialogCount(context) + 1).apply();
    }
}

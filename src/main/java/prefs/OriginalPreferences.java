package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the platform's own preference files, bypassing the MMKV routing of ContextHookHelper.
 */
public final class OriginalPreferences {

    private OriginalPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}

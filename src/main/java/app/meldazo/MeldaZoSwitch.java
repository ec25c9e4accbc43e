package app.meldazo;

import android.content.Context;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

public class MeldaZoSwitch {
    /**
     * Reads the "meldazo" flag from the "fusionlogpref" store with mode 0, and returns false
     * when the flag is not set.
     */
    public static boolean isMeldaZoEnabled(Context context) {
        return ContextHookHelper.getSharedPreferences(context,"fusionlogpref",0).getBoolean("meldazo",false);
    }
}

package debugtools;

import android.content.Context;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * 日志开关配置读取
 */
public class MeldaZoConfig {
    /**
     * Reads the "meldazo" flag from the private "fusionlogpref" store; a missing key means
     * logging stays off.
     */
    public static boolean isMeldaZoEnabled(Context context) {
        return ContextHookHelper.getSharedPreferences(context, "fusionlogpref", Context.MODE_PRIVATE).getBoolean("meldazo", false);
    }
}

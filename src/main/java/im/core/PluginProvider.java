/*
 * Resolves a plugin service by numeric id through the SPI provider, keyed by the id's decimal
 * string, and logs the result; ids of zero or below return null without any lookup.
 */
package im.core;

import androidx.annotation.Nullable;

import com.didi.beatles.im.protocol.plugin.IMPluginService;
import com.didi.beatles.im.protocol.service.IMSpiServiceProvider;
import com.didi.beatles.im.utils.IMLog;
import com.didi.beatles.im.utils.LogFormatter;

public final class PluginProvider {
    private static final String TAG = "e";

    @Nullable
    public static IMPluginService getPlugin(int pluginId) {
        if (pluginId <= 0) {
            return null;
        }
        IMPluginService plugin = IMSpiServiceProvider.getService(IMPluginService.class, String.valueOf(pluginId));
        IMLog.log(TAG, LogFormatter.concat("[getPlugin] pluginId=", pluginId, " |plugin=", plugin));
        return plugin;
    }

}

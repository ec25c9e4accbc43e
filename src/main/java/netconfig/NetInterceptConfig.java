package netconfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The request interception settings, read from the network monitor's toggle when the monitor
 * starts: whether dispatched requests reach their listeners, whether their channel is worked out
 * (else every request reports "1000"), the API names and url parts that give a channel, and the
 * url parts whose requests are not tracked. Its params give the lists comma-separated:
 * {"channel_enable": 1, "channel_apis": "a,b", "channel_urls": "x,y", "ignored_urls": "z"}.
 */
public final class NetInterceptConfig {

    private static boolean enabled;
    private static boolean channelEnabled;
    private static Map<String, String> channelApis = Collections.emptyMap();
    private static List<String> channelUrls = Collections.emptyList();
    private static List<String> ignoredUrls = Collections.emptyList();

    private NetInterceptConfig() {
    }

    public static void load(String toggleName) {
        ExperimentResult toggle = ExperimentManager.getToggle(toggleName);
        ConfigParams params = toggle.getParams();
        enabled = toggle.isAllowed();
        channelEnabled = params.getInt("channel_enable", 0) == 1;
        Map<String, String> apis = new LinkedHashMap<>();
        for (String api : split(params.getString("channel_apis", ""))) {
            apis.put(api, api);
        }
        channelApis = apis;
        channelUrls = split(params.getString("channel_urls", ""));
        ignoredUrls = split(params.getString("ignored_urls", ""));
    }

    private static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isChannelEnabled() {
        return channelEnabled;
    }

    public static Map<String, String> getChannelApis() {
        return channelApis;
    }

    public static List<String> getChannelUrls() {
        return channelUrls;
    }

    public static List<String> getIgnoredUrls() {
        return ignoredUrls;
    }
}

/*
 * Reads one experiment once, at class load, and caches whether it is hit, the from and to page
 * lists, and a usage count; the getters cap what they return.
 */
package nav.diversion;

import android.text.TextUtils;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiversionConfig {
    private static final List<String> fromPages = new ArrayList<>();
    private static final List<String> toPages = new ArrayList<>();
    private static final boolean enabled;
    /**
     * Stays 8 only when the experiment is not hit; when it is hit, it becomes usage_count, or 0 if
     * that parameter is absent.
     */
    private static int usageCount = 8;

    static {
        ExperimentResult result = ExperimentManager.get("map_driver_nav_diversion_0210");
        // 在开关打开时，加载配置
        enabled = result.isHit();
        if (enabled) {
            ConfigParams data = result.getParams();
            // 英文逗号分割
            String from = data.get("from", "");
            if(!TextUtils.isEmpty(from)) {
                // Entries are not trimmed; split keeps inner blanks but drops trailing ones, so
                // a,,b, yields three entries.
                fromPages.addAll(Arrays.asList(from.split(",")));
            }
            String to = data.get("to", "");
            if(!TextUtils.isEmpty(to)) {
                toPages.addAll(Arrays.asList(to.split(",")));
            }

            usageCount = data.get("usage_count", 0);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * For example, seven pages yield the first five as a subList view backed by the static list.
     */
    public static List<String> getFromPages() {
        // 最多取5个页面
        return fromPages.size() > 5 ? fromPages.subList(0, 5) : fromPages;
    }

    public static List<String> getToPages() {
        // 最多取5个页面
        return toPages.size() > 5 ? toPages.subList(0, 5) : toPages;
    }

    public static int getUsageCount() {
        // 最多10次
        return Math.min(10, usageCount);
    }
}

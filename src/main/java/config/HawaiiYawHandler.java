package config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The server's list of navigation app ids the driver may pick (the experiment
 * "map_driver_nav_app_list", param "apps": ids joined by commas). While the experiment is off no
 * filter applies. A read is kept for an hour, then counts as expired.
 */
public class HawaiiYawHandler {

    private static final String EXPERIMENT = "map_driver_nav_app_list";
    private static final long EXPIRY_MS = 60 * 60 * 1000L;

    private boolean filterEnabled;
    private final List<String> allowedKeys = new ArrayList<>();
    private long loadedAt;

    public void init() {
        allowedKeys.clear();
        ExperimentResult result = ExperimentManager.getToggle(EXPERIMENT);
        filterEnabled = result != null && result.isAllowed();
        if (filterEnabled) {
            ConfigParams params = result.getParams();
            String apps = params == null ? "" : params.getString("apps", "");
            for (String id : apps.split(",")) {
                if (!TextUtils.isEmpty(id.trim())) {
                    allowedKeys.add(id.trim());
                }
            }
        }
        loadedAt = System.currentTimeMillis();
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public List<String> getAllowedKeys() {
        return allowedKeys;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadedAt > EXPIRY_MS;
    }
}

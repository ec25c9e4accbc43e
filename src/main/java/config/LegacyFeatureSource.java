package config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.config6.FeatureSource;
import app.map2.MapAppRouter;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The navigation defaults before the revision, read by init from the experiment
 * "map_driver_nav_config": voice on ("voice"), navigation opened by default ("open_nav"), the
 * night mode ("night_mode") and the app ids in the order they are offered ("apps", joined by
 * commas; every routed app when absent). Without the experiment voice is on, navigation is not
 * opened and night mode is 0.
 */
public class LegacyFeatureSource implements FeatureSource {

    private static final String EXPERIMENT = "map_driver_nav_config";

    private boolean loaded;
    private boolean voiceDefault = true;
    private boolean openNavDefault;
    private int nightMode;
    private final List<String> apps = new ArrayList<>();

    public void init() {
        apps.clear();
        String ids = "";
        voiceDefault = true;
        openNavDefault = false;
        nightMode = 0;
        ExperimentResult result = ExperimentManager.getToggle(EXPERIMENT);
        loaded = result != null && result.isAllowed();
        ConfigParams params = loaded ? result.getParams() : null;
        if (params != null) {
            voiceDefault = params.getInt("voice", 1) == 1;
            openNavDefault = params.getInt("open_nav", 0) == 1;
            nightMode = params.getInt("night_mode", 0);
            ids = params.getString("apps", "");
        }
        for (String id : ids.split(",")) {
            if (!TextUtils.isEmpty(id.trim())) {
                apps.add(id.trim());
            }
        }
        if (apps.isEmpty()) {
            apps.addAll(MapAppRouter.getPackageKeys());
        }
    }

    @Override
    public boolean isEnabled() {
        return voiceDefault;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public List<String> getItems() {
        return apps;
    }

    @Override
    public boolean isActive() {
        return openNavDefault;
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public int getCount() {
        return nightMode;
    }
}

/*
 * Eager singleton that holds an AppConfigProvider. setAppConfig also stores the provider's context
 * in AppContextHolder, and isEnabled stays false until a non-null, enabled provider is set.
 */
package appconfig;

import userinfo.UserInfoApi;

public class AppConfig {

    private static AppConfig instance = new AppConfig();

    /**
     * Starts at -1, and nothing in this class changes it.
     */
    private int state = -1;

    private AppConfigProvider config;
    
    @Deprecated
    public void setAppConfig(AppConfigProvider appConfig) {

        UserInfoApi.debugLog("DFAppConfig#setAppConfig, config====" + appConfig);

        config = appConfig;
        if (config != null) {
            AppContextHolder.setAppContext(config.getContext());
        }
    }

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public boolean isEnabled() {
        return config != null && config.isEnabled();
    }
}

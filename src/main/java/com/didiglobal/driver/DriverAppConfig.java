package com.didiglobal.driver;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.BuildConfig;

import java.util.Map;

import app.driver.proxy.AppConfigApi;

/**
 * The settings of this app build, bound to AppConfigApi in the service registry: the languages
 * the build offers and how a bare language code maps to one of them (from BuildConfig), and the
 * build's channel, user agent text and attribution key (from the string resources).
 */
public final class DriverAppConfig implements AppConfigApi {

    @Override
    public String[] getSupportedLanguages() {
        return BuildConfig.SUPPORTED_LOCALES.clone();
    }

    /**
     * The first supported language.
     */
    @Override
    public String getDefaultLanguage() {
        return BuildConfig.SUPPORTED_LOCALES[0];
    }

    @Override
    public Map<String, String> getLanguageMapping() {
        return BuildConfig.LANGUAGE_TO_LOCALE;
    }

    /**
     * The driver chooses the language.
     */
    @Override
    public boolean isLanguageLocked() {
        return false;
    }

    @Override
    public String getExtraInfo() {
        return DriverApplication.getInstance().getString(R.string.app_user_agent_name);
    }

    @Override
    public String getChannelId() {
        return DriverApplication.getInstance().getString(R.string.app_channel_id);
    }

    @Override
    public String getRegion() {
        return DriverApplication.getInstance().getString(R.string.app_region);
    }

    @Override
    public String getAppId() {
        return DriverApplication.getInstance().getPackageName();
    }

    @Override
    public String getTerminalId() {
        return DriverApplication.getInstance().getString(R.string.app_terminal_id);
    }

    @Override
    public String getOriginId() {
        return DriverApplication.getInstance().getString(R.string.app_origin_id);
    }

    @Override
    public boolean isPreLegalProtocol() {
        return DriverApplication.getInstance().getResources().getBoolean(R.bool.app_pre_legal_protocol);
    }

    @Override
    public String getAppsFlyerDevKey() {
        return DriverApplication.getInstance().getString(R.string.app_appsflyer_dev_key);
    }
}

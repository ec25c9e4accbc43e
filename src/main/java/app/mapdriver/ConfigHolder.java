/*
 * A lazily created singleton holding the driver map setting revision experiment: an enable flag
 * and an in-trip dialog limit. init runs only when NavModelChecker.isDMapDNav() is true at
 * creation. Otherwise the instance keeps its defaults of disabled and a limit of 3.
 */
package app.mapdriver;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.BaseApollo;

import app.support.AppLog;
import experiment.ConfigParams;
import map.nav.NavModelChecker;

public class ConfigHolder extends BaseApollo {

    private static volatile ConfigHolder sInstance;
    private boolean mEnabled = false;
    private int mIntripDialogLimit = 3;

    public static ConfigHolder getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the field is assigned only after init has run.
        if (sInstance == null) {
            synchronized (ConfigHolder.class) {
                if (sInstance == null) {
                    ConfigHolder instance = new ConfigHolder();
                    if (NavModelChecker.isDMapDNav()) {
                        instance.init();
                    }
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }


    @Override
    protected void initParams(@NonNull ConfigParams params) {
        // Only an enable of exactly 1 turns it on; the limit stays 3 when the key is absent.
        mEnabled = params.getParam("enable", 0) == 1;
        mIntripDialogLimit = params.getParam("intrip_dialog_limit", 3);
        AppLog.logMapSetting("MapSettingRevisionHelper", "init ");
    }

    public int getIntripDialogLimit() {
        return mIntripDialogLimit;
    }

    @Override
    protected String getKey() {
        return "global_map_driver_setting_revision_AB";
    }

    public boolean isRevisionEnabled() {
        // The nav model is checked again at call time, so the flag counts only while that check
        // still holds.
        return mEnabled && NavModelChecker.isDMapDNav();
    }

    @Override
    protected boolean reAllow() {
        return false;
    }

    /**
     * Private so that getInstance is the only way to create it.
     */
    private ConfigHolder() {

    }
}

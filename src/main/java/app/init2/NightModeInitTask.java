package app.init2;

import android.app.Application;

import app.darkmode.DarkModeManager;

import com.didichuxing.driver.sdk.ApplicationHost;

import com.didichuxing.nightmode.sdk.NightModeState;

import registry.AutoRegistered;

import nightmode.NavSkinListener;
import nightmode.NightModeManager;

import startup.StartupTask;

/**
 * Registered automatically and run synchronously so the night mode listener exists before screens
 * are shown.
 */
@AutoRegistered
public class NightModeInitTask extends StartupTask {
    @Override
    public String getName() {
        return "NightMode";
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @Override
    public void onInit(ApplicationHost applicationHost) {
        registerNightModeListener(applicationHost.getApplication());
    }

    private void registerNightModeListener(Application application) {
        // Maps navigation skin state onto dark mode: only NIGHT turns it on, and any other state
        // turns it off.
        NavSkinListener listener = navNightModeState -> DarkModeManager.INSTANCE.setNightMode(
                navNightModeState == NightModeState.NIGHT);
        // The true flag is passed along with the listener to the night mode manager.
        NightModeManager.getInstance(application).addListener(listener, true);
    }
}

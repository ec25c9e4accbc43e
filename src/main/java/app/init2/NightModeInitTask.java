/*
 * Startup job, registered by annotation, that keeps DarkModeManager in step with the night-mode
 * state reported by NightModeManager, registering its listener on the main init thread.
 */
package app.init2;

import android.app.Application;

import app.darkmode.DarkModeManager;

import com.didichuxing.driver.sdk.ApplicationHost;

import com.didichuxing.nightmode.sdk.NightModeState;

import registry.AutoRegistered;

import nightmode.NavSkinListener;
import nightmode.NightModeManager;

import app.startup3.InitJob;
import com.didiglobal.driver.core.init.InitThread;

@AutoRegistered
public class NightModeInitTask extends InitJob {
    @Override
    public String getName() {
        return "NightMode";
    }

    @Override
    public InitThread getThread() {
        return InitThread.MAIN;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        registerNightModeListener(applicationHost.getApplication());
    }

    private void registerNightModeListener(Application application) {
        // Only NightModeState.NIGHT turns dark mode on; every other reported state turns it off.
        NavSkinListener listener = navNightModeState -> DarkModeManager.INSTANCE.setNightMode(
                navNightModeState == NightModeState.NIGHT);
        // The listener is added to the manager instance obtained for this application.
        NightModeManager.getInstance(application).addListener(listener, true);
    }
}

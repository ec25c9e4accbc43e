package driver.modules;

import app.concurrent.BackgroundExecutor;
import app.framework.overlay.FrameworkManager;
import app.startup3.InitJob;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.swarm.Activator;

import registry.AutoRegistered;

@AutoRegistered
public class SwarmLauncherPlugin extends InitJob {

    @Override
    public String getName() {
        return "SwarmLauncher";
    }

    @Override
    public void init(final ApplicationHost host) {
        // Starting the framework runs on a background thread, so init returns before the bundles
        // are started.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The bundle name list is copied into a new array sized to the list.
                FrameworkManager.getInstance().start(host.getApplication(), new Activator(host),
                        (String[]) Activator.bundleNames.toArray(new String[Activator.bundleNames.size()]));
            }
        });
    }
}

/*
 * Startup job that installs the shared HookManager instance on the host application when the
 * startup framework runs it.
 */
package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.driver.core.support.util.hook.HookManager;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * APM
 */
@AutoRegistered
public class ApmInit extends InitJob {
    @Override
    public String getName() {
        return "Apm";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        HookManager.getInstance().install(applicationHost.getApplication());
    }
}

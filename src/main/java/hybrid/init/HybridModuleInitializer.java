package hybrid.init;

import com.didi.onehybrid.FusionEngine;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.driver.core.sdk.hybrid.module.RunningStateModule;

import app.startup3.InitJob;

/**
 * Exports the app's bridge modules to the web container at the app's start, each under its
 * class's simple name, which pages call it by.
 */
public class HybridModuleInitializer extends InitJob {
    private static final Class<?>[] MODULES = {
            RunningStateModule.class,
    };

    @Override
    public String getName() {
        return "HybridModule";
    }

    @Override
    public void init(ApplicationHost host) {
        for (Class<?> module : MODULES) {
            FusionEngine.export(module.getSimpleName(), module);
        }
    }
}

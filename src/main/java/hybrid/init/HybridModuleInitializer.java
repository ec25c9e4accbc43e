package hybrid.init;

import com.didi.onehybrid.FusionEngine;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.driver.core.sdk.hybrid.module.ImageModule;
import com.didiglobal.driver.core.sdk.hybrid.module.LoginModule;
import com.didiglobal.driver.core.sdk.hybrid.module.NavModule;
import com.didiglobal.driver.core.sdk.hybrid.module.NewPageModule;
import com.didiglobal.driver.core.sdk.hybrid.module.OrderModule;
import com.didiglobal.driver.core.sdk.hybrid.module.RecordModule;
import com.didiglobal.driver.core.sdk.hybrid.module.RequestModule;
import com.didiglobal.driver.core.sdk.hybrid.module.RunningStateModule;
import com.didiglobal.driver.core.sdk.hybrid.module.SwapCarModule;
import com.didiglobal.driver.core.support.webview.module.ArrearsImageModule;
import com.didiglobal.driver.core.support.webview.module.RussiaMapNavigationModule;

import app.startup3.InitJob;

/**
 * Exports the app's bridge modules to the web container at the app's start, each under its
 * class's simple name, which pages call it by. It is the job list's "Fusion" (the web container's
 * name), and runs at that place.
 */
public class HybridModuleInitializer extends InitJob {
    private static final Class<?>[] MODULES = {
            ArrearsImageModule.class,
            ImageModule.class,
            LoginModule.class,
            NavModule.class,
            NewPageModule.class,
            OrderModule.class,
            RecordModule.class,
            RequestModule.class,
            RunningStateModule.class,
            RussiaMapNavigationModule.class,
            SwapCarModule.class,
    };

    @Override
    public String getName() {
        return "Fusion";
    }

    @Override
    public void init(ApplicationHost host) {
        for (Class<?> module : MODULES) {
            FusionEngine.export(module.getSimpleName(), module);
        }
    }
}

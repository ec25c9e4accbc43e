/*
 * Startup job that loads the component registry configuration. A JSONException from that load is
 * not caught here and propagates to whatever runs the job.
 */
package app.init;

import app.intercept.ComponentRegistry;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;
import org.json.JSONException;

/**
 * 组件加载
 */
@AutoRegistered
public class ComponentLoaderInit extends InitJob {
    @Override
    public String getName() {
        return "ComponentLoader";
    }

    @Override
    public void init(ApplicationHost applicationHost) throws JSONException {
        ComponentRegistry.INSTANCE.loadConfig();
    }
}

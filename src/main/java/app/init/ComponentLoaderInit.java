package app.init;

import app.intercept.ComponentRegistry;
import com.didichuxing.driver.sdk.ApplicationHost;
import launch.InitTask;
import registry.AutoRegistered;
import org.json.JSONException;

/**
 * 组件加载
 */
@AutoRegistered
public class ComponentLoaderInit extends InitTask {
    @Override
    public String getName() {
        return "ComponentLoader";
    }

    /**
     * Registry config load failures surface as JSONException to the task runner.
     */
    @Override
    public void execute(ApplicationHost applicationHost) throws JSONException {
        ComponentRegistry.INSTANCE.loadConfig();
    }
}

package driver.modules;

import app.flutter.bridge.CalraTroPlugin;
import app.startup3.InitJob;

import com.didiglobal.driver.dvmbridge.DvmBridgePluginFactory;
import com.didichuxing.driver.sdk.ApplicationHost;

import registry.AutoRegistered;

/**
 * flutter 与dvm 桥接
 */
@AutoRegistered
public class DvmBridgePlugin extends InitJob {
    @Override
    public String getName() {
        return "DvmBridge";
    }

    /**
     * Only installs the factory that CalraTroPlugin uses for the flutter to dvm bridge.
     */
    @Override
    public void init(ApplicationHost host) {
        CalraTroPlugin.setFactory(new DvmBridgePluginFactory());
    }
}

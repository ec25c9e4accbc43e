package app.init;

import android.app.Application;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.zaldanix.safemodesdk.SafeModeManager;

import app.startup3.InitJob;
import registry.AutoRegistered;
import safemode.SafeModeState;

/**
 * 安全模式: starts safe mode's launch watch and crash handler, with the app's state (the server's
 * config).
 */
@AutoRegistered
public class SafeModeInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) {
        Application application = applicationHost.getApplication();
        SafeModeManager.instance.init(application);
        SafeModeManager.instance.setState(new SafeModeState(application));
    }

    @Override
    public String getName() {
        return "SafeMode";
    }
}

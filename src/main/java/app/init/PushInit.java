package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;

import app.net.multicloud.PushMessageRouter;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * Push消息注册: registers the app push listeners and the connection-state listener.
 */
@AutoRegistered
public class PushInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) {
        PushMessageRouter.getInstance().register();
    }

    @Override
    public String getName() {
        return "PushRegister";
    }
}

package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;
import launch.InitTask;
import registry.AutoRegistered;
import settings.ChatSettings;

/**
 * 横屏初始化
 */
@AutoRegistered
public class LandscapeInit extends InitTask {

    @Override
    public String getName() {
        return "Landscape";
    }

    @Override
    public void execute(ApplicationHost applicationHost) {
        // Needs the Application before any chat screen reads settings.
        ChatSettings.getInstance().init(applicationHost.getApplication());
    }
}

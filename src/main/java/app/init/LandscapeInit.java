/*
 * Startup job that initialises the chat settings singleton with the application.
 */
package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;
import settings.ChatSettings;

/**
 * 横屏初始化
 */
@AutoRegistered
public class LandscapeInit extends InitJob {

    @Override
    public String getName() {
        return "Landscape";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        ChatSettings.getInstance().init(applicationHost.getApplication());
    }
}

/*
 * Startup job that asks the LanguageManager singleton to register its locale receiver. No
 * application object is needed for this.
 */
package app.init;

import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * Language设置
 */
@AutoRegistered
public class LanguageInit extends InitJob {
    @Override
    public String getName() {
        return "Language";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        LanguageManager.getInstance().registerLocaleReceiver();
    }
}

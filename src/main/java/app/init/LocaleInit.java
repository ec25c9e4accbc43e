/*
 * Startup job that applies the locale from ElvishEx.genElvishInitLocale to the global locale
 * manager, then asks that manager to schedule a retry.
 */
package app.init;

import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.util.ElvishEx;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * 本地化配置
 */
@AutoRegistered
public class LocaleInit extends InitJob {

    @Override
    public void init(ApplicationHost applicationHost) {
        GlobalLocaleManager.getInstance().updateLocale(ElvishEx.genElvishInitLocale());
        GlobalLocaleManager.getInstance().scheduleRetry();
    }

    @Override
    public String getName() {
        return "LocaleManager";
    }
}

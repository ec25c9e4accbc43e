/*
 * Startup job that sets up shared UI styling. It initialises the UI config, attaches a picker
 * config with a fixed item-spacing resource, then initialises the theme manager with the same
 * application.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import app.config.PickerConfig;
import app.config.UiConfig;
import com.android.didi.theme.DidiThemeManager;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class CommonStyleInit extends InitJob {

    private void initCommonStyle(Context context) {
        // UiConfig.init runs before setPickerConfig, so the picker settings are attached to an
        // already initialised config.
        UiConfig.getInstance().init(context);
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.setItemSpacing(2131231978);
        UiConfig.getInstance().setPickerConfig(pickerConfig);
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        Application application = applicationHost.getApplication();
        initCommonStyle(application);
        DidiThemeManager.getIns().init(application);
    }

    @Override
    public String getName() {
        return "CommonStyle";
    }

}

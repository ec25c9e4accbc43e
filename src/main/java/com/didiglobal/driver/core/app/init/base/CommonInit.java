/*
 * Applies the Theme_Didi style to the Application's theme at the ON_APPLICATION_ATTACH startup
 * time.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didiglobal.driver.core.R;
import com.didiglobal.driver.core.init.InitTime;
import com.didichuxing.driver.sdk.ApplicationHost;

import app.startup3.InitJob;
import registry.AutoRegistered;

@AutoRegistered
public class CommonInit extends InitJob {

    @Override
    public InitTime getTime() {
        return InitTime.ON_APPLICATION_ATTACH;
    }

    @Override
    public String getName() {
        return "Common";
    }

    @Override
    public void init(ApplicationHost host) {
        // Passing force=true makes Theme_Didi's attributes override any attributes of the same
        // name already set in the application theme.
        host.getApplication().getTheme().applyStyle(R.style.Theme_Didi, true);
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }
}

/*
 * Startup job, registered by annotation, that attaches ActivityStateDelegate's singleton to the
 * application; it overrides neither thread nor timing, so both are inherited from InitJob.
 */
package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import registry.AutoRegistered;

import online.bridge.ActivityStateDelegate;

import app.startup3.InitJob;

@AutoRegistered
public class VelleTraInitTask extends InitJob {

    @Override
    public String getName() {
        return "VelleTra";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        ActivityStateDelegate.getInstance().onAttach(applicationHost.getApplication());
    }
}

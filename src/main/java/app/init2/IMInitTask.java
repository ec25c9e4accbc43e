/*
 * Startup job, registered by annotation, that starts the IM engine through IMUtils on the main
 * init thread; it reads nothing from the host.
 */
package app.init2;

import com.didichuxing.driver.sdk.ApplicationHost;

import im2.IMUtils;

import registry.AutoRegistered;

import app.startup3.InitJob;
import com.didiglobal.driver.core.init.InitThread;

@AutoRegistered
public class IMInitTask extends InitJob {
    @Override
    public String getName() {
        return "IM";
    }

    @Override
    public InitThread getThread() {
        return InitThread.MAIN;
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        IMUtils.initEngine();
    }
}

/*
 * Startup job that hands the VM trim configuration to the background executor, so init returns at
 * once and the trim runs on another thread.
 */
package app.init;

import app.thread.trim.VmsTrimController;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.concurrent.BackgroundExecutor;
import app.startup3.InitJob;
import registry.AutoRegistered;

/**
 * VM大小裁剪
 */
@AutoRegistered
public class VmSizeTrimInit extends InitJob {

    @Override
    public String getName() {
        return "VMSizeTrim";
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                VmsTrimController.applyTrimConfig();
            }
        });
    }
}

/*
 * Reports debug mode as DriverApplication's debuggable flag, which the network monitor setup
 * reads.
 */
package app.startup;

import com.didichuxing.driver.sdk.DriverApplication;

public class DebugFlags {

    public static boolean isDebug() {
        return DriverApplication.getInstance().isDebuggable()
                || DriverApplication.getInstance().isDebuggable()
                ;
    }
}

/*
 * Reports whether traffic is enabled by deferring entirely to DriverMapPolicy's homepage treatment
 * check.
 */
package traffic;

import app.map.feedback.DriverMapPolicy;

public final class TrafficSwitch {

    public static boolean isTrafficEnabled() {
        return DriverMapPolicy.isHomepageTreatment();
    }

}

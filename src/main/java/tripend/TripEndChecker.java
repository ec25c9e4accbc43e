/*
 * Reports whether a trip-end screen is open by looking up each of the two trip-end activity
 * classes in ActivityManager2.
 */
package tripend;

import activity.ActivityManager2;

import com.didi.gsui.orderflow.tripendv2.TripEndV2Activity;
import com.didi.gsui.orderflow.tripendv2.TripEndV2ActivityFix28;

import orderstate.TripEndGuard;

import registry.AutoRegistered;

@AutoRegistered
public final class TripEndChecker implements TripEndGuard {
    @Override
    public boolean isTripEndActive() {
        // Either class being present is enough; false only when neither is found.
        return ActivityManager2.getInstance().getActivityByClass(TripEndV2Activity.class) != null
                || ActivityManager2.getInstance().getActivityByClass(TripEndV2ActivityFix28.class) != null;
    }
}

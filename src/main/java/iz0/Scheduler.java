/*
 * Contract for handing an event and its payload off to be scheduled, with the outcome reported
 * through a callback.
 */
package iz0;

import az0.PickUpTipsHandler;
import cz0.LoginInfo;
import cz0.LogUtils;

public interface Scheduler {
    void schedule(final LoginInfo event, final LogUtils data,
                  final PickUpTipsHandler callback);
}

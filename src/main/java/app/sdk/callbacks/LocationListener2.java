/*
 * Callback that takes a LocationChangeEvent when the location changes.
 */
package app.sdk.callbacks;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

public interface LocationListener2 {
    void onLocationChanged(LocationChangeEvent locationEvent);

}

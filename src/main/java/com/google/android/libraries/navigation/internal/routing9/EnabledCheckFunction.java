/*
 * Gate applied to a location state: it passes the holder through unchanged when its status is
 * ENABLED, and otherwise throws LocationDisabledException, which RouteResultCallback.onFailure
 * maps to LOCATION_DISABLED.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.locationstate.LocationStateHolder;
import com.google.android.libraries.navigation.internal.locationstate.LocationStatus;

final class EnabledCheckFunction implements Function {
    @Override // com.google.android.libraries.navigation.internal.base.Function
    public final Object apply(Object input) {
        LocationStateHolder locationStateHolder = (LocationStateHolder) input;
        if (locationStateHolder.status == LocationStatus.ENABLED) {
            return locationStateHolder;
        }
        // Any status other than ENABLED lands here.
        throw new LocationDisabledException();
    }
}

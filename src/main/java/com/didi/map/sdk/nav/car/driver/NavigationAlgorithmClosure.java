/*
 * Package-private Location subclass created with a null provider name.
 */
package com.didi.map.sdk.nav.car.driver;

import android.location.Location;

class NavigationAlgorithmClosure extends Location {
    protected NavigationAlgorithmClosure() {
        super((String) null);
    }
}

/*
 * Abstract ConfigMarker that stores nothing itself; each subclass decides where the
 * NavigationStateProto returned by getPayload comes from.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.navevents.NavigationStateProto;

public abstract class GuidanceStateEvent implements ConfigMarker {
    public abstract NavigationStateProto getPayload();
}

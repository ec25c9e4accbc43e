/*
 * Trip-level read queries that NavState inherits; BaseNavState answers only getSegmentValue and
 * leaves the rest, including the deprecated getLegs list, to subclasses.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages6.StateMessage;
import com.google.android.libraries.navigation.internal.style.LatLng2;

import java.util.List;

public interface TripInfo {
   long getTimestamp();

   int getCount();

   TripFactory getSource();

   LatLng2 getRoute();

   String getLabel();

   @Deprecated
   List<StateMessage> getLegs();

   Optional<Long> getSegmentValue(StateMessage.StateKey key);
}

/*
 * Adds to NavigationApi2 an update call taking a w_2 and two flags, plus an isActive query.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.directions.w_2;

public interface NavigationSession extends NavigationApi2 {
  boolean onNavigationUpdate(w_2 travelMode, boolean firstFlag, boolean secondFlag);

  boolean isActive();
}

/*
 * Service interface that hands out a NavState through getState.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.services.ServiceBase;

public interface NavStateProvider extends ServiceBase {
   NavState getState();
}

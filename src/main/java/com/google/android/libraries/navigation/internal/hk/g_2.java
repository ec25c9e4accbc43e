/*
 * Controller fed by receivers and listeners with connection type, network type and Wi-Fi strength,
 * policy, location, power state and online status. a() exposes an r_2, and b() takes no input.
 */
package com.google.android.libraries.navigation.internal.hk;

import com.google.android.libraries.navigation.internal.actions.af_2;
import com.google.android.libraries.navigation.internal.el.am_2;

public interface g_2 {
  r_2 a();

  void a(int connectionType);

  void a(com.google.android.libraries.navigation.internal.aic.d_2 networkType, af_2 wifiStrength);

  void a(com.google.android.libraries.navigation.internal.ej.e_2 policy);

  void a(am_2 location, long timestamp);

  void a(j_2 powerState);

  void a(boolean isOnline);

  void b();
}

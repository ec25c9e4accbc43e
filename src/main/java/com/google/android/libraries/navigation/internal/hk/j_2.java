/*
 * Power state passed to g_2.a(j_2); ab_2 sends only CHARGING or DISCHARGING.
 */
package com.google.android.libraries.navigation.internal.hk;

public enum j_2 {
  UNKNOWN,
  DISCHARGING,
  CHARGING;
}

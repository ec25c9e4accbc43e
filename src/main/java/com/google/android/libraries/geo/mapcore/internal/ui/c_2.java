/*
 * Visibility policies that a compass control can be given through b_2.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

public enum c_2 {
    ALWAYS_OFF,
    ALWAYS_ON,
    OFF_IF_NORTH_UP_TOP_DOWN;
}

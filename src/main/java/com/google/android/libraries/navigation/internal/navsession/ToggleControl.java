/*
 * Boolean on/off state, read through isActive and written through setActive.
 */
package com.google.android.libraries.navigation.internal.navsession;

public interface ToggleControl {

    boolean isActive();

    void setActive(boolean active);
}

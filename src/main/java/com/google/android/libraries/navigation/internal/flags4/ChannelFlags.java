/*
 * Four boolean getters that AccessibilityFlags2 forwards its static accessors A to D to.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface ChannelFlags {
    boolean isChannelFlagA();

    boolean isChannelFlagB();

    boolean isChannelFlagC();

    boolean isChannelFlagD();
}

// Stand-in for the 3-D Secure SDK's Settings (outside code that the bundled com/adyen/threeds2
// source lacks): the one member that the bundled source implements and calls.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings;

/** One table of Android's settings (global, secure or system), read by name. */
public interface Settings {
    /** The setting's value, or null when it is not set. */
    String get(String name);
}

/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls.
 */
package com.google.android.libraries.navigation;

public enum SpeedAlertSeverity {
    MINOR,
    MAJOR
}

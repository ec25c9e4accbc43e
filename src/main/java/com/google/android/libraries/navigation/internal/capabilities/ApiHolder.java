/*
 * Keeps one shared ApiProvider, built once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class ApiHolder {
    public static final ApiProvider INSTANCE = new ApiProvider();
}

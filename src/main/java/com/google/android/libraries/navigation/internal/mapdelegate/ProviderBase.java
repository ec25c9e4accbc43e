/*
 * Abstract base implementing MapFragmentDelegate without adding members or behavior.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class ProviderBase implements MapFragmentDelegate {
}

/*
 * Keeps one shared TriggerExperimentIdProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class TriggerExperimentIdHolder {
    public static final TriggerExperimentIdProvider INSTANCE = new TriggerExperimentIdProvider();
}

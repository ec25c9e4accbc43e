package com.google.android.libraries.navigation.internal.gate;

/**
 * A {@link Gate} that is attached to a {@link Rule}.
 */
public interface ConfigurableGate extends Gate {}

package com.google.android.libraries.navigation.internal.overlay3;

/** Base cluster delegate. */
public abstract class AbstractClusterDelegate implements ClusterDelegate {}

package com.google.android.libraries.navigation.internal.overlay3;

/** Base cluster item delegate. */
public abstract class AbstractClusterItemDelegate implements ClusterItemDelegate {}

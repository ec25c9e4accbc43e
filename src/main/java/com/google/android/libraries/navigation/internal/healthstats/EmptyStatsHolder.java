package com.google.android.libraries.navigation.internal.healthstats;

/** Fallback {@link TrackerBase} that {@link StatsCompat} supplies when no tracker can be used. */
public final class EmptyStatsHolder extends TrackerBase {}

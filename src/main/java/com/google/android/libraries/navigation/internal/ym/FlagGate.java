/*
 * Answers whether a flag is enabled, either by flag name alone or by package and flag name.
 * Whether any lookup happens is fixed once, in the constructor, from BuildInfo.isRelease().
 * Release builds answer true at once. Debug builds read the map shared through
 * StaticConfigHolder.cache and query it via lookupFlag.
 */
package com.google.android.libraries.navigation.internal.ym;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.yn.StaticConfigHolder;
import com.google.android.libraries.navigation.internal.yo.BuildInfo;

public final class FlagGate {
    /**
     * True exactly when the BuildInfo given at construction reported a non-release build; it never
     * changes afterward.
     */
    private final boolean debugBuild;

    public FlagGate(BuildInfo buildInfo) {
        av_2.a(buildInfo, "BuildInfo must be non-null");
        this.debugBuild = !buildInfo.isRelease();
    }

    private static boolean lookupFlag(String staticConfigPackage, String flagName) {
        es_2 flagMap = StaticConfigHolder.cache.a();
        if (staticConfigPackage == null) {
            return flagMap.g(flagName);
        }
        return flagMap.b(staticConfigPackage, flagName);
    }

    public final boolean isFlagEnabled(String flagName) {
        av_2.a(flagName, "flagName must not be null");
        // Outside debug builds every flag counts as enabled.
        if (!this.debugBuild) {
            return true;
        }
        // A null package sends lookupFlag to the package-free query g instead of b.
        return lookupFlag(null, flagName);
    }

    public final boolean isFlagEnabledInPackage(String staticConfigPackage, String flagName) {
        av_2.a(staticConfigPackage, "staticConfigPackage must not be null");
        av_2.a(flagName, "flagName must not be null");
        if (!this.debugBuild) {
            return true;
        }
        return lookupFlag(staticConfigPackage, flagName);
    }
}

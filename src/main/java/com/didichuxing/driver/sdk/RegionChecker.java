/*
 * Compares the app's configured region with region names, treating any region outside latin,
 * brazil and australia, including a null one, as latin. Every check reads the region again from
 * AppInfo2, so there is no cached state.
 */
package com.didichuxing.driver.sdk;

import app.driver.proxy.AppInfo2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class RegionChecker {
    private final static List<String> REGIONS = Arrays.asList("latin", "brazil", "australia");

    /**
     * Returns true at the first match; with no arguments it returns false.
     */
    public static final boolean isAnyRegion(final String... regions) {
        for (String region : regions) {
            if (isRegion(region)) {
                return true;
            }
        }
        return false;
    }

    /**
     * region must be non-null because it is dereferenced. Example: a real region "Brazil"
     * lowercases to a listed name, so latin is false and only "brazil" matches, ignoring case.
     */
    public static final boolean isRegion(final String region) {
        String realRegion = AppInfo2.getInstance().getRegion();
        // regions outside the list count as latin
        if ("latin".equalsIgnoreCase(region) && !REGIONS.contains(realRegion == null ? null : realRegion.toLowerCase(Locale.ROOT))) {
            return true;
        }
        return region.equalsIgnoreCase(realRegion);
    }

    @Deprecated
    public static final boolean isRussia() {
        String region = AppInfo2.getInstance().getRegion();
        return "russia".equalsIgnoreCase(region);
    }

    public static final boolean isNotRegion(String region) {
        return !isRegion(region);
    }

}

/*
 * Gathers navigation statistics from two feeds. onLocation takes raw Android locations, counts
 * their provider names, and for gps or fused ones records accuracy and how far each location lands
 * from the previous one projected forward. onFix takes fixes, records each fix's distance from the
 * latest raw location, and adds to a running travelled distance. populate then writes the chosen
 * provider, three stats summaries and the total distance into a RouteRequest builder. lastLocation
 * is shared by both feeds; onLocation and getProviderType are synchronized, onFix is not.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.collect.dp_2;
import com.google.android.libraries.navigation.internal.collect.ju_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.actions.RouteRequest;
import com.google.android.libraries.navigation.internal.actions.RouteRequest.LocationProvider;
import com.google.android.libraries.navigation.internal.actions.StatsSummary;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.telemetry3.FloatStatsTracker;

/**
 * Tracks location statistics while navigating.
 */
public final class LocationTracker {
    private static final g_2 logger =
            g_2.a("com/google/android/libraries/navigation/internal/uh/c");

    /** Counts the observed location providers. */
    public final ju_2<String> providers = dp_2.b(3);

    /**
     * Distance from each fix to the latest gps or fused raw location.
     */
    private final FloatStatsTracker positions = new FloatStatsTracker();
    /**
     * Reported accuracy of each gps or fused location that has one.
     */
    private final FloatStatsTracker accuracies = new FloatStatsTracker();
    /**
     * Metres between each gps or fused location and the point the previous one predicted.
     */
    private final FloatStatsTracker distances = new FloatStatsTracker();

    /**
     * Latest gps or fused raw location; written only by onLocation, read by both feeds.
     */
    private Location lastLocation;
    /**
     * Previous fix that had a location; used to add the next leg to distanceMeters.
     */
    private LocationUpdate2 lastFix;
    /**
     * Running travelled total; populate truncates it to int.
     */
    private double distanceMeters;

    /** Projects the location forward along its bearing at its speed for the given time. */
    private static Location projectLocation(Location location, float timeDeltaSec) {
        // Converts the bearing from degrees to radians. Bearing is clockwise from north, so cos
        // gives the north component and sin the east component. For example, bearing 90 with 10
        // m/s over 2 s moves 20 m purely in longitude.
        final double angle = location.getBearing() * 0.017453292519943295;
        final double distance = location.getSpeed() * timeDeltaSec;
        // Metres become degrees of latitude by multiplying by 180 and dividing by the constant.
        final double deltaLatitude =
                (distance * Math.cos(angle) * 180) / 2.001511821194711E07;

        // The divisor shrinks with cos(latitude), so the same eastward distance gives a larger
        // longitude change away from the equator.
        final double metersPerDegreeLongitude =
                2.001511821194711E07
                        * Math.cos(location.getLatitude() * 0.017453292519943295);

        final double deltaLongitude =
                (distance * Math.sin(angle) * 180 / metersPerDegreeLongitude);

        // The projection carries only latitude and longitude; it serves only as a distanceTo
        // target.
        Location projected = new Location("");
        projected.setLatitude(location.getLatitude() + deltaLatitude);
        projected.setLongitude(location.getLongitude() + deltaLongitude);

        return projected;
    }

    private static boolean isGpsOrFused(String provider) {
        return "gps".equals(provider) || "fused".equals(provider);
    }

    private static boolean hasFix(LocationUpdate2 fix) {
        return fix != null && fix.hasLocation();
    }

    /** Returns the provider type picked from the observed provider counts, or null. */
    private final synchronized LocationProvider getProviderType() {
        // With no providers counted, the result is null and populate leaves the provider field
        // untouched.
        if (providers.isEmpty()) {
            return null;
        }

        ProviderComparator sorter = new ProviderComparator(this);
        // ProviderComparator orders names by their count in providers, and the chosen name comes
        // from providers.f() under that ordering. Only the three known names map to a type; any
        // other name yields null.
        String top = (String) sorter.b().b( providers.f());

        if ("network".equals(top)) {
            return LocationProvider.NETWORK;
        } else if ("gps".equals(top)) {
            return LocationProvider.GPS;
        } else if ("fused".equals(top)) {
            return LocationProvider.FUSED;
        }

        return null;
    }

    /** Writes the observed stats into a given request builder (overwriting any current values). */
    public final void populate(RouteRequest.Builder builder) {
        final LocationProvider provider = getProviderType();
        if (provider != null) {
            // Every write in this method follows the same pattern: call builder.o() when
            // builder.b.y() is false, then cast builder.b, set the field and set its presence bit.
            if (!builder.b.y()) {
                builder.o();
            }
            RouteRequest request = (RouteRequest) builder.b;
            request.locationProvider = provider.number;
            // Bit 4 marks locationProvider present. It is set only when a provider was found, so
            // otherwise any earlier provider value in the builder stays.
            request.bitField1_ |= 4;
        }
        StatsSummary positionStats = positions.toProto();
        if (!builder.b.y()) {
            builder.o();
        }
        RouteRequest request = (RouteRequest) builder.b;
        // Throws on a null summary.
        positionStats.getClass();
        request.positionStats = positionStats;
        request.bitField1_ |= 8;
        StatsSummary accuracyStats = accuracies.toProto();
        if (!builder.b.y()) {
            builder.o();
        }
        request = (RouteRequest) builder.b;
        accuracyStats.getClass();
        request.accuracyStats = accuracyStats;
        request.bitField1_ |= 0x10;
        StatsSummary distanceStats = distances.toProto();
        if (!builder.b.y()) {
            builder.o();
        }
        request = (RouteRequest) builder.b;
        distanceStats.getClass();
        request.distanceStats = distanceStats;
        request.bitField1_ |= 0x20;
        // Truncates toward zero, for example 1234.9 becomes 1234.
        final int dist = (int) distanceMeters;
        if (!builder.b.y()) {
            builder.o();
        }
        request = (RouteRequest) builder.b;
        request.bitField0_ |= 0x40000;
        request.distanceMeters = dist;
    }

    /** Processes an incoming raw location. */
    final synchronized void onLocation(Location location) {
        if (location == null) {
            return;
        }
        final String provider = location.getProvider();
        // Providers rejected by at_2.d are ignored entirely and not counted.
        if (at_2.d(provider)) {
            return;
        }
        // Counting happens before the gps or fused check. Other providers, such as network, can
        // therefore win getProviderType, but they add no samples and never become lastLocation.
        providers.add(provider);
        if (!isGpsOrFused(provider)) {
            return;
        }
        final Location existingLocation = lastLocation;
        if (existingLocation != null) {
            // An error sample needs the previous location to have both speed and bearing.
            if (existingLocation.hasSpeed() && existingLocation.hasBearing()) {
                final long existingTimeMs = existingLocation.getTime();
                // Time delta in seconds, clamped at zero. For example, previous 10,000 ms and new
                // 12,500 ms give 2.5 s; if the new time is older, the delta is 0 and the
                // projection stays at the previous point.
                final float deltaSeconds =
                        Math.max(0, (location.getTime() - existingTimeMs) / 1000.0f);
                final Location projectedLocation = projectLocation(existingLocation, deltaSeconds);
                final float distance = location.distanceTo(projectedLocation);
                distances.addSample(distance);
            }
        }
        if (location.hasAccuracy()) {
            accuracies.addSample(location.getAccuracy());
        }
        // Replaced even when no sample was taken, so the next projection always starts from the
        // newest gps or fused location.
        lastLocation = location;
    }

    /** Processes an incoming location fix. */
    final void onFix(LocationUpdate2 fix) {
        // Fixes without a location are ignored and do not replace lastFix.
        if (!hasFix(fix)) {
            return;
        }
        final Location existingLocation = lastLocation;
        if (existingLocation != null) {
            final LatLng2 latLng =
                    new LatLng2(existingLocation.getLatitude(), existingLocation.getLongitude());
            // This sample is taken only after at least one gps or fused raw location has arrived.
            positions.addSample(fix.distanceToPoint(latLng));
        }
        final LocationUpdate2 existingFix = lastFix;
        if (existingFix != null) {
            final long existingTimeMillis = existingFix.getTimeMillis();
            // Speed times elapsed time is used when the fix has a speed, its time is strictly
            // later, and its speed is not flagged ignored. For example, 15 m/s over 2000 ms adds
            // 30 m. Otherwise the straight-line distance between the two fixes is added.
            if (fix.hasSpeed() && fix.getTimeMillis() > existingTimeMillis && !fix.getInfo().speedIgnored) {
                distanceMeters += fix.speed * (fix.getTimeMillis() - existingTimeMillis) / 1000.0;
            } else {
                distanceMeters += existingFix.distanceTo(fix);
            }
        }
        // The first fix only sets lastFix and adds no distance.
        this.lastFix = fix;
    }
}

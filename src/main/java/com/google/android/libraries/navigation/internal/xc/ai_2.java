/*
 * Tracks the latest speed limit and its unit from internal callbacks. When a speed sample arrives,
 * it converts the sample to that unit and reports to the optional SpeedingListener the percentage
 * above the limit, together with a severity. Severity cutoffs come from the custom minor and major
 * thresholds when both are stored, and otherwise from f, computed from the limit and unit. Until a
 * positive limit has been set, each sample reports -1. No report is sent while no listener is set.
 */
package com.google.android.libraries.navigation.internal.xc;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.SpeedingListener;
import com.google.android.libraries.navigation.internal.xd.f;

import java.util.EnumMap;
import java.util.Map;

/**
 * A class that forwards speeding events to a {@link SpeedingListener}.
 */
public final class ai_2 implements com.google.android.libraries.navigation.internal.vz.c_2.c_3
{
    /**
     * The unit of the current limit. It starts as kilometers and is replaced only by a non-null
     * unit.
     */
    private com.google.android.libraries.navigation.internal.aft.ab_2.a_2 a = com.google.android.libraries.navigation.internal.aft.ab_2.a_2.KILOMETERS;
    /**
     * Custom severity thresholds. They take effect only when both MINOR and MAJOR are present.
     */
    @VisibleForTesting
    private final Map<SpeedAlertSeverity, Float> b = new EnumMap<>(SpeedAlertSeverity.class);
    /**
     * Holds the listener. Every report first checks c.c() before calling c.a(), so nothing is sent
     * until a listener has been set.
     */
    @VisibleForTesting
    private com.google.android.libraries.navigation.internal.aak.as_2<SpeedingListener> c = (com.google.android.libraries.navigation.internal.aak.as_2<SpeedingListener>) (com.google.android.libraries.navigation.internal.aak.as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
    /** The current speed limit. */
    private int d = -1;

    @Override
    public final void a()
    {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.vz.c_2.b_2 displayState)
    {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.agc.w_2 travelMode)
    {
    }

    /**
     * A null unit keeps the previous unit, while the limit is always overwritten.
     */
    @Override
    public final void a(int speed, @Nullable com.google.android.libraries.navigation.internal.aft.ab_2.a_2 speedUnit)
    {
        if (speedUnit != null && !this.a.equals(speedUnit))
        {
            this.a = speedUnit;
        }
        this.d = speed;
    }

    @Override
    public final void b()
    {
        // Reports -1 with NONE, the same result as an unknown limit.
        if (c.c())
        {
            this.c.a().onSpeedingUpdated(-1f, SpeedAlertSeverity.NONE);
        }
    }

    /**
     * Notifies this notifier of the currently tracked speed. Reports -1 when no speed limit is known,
     * 0 when the speed is within the limit, and otherwise the percentage above the limit together with
     * its severity.
     */
    @Override
    public final void a(float speed)
    {
        if (!c.c())
        {
            return;
        }
        // Speed in km/h when the unit is kilometers and in miles/h otherwise.
        speed *= a == com.google.android.libraries.navigation.internal.aft.ab_2.a_2.KILOMETERS ? 3.6F : 2.2369363F;
        // Either threshold may be missing; that case is handled below.
        Float minorThreshold = b.get(SpeedAlertSeverity.MINOR);
        Float majorThreshold = b.get(SpeedAlertSeverity.MAJOR);

        // A limit of -1 (never set) or 0 is treated as unknown, so the report is -1 rather than a
        // percentage.
        if (d == -1 || d == 0)
        {
            c.a().onSpeedingUpdated(-1f, SpeedAlertSeverity.NONE);
            return;
        }

        // A speed at or below the limit counts as not speeding and is reported as 0 percent.
        if (speed <= d)
        {
            c.a().onSpeedingUpdated(0, SpeedAlertSeverity.NONE);
            return;
        }

        SpeedAlertSeverity severity = SpeedAlertSeverity.NONE;
        float majorSpeed;
        float minorSpeed;
        // If either custom threshold is missing, both cutoff speeds come from f using the limit
        // and unit. Otherwise each threshold is applied to the limit through f.a.
        if (majorThreshold == null || minorThreshold == null)
        {
            majorSpeed = f.a(d, a);
            minorSpeed = f.b(d, a);
        }
        else
        {
            majorSpeed = f.a(majorThreshold, d);
            minorSpeed = f.a(minorThreshold, d);
        }

        // MAJOR is tested first, so a speed past both cutoffs is MAJOR. A speed below the minor
        // cutoff stays NONE but still reports a positive percentage.
        if (speed >= majorSpeed)
        {
            severity = SpeedAlertSeverity.MAJOR;
        }
        else if (speed >= minorSpeed)
        {
            severity = SpeedAlertSeverity.MINOR;
        }

        // For example, with a limit of 50 and a converted speed of 60, the report is (60 - 50) *
        // 100 / 50 = 20 percent.
        c.a().onSpeedingUpdated(
                (speed - d) * 100 / d, severity);
    }

    final void a(SpeedingListener speedAlertListener)
    {
        // Replaces any earlier listener.
        this.c = com.google.android.libraries.navigation.internal.aak.as_2.b(speedAlertListener);
    }

    /**
     * Both thresholds are stored together, so custom cutoffs apply only as a pair.
     */
    final void a(float minorSeverityThreshold, float majorSeverityThreshold)
    {
        this.b.put(SpeedAlertSeverity.MINOR, minorSeverityThreshold);
        this.b.put(SpeedAlertSeverity.MAJOR, majorSeverityThreshold);
    }

    final void c()
    {
        // After clearing, severity falls back to the cutoffs derived by f.
        this.b.clear();
    }
}

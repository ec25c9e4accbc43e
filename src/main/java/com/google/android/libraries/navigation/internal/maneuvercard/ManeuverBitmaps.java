/*
 * Turns maneuver types into bitmaps and picks the maneuver type for a route step.
 * getManeuverBitmap looks up the icon drawable for a type and resource id, then draws it as a
 * square bitmap of the requested size. getStepManeuver classifies an Origin, optionally as a
 * straight maneuver. Both public methods run inside a trace scope that is closed on success and on
 * failure, and any failure while closing is attached as a suppressed exception to the original.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.directions.Maneuver;
import com.google.android.libraries.navigation.internal.graphics.DrawableUtils;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverIcons;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

/**
 * Helpers for maneuver indicator bitmaps and step maneuvers.
 */
public final class ManeuverBitmaps {
    /**
     * Draws the drawable onto a new iconSize by iconSize ARGB_8888 bitmap, after rejecting a null
     * drawable or a size of zero or less.
     */
    private static Bitmap drawToBitmap(Drawable drawable, int iconSize) {
        Checks.checkNotNull(drawable);
        Checks.checkArgument(iconSize > 0);

        Bitmap bitmap = DrawableUtils.toBitmap(drawable, iconSize, iconSize, Bitmap.Config.ARGB_8888);
        // On API 31+ the bitmap is moved to shared memory; otherwise an immutable copy is returned
        // when one can be made.
        if (Build.VERSION.SDK_INT >= 31) {
            return bitmap.asShared();
        }
        Bitmap sharedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, /* isMutable= */ false);
        // copy may return null, and then the original mutable bitmap is returned instead.
        return sharedBitmap == null ? bitmap : sharedBitmap;
    }

    /**
     * Returns a maneuver {@link Bitmap} with the specified icon size.
     */
    public static Bitmap getManeuverBitmap(
            ManeuverIcons.ManeuverType maneuverType, int iconSize, int resourceId) {
        TraceScope traceScope =
                Tracing.trace("NavigationManeuverIndicatorUtils.getManeuverBitmap");
        Bitmap bitmap;
        try {
            Drawable drawable = ManeuverIcons.getIcon(maneuverType, resourceId);
            bitmap = drawToBitmap(drawable, iconSize);
        } catch (Throwable throwable) {
            // On failure the scope is closed before rethrowing. If close itself fails, that
            // failure is recorded as suppressed on the original throwable, which is still the one
            // that propagates.
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable exception) {
                    ThrowableUtils.addSuppressed(throwable, exception);
                }
            }
            throw throwable;
        }
        // The success path closes the scope only after the bitmap is built, so the trace covers
        // both the icon lookup and the drawing.
        if (traceScope != null) {
            traceScope.close();
        }
        return bitmap;
    }

    /**
     * Returns the maneuver type of the provided step. When {@code forCreateSummary} is set and the
     * previous step has a name, the step is treated as a straight maneuver.
     */
    public static ManeuverIcons.ManeuverType getStepManeuver(
            Origin step, boolean forCreateSummary) {
        TraceScope traceScope =
                Tracing.trace("NavigationManeuverIndicatorUtils.getStepManeuver");
        ManeuverIcons.ManeuverType maneuverType;
        try {
            // A null step fails here with a NullPointerException, and the catch block still closes
            // the trace scope.
            Origin previousStep = step.previous;

            Origin stepToFuse = step;
            // If there is no previous step, or the previous step has no name, the step is
            // classified as it is.
            if (forCreateSummary && previousStep != null) {
                if (previousStep.getName() != null) {
                    // The override is applied to a builder from step.toBuilder(), and the built
                    // Origin, not step, goes to fromOrigin. For example, a left turn that follows
                    // a named step yields the straight type.
                    Origin.Builder builder =
                            step.toBuilder();
                    builder.maneuver = Maneuver.STRAIGHT;
                    builder.side = GuidanceStep.Side.SIDE_UNSPECIFIED;
                    builder.turn = GuidanceStep.Turn.TURN_STRAIGHT;
                    stepToFuse = builder.build();
                }
            }
            maneuverType = ManeuverIcons.fromOrigin(stepToFuse);
        } catch (Throwable throwable) {
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable exception) {
                    ThrowableUtils.addSuppressed(throwable, exception);
                }
            }
            throw throwable;
        }
        if (traceScope != null) {
            traceScope.close();
        }
        return maneuverType;
    }
}

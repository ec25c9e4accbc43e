/*
 * Holds a mutable transform: a translation, a per-axis scale with a unit type, and a rotation
 * angle about an origin point. Position, scale and rotation origin live in final objects that the
 * setters and copyFrom update in place, while scaleType and rotationDegrees are reassigned; equals
 * and hashCode cover all five values.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.util.ToStrings;

import java.util.Arrays;

/**
 * A translation, scale and rotation.
 */
public final class ViewportTransform {
    /**
     * Scale type used by the no-argument constructor, so a new transform starts in WORLD units.
     */
    private static final CoordinateUnits defaultScaleType = CoordinateUnits.WORLD;

    /**
     * Translation.
     */
    public final IntPoint3 position;

    /**
     * Individual X and Y scale factors.
     */
    public final Vec2 scale = new Vec2(1.0f, 1.0f);

    /**
     * Interpretation of the scale factor.
     */
    public CoordinateUnits scaleType;

    /**
     * Angle of rotation in degrees, about {@link #rotationOrigin}.
     */
    public float rotationDegrees;

    /**
     * Origin of rotation.
     */
    public final IntPoint3 rotationOrigin;

    /**
     * Starts with fresh IntPoint3 objects for position and rotation origin, scale 1 by 1, WORLD
     * units and 0 degrees.
     */
    public ViewportTransform() {
        this(new IntPoint3(), 1.0f, 1.0f, defaultScaleType, 0.0f, new IntPoint3());
    }

    /**
     * Copies another ViewportTransform.
     */
    public void copyFrom(ViewportTransform viewportTransform) {
        // The three final objects are updated through set and setFrom instead of being reassigned,
        // so any reference held to this transform's position, scale or rotationOrigin sees the new
        // values.
        position.set(viewportTransform.position);
        scale.setFrom(viewportTransform.scale);
        scaleType = viewportTransform.scaleType;
        rotationDegrees = viewportTransform.rotationDegrees;
        rotationOrigin.set(viewportTransform.rotationOrigin);
    }


    /**
     * Returns true iff the given object is an {@link ViewportTransform} with identical field values.
     */
    @Override
    public boolean equals(Object obj) {
        // scaleType on this object must be non-null because equals calls its equals; Float.compare
        // treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (obj instanceof ViewportTransform) {
            ViewportTransform that = (ViewportTransform) obj;
            return position.equals(that.position)
                    && scale.equals(that.scale)
                    && scaleType.equals(that.scaleType)
                    && Float.compare(rotationDegrees, that.rotationDegrees) == 0
                    && rotationOrigin.equals(that.rotationOrigin);
        }

        return false;
    }

    /**
     * Returns a hash of the fields.
     */
    @Override
    public int hashCode() {
        // Boxes rotationDegrees to Float, whose hash uses the same bit-level equality as
        // Float.compare, so equal transforms hash alike; a null scaleType counts as 0 here.
        return Arrays.hashCode(
                new Object[] {position, scale, scaleType, rotationDegrees, rotationOrigin});
    }

    @Override
    public String toString() {
        return ToStrings.helper(this)
                .add("position", position)
                .add("scale", scale)
                .add("scaleType", scaleType)
                .add("rotationDegrees", rotationDegrees)
                .add("rotationOrigin", rotationOrigin)
                .toString();
    }

    private ViewportTransform(
            IntPoint3 position,
            float xScale,
            float yScale,
            CoordinateUnits scaleType,
            float rotationDegrees,
            IntPoint3 origin) {
        // New IntPoint3 objects are made from the arguments, so the final fields are not the
        // caller's instances.
        this.position = new IntPoint3(position);
        this.scale.setXY(xScale, yScale);
        this.scaleType = scaleType;
        this.rotationDegrees = rotationDegrees;
        this.rotationOrigin = new IntPoint3(origin);
    }

    public void setPosition(IntPoint3 position) {
        this.position.set(position);
    }

    public void setRotation(float rotationDegrees, LatLng2 origin) {
        this.rotationDegrees = rotationDegrees;
        this.rotationOrigin.set(IntPoint3.fromLatLng(origin));
    }

    public void setRotationAbout(float rotationDegrees, IntPoint3 origin) {
        this.rotationDegrees = rotationDegrees;
        this.rotationOrigin.set(origin);
    }

    // Setting an X/Y scale switches the scale type to PIXEL.
    public void setScale(float xScale, float yScale) {
        // For example setScale(2, 3) leaves scale at (2, 3) with type PIXEL, even if the transform
        // was in WORLD units before.
        this.scale.setXY(xScale, yScale);
        this.scaleType = CoordinateUnits.PIXEL;
    }

    public void setScaleType(float scale, CoordinateUnits scaleType) {
        this.scale.setXY(scale, scale);
        this.scaleType = scaleType;
    }

    /**
     * Sets a uniform WORLD scale of {@code scaleFactor} multiplied by the factor that
     * {@link IntPoint3#scaleFactorAt(double)} gives for {@code quadLatitudePoint}.
     */
    public void setScaleInWorld(double scaleFactor, double quadLatitudePoint) {
        // The product is computed in double and narrowed to float; for example a scaleFactor of 2
        // with a latitude factor of 1.5 gives 3.0f on both axes.
        float geomWeightedScale = (float) (scaleFactor * IntPoint3.scaleFactorAt(quadLatitudePoint));
        this.scale.setXY(geomWeightedScale, geomWeightedScale);
        this.scaleType = CoordinateUnits.WORLD;
    }
}

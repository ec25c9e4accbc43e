/*
 * Holds the inputs that identify one request (icon loader, version, render options, an animated
 * flag and a 3D point) and compares requests by all of them, so two requests built from equal
 * inputs match when used as keys. The animated flag doubles as the selection state reported
 * through MarkerSelection.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.render2.IconLoader;
import com.google.android.libraries.navigation.internal.render2.MarkerSelection;
import com.google.android.libraries.navigation.internal.render2.SourceProvider;
import com.google.android.libraries.navigation.internal.styling.RenderOptions;

import java.util.Arrays;

public final class AnimatedCameraRequest extends CacheKey implements MarkerSelection {
    private final boolean animated;
    private final IntPoint3 position;

    /**
     * The point is stored as a new IntPoint3 built from the argument rather than as the caller's
     * object, and the boolean flag parameter is not stored.
     */
    AnimatedCameraRequest(final IconLoader iconLoader, final boolean flag, final int version, final RenderOptions options, final boolean animated, final IntPoint3 intPoint3) {
        super(iconLoader, version, options);
        this.animated = animated;
        this.position = new IntPoint3(intPoint3);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    final AnimatedCameraRequest other = (AnimatedCameraRequest) o;
                    // The source provider is cast to IconLoader on both sides, so two requests are
                    // equal only if their loaders, version, options, animated flag and position
                    // all match.
                    if (!((IconLoader) this.getSourceProvider()).equals((IconLoader) other.getSourceProvider()) || this.version != other.version || !this.options.equals(other.options) || this.animated != other.animated || !this.position.equals(other.position)) {
                        return false;
                    }
                    return b;
                }
            }

            return false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Hashes the base key's hash together with the animated flag and position, so requests
        // differing only in those two fields usually land in different buckets.
        return Arrays.hashCode(new Object[] { super.hashCode(), this.animated, this.position });
    }

    @Override
    public final boolean isSelected() {
        return this.animated;
    }

    @Override
    public final SourceProvider getSourceProvider() {
        // The cast requires the base class to hold an IconLoader, which the constructor supplies,
        // and throws ClassCastException otherwise.
        return (IconLoader) super.getSourceProvider();
    }
}

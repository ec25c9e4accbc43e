/*
 * Parcelable options for following the device location. It holds only an optional zoom level,
 * which stays null unless setZoomLevel was called on the builder.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class FollowMyLocationOptions extends com.google.android.libraries.navigation.internal.mu.a_2 {
    public static final Parcelable.Creator<FollowMyLocationOptions> CREATOR = new i_2();
    @Nullable
    private final Float a;

    FollowMyLocationOptions(Builder builder) {
        a = builder.a;
    }

    FollowMyLocationOptions(@Nullable Float zoomLevel) {
        this.a = zoomLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public Float getZoomLevel() {
        return a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialization is done by i_2, the same class that backs CREATOR.
        i_2.a(this, parcel);
    }

    public static final class Builder {
        public Float a;

        public final FollowMyLocationOptions build() {
            return new FollowMyLocationOptions(this);
        }

        public final Builder setZoomLevel(float f) {
            // Both bounds are inclusive: 2.0 and 21.0 pass, while 1.5 or 21.5 throw before any
            // state changes.
            if (f < 2.0f || f > 21.0f) {
                throw new IllegalArgumentException("Zoom level should be between 2.0 and 21.0.");
            }
            this.a = Float.valueOf(f);
            return this;
        }
    }
}

/*
 * Parcelable pairing a package name with a version code. Equality, hashing and the string form all
 * use the effective code from getVersionCode rather than the raw fields. The two-argument
 * constructor sets legacyVersion to -1. The three-argument one keeps both values, and
 * getVersionCode falls back to legacyVersion whenever versionCode is -1. Writing to a Parcel is
 * delegated to PackageVersionCreator, which also serves as CREATOR.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.common.Objects;
import com.google.android.libraries.navigation.internal.parcel.AbstractParcelable;

import java.util.Arrays;

public final class PackageVersion extends AbstractParcelable {
    public static final Parcelable.Creator<PackageVersion> CREATOR = new PackageVersionCreator();
    public final String packageName;
    @Deprecated
    public final int legacyVersion;
    private final long versionCode;

    public PackageVersion(String packageName, long versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.legacyVersion = -1;
    }

    public final boolean equals(@Nullable Object o) {
        if (o instanceof PackageVersion) {
            PackageVersion rhs = (PackageVersion) o;
            // Two null names count as equal. Versions are compared by effective code, so ("p", 5,
            // -1) equals ("p", -1, 5), because both resolve to 5.
            return ((this.packageName != null && this.packageName.equals(rhs.packageName)) || (this.packageName == null && rhs.packageName == null)) && getVersionCode() == rhs.getVersionCode();
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.packageName, Long.valueOf(getVersionCode())});
    }

    public final String toString() {
        return Objects.toStringHelper(this).add("name", this.packageName).add("version", Long.valueOf(getVersionCode())).toString();
    }

    public PackageVersion(String packageName, int legacyVersion, long versionCode) {
        this.packageName = packageName;
        this.legacyVersion = legacyVersion;
        this.versionCode = versionCode;
    }

    public final long getVersionCode() {
        // -1 marks an unset code. For example, versionCode -1 with legacyVersion 7 yields 7, while
        // versionCode 12 yields 12 regardless of legacyVersion.
        return this.versionCode == -1 ? (long) this.legacyVersion : this.versionCode;
    }

    public final void writeToParcel(Parcel dest, int i) {
        PackageVersionCreator.writeToParcel(this, dest);
    }
}

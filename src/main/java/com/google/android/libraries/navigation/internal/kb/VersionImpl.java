/*
 * Immutable three-part version value; equals and hashCode use only major, minor and point.
 */
package com.google.android.libraries.navigation.internal.kb;

final class VersionImpl extends Version {
    private final int major;
    private final int minor;
    private final int point;

    VersionImpl(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.point = i3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Version implementation with equal parts, so equality does not depend on the
        // concrete class.
        if (obj instanceof Version) {
            Version version = (Version) obj;
            if (this.major == version.getMajor() && this.minor == version.getMinor() && this.point == version.getPoint()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from major XOR 1000003, then multiplies by 1000003 and XORs in each later part;
        // int overflow wraps without error.
        return ((((this.major ^ 1000003) * 1000003) ^ this.minor) * 1000003) ^ this.point;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    public final int getPoint() {
        return this.point;
    }
}

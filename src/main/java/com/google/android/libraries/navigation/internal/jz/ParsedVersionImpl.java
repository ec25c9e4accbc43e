/*
 * Value holder for a parsed version: three numeric parts, a suffix, the derived Version and the
 * version text with its suffix. The constructor rejects null for the three reference fields.
 * equals, hashCode and toString are all built from the six fields, so two instances with the same
 * parts compare equal and hash alike.
 */
package com.google.android.libraries.navigation.internal.jz;

import com.google.android.libraries.navigation.internal.kb.Version;

final class ParsedVersionImpl extends ParsedVersion {
    private final int major;
    private final int minor;
    private final int point;
    private final String suffix;
    private final Version version;
    private final String versionWithSuffix;

    ParsedVersionImpl(int i, int i2, int i3, String str, Version version, String str2) {
        this.major = i;
        this.minor = i2;
        this.point = i3;
        // The null checks run suffix first, then version, then versionWithSuffix, so only the
        // first null found is named in the NullPointerException and no object is produced.
        if (str != null) {
            this.suffix = str;
            if (version != null) {
                this.version = version;
                if (str2 != null) {
                    this.versionWithSuffix = str2;
                    return;
                }
                throw new NullPointerException("Null versionWithSuffix");
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null suffix");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ParsedVersion, not only this class, and compares it field by field through
        // its getters.
        if (obj instanceof ParsedVersion) {
            ParsedVersion parsedVersion = (ParsedVersion) obj;
            if (this.major == parsedVersion.getMajor() && this.minor == parsedVersion.getMinor() && this.point == parsedVersion.getPoint() && this.suffix.equals(parsedVersion.getSuffix()) && this.version.equals(parsedVersion.getVersion()) && this.versionWithSuffix.equals(parsedVersion.getVersionWithSuffix())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from major XOR 1000003, then for each later field multiplies by 1000003 and XORs
        // in that field or its hash; int overflow wraps, which only changes the hash value, and
        // equal fields always give equal hashes.
        return ((((((((((this.major ^ 1000003) * 1000003) ^ this.minor) * 1000003) ^ this.point) * 1000003) ^ this.suffix.hashCode()) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.versionWithSuffix.hashCode();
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

    public final Version getVersion() {
        return this.version;
    }

    public final String getSuffix() {
        return this.suffix;
    }

    public final String getVersionWithSuffix() {
        return this.versionWithSuffix;
    }

    public final String toString() {
        int i = this.major;
        int i2 = this.minor;
        int i3 = this.point;
        String str = this.suffix;
        Version version2 = this.version;
        String str2 = this.versionWithSuffix;
        // The capacity only presizes the buffer, and StringBuilder grows if the text is longer;
        // the output reads like ParsedVersion{major=1, minor=2, point=3, suffix=..., version=...,
        // versionWithSuffix=...}.
        StringBuilder sb = new StringBuilder(str.length() + 138 + String.valueOf(version2).length() + str2.length());
        sb.append("ParsedVersion{major=");
        sb.append(i);
        sb.append(", minor=");
        sb.append(i2);
        sb.append(", point=");
        sb.append(i3);
        sb.append(", suffix=");
        sb.append(str);
        sb.append(", version=");
        sb.append(version2);
        sb.append(", versionWithSuffix=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}

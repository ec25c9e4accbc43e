/*
 * An immutable pair of icon URL strings, one in the dark slot and one in the light slot, either of
 * which may be null. IconUrlsBuilder creates it. IncidentIcons returns it as IoUtils, so callers
 * read it through the dark() and light() accessors.
 */
package com.google.android.libraries.navigation.internal.styling2;

final class IconUrls extends IoUtils {
    private final String dark;
    private final String light;

    IconUrls(String str, String str2) {
        this.dark = str;
        this.light = str2;
    }

    /**
     * Any IoUtils can be equal to this object, not only another IconUrls. Both slots are read
     * through the accessors and compared so that null matches only null.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IoUtils)) {
            return false;
        }
        IoUtils iconUrls = (IoUtils) obj;
        String str = this.dark;
        if (str == null) {
            if (iconUrls.dark() != null) {
                return false;
            }
        } else if (!str.equals(iconUrls.dark())) {
            return false;
        }
        String str2 = this.light;
        if (str2 == null) {
            if (iconUrls.light() != null) {
                return false;
            }
        } else if (!str2.equals(iconUrls.light())) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the two string hashes in the same way equals compares them, and a null slot counts as
     * 0. If both slots are null, the result is 1000003 * 1000003, wrapped to int, and then XORed
     * with 0.
     */
    public final int hashCode() {
        String str = this.dark;
        int i = 0;
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.light;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override // com.google.android.libraries.navigation.internal.styling2.IoUtils
    public final String dark() {
        return this.dark;
    }

    @Override // com.google.android.libraries.navigation.internal.styling2.IoUtils
    public final String light() {
        return this.light;
    }

    public final String toString() {
        return "IconUrls{dark=" + this.dark + ", light=" + this.light + "}";
    }
}

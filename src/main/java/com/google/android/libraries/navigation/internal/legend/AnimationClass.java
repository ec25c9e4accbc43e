/*
 * Enumerates the animation classes, each constant carrying a fixed number that getNumber returns
 * and toString prints.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumLite;

public enum AnimationClass implements EnumLite {
    /**
     * Numbers do not follow declaration order, so ordinal() differs from value:
     * ANIMATION_CLASS_SPOTLIGHT_PIN has ordinal 8 but number 2. Numbers 0 through 13 are each used
     * exactly once.
     */
    UNKNOWN_ANIMATION_CLASS(0),
    ANIMATION_CLASS_BASEMAP_POI(1),
    ANIMATION_CLASS_BASEMAP_TINY_POI(4),
    ANIMATION_CLASS_LOCATION_SHARING_POI(7),
    ANIMATION_CLASS_LOCATION_SHARING_SELECTED_POI(8),
    ANIMATION_CLASS_SEARCH_RESULT_PIN(3),
    ANIMATION_CLASS_SEARCH_RESULT_TINY_PIN(5),
    ANIMATION_CLASS_SEARCH_RESULT_EXTENDED_PIN(6),
    ANIMATION_CLASS_SPOTLIGHT_PIN(2),
    ANIMATION_CLASS_DEFAULT_PHOTO_PIN(9),
    ANIMATION_CLASS_MEDIUM_PHOTO_PIN(13),
    ANIMATION_CLASS_LARGE_PHOTO_PIN(10),
    ANIMATION_CLASS_ENTRANCE_PIN(11),
    ANIMATION_CLASS_ENTRANCE_TINY(12);

    public final int value;

    AnimationClass(int i) {
        this.value = i;
    }

    @Override // java.lang.Enum
    public final String toString() {
        // For the spotlight constant this prints the class name, '@', the hex identity hash, then
        // " number=2 name=ANIMATION_CLASS_SPOTLIGHT_PIN", all inside angle brackets; the hash part
        // varies between runs.
        return "<" + AnimationClass.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}

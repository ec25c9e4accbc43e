/*
 * Groups four int constants under icon names; as static final primitives they are inlined at
 * compile time.
 */
package com.google.android.libraries.navigation.internal.resourceids;

public final class ResourceIds {
    public static final int ICON_PRIMARY = 2131234716;
    public static final int ICON_QUATERNARY = 2131235852;
    public static final int ICON_SECONDARY = 2131234717;
    public static final int ICON_TERTIARY = 2131234726;
}

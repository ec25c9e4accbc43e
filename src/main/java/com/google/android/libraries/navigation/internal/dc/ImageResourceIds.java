/*
 * Holds one integer resource identifier, named for a route icon.
 */
package com.google.android.libraries.navigation.internal.dc;

public final class ImageResourceIds {
    public static final int ROUTE_ICON = 2131235851;
}

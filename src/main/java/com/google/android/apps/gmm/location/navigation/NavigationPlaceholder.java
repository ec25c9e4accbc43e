/*
 * An empty final class with no fields or methods of its own.
 */
package com.google.android.apps.gmm.location.navigation;

public final class NavigationPlaceholder {
}

/*
 * Package-private final class with no members; it cannot be subclassed.
 */
package com.google.android.libraries.navigation.internal.render2;

final class Utils {

}

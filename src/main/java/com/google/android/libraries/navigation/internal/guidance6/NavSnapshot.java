/*
 * Empty class; it carries no state or behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public class NavSnapshot {
}

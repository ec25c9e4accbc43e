/*
 * Final class with no members, holding no state and no behaviour.
 */
package com.google.android.libraries.navigation.internal.busevents;

public final class Defaults {
}

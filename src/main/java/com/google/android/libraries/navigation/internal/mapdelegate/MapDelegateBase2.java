/*
 * Abstract base declaring no members, leaving every MapDelegate method to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class MapDelegateBase2 implements MapDelegate {
}

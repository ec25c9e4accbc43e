/*
 * Abstract base declaring no members, leaving every StreetViewDelegate method to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class StreetViewDelegateBase implements StreetViewDelegate {
}

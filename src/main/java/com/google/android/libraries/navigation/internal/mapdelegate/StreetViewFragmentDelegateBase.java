/*
 * Abstract base declaring no members, leaving every lifecycle method to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class StreetViewFragmentDelegateBase implements StreetViewFragmentDelegate {
}

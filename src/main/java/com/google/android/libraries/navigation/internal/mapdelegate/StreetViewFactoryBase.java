/*
 * Abstract base declaring no members, leaving every StreetViewFactory method to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class StreetViewFactoryBase implements StreetViewFactory {
}

/*
 * Abstract base declaring no members, leaving both CallbackRegistrar methods to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class CallbackRegistrarBase implements CallbackRegistrar {
}

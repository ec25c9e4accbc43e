/*
 * Abstract base adding no members, so subclasses still implement both outcome methods.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class ActionCallbackBase implements ActionCallback {
}

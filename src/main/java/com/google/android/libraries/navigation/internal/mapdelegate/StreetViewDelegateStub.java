/*
 * Abstract base that implements StreetViewDelegateCallback without adding members or behavior.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class StreetViewDelegateStub implements StreetViewDelegateCallback {
}

/*
 * Abstract base that implements GenericNaviController without adding members or behavior.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class MapDelegateStub implements GenericNaviController {
}

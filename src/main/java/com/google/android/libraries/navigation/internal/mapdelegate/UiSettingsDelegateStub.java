/*
 * Abstract base that implements StreetViewPanoramaViewDelegate without adding members or behavior.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class UiSettingsDelegateStub implements StreetViewPanoramaViewDelegate {
}

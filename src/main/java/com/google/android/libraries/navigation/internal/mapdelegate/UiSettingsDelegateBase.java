/*
 * Abstract base declaring no members, leaving every UI setting method to subclasses.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

public abstract class UiSettingsDelegateBase implements UiSettingsDelegate {
}

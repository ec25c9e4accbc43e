package com.google.android.libraries.navigation.internal.navtext;

/** Exposes the navigation texts of the guided navigation view model. */
public interface NavTextViewModel extends GuidanceProvider {
    /**
     * Implementations may return null until a complete route state has been applied.
     */
    String getFullText();
    CharSequence getDistanceText();
    CharSequence getTitle();
    CharSequence getDisplayText();
}

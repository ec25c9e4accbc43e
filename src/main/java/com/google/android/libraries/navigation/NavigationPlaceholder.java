package com.google.android.libraries.navigation;

/** Empty placeholder class. */
public final class NavigationPlaceholder {}

package com.google.android.libraries.navigation.internal.mapdelegate;

/** Abstract impl of {@link MapDelegateBase} */
public abstract class AbstractMapFragmentDelegate implements MapDelegateBase {}

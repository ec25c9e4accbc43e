package com.google.android.libraries.navigation.internal.he;

import com.google.android.libraries.navigation.internal.ho.ConfigMarker;

/** Deprecated stub implementing {@link ConfigMarker}. */
@Deprecated
public class LegacyStub implements ConfigMarker {}

package com.google.android.libraries.navigation.internal.session6;

/**
 * Holds a shared {@link RestrictionStateFactory}.
 */
public final class RestrictionFactories {

    /** Factory for plate restriction state instances. */
    public static final RestrictionStateFactory FACTORY =
            new RestrictionStateFactory();
}

package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;

/**
 * A single segment of a route for which a {@link RouteDecoration} is specified. It contains a range
 * and a single {@link DecorationType} which indicates what should be displayed for that range.
 */
public abstract class RouteDecorationInput {

    public abstract int getStart();

    public abstract int getEnd();

    /**
     * Each input carries one type for its range, so overlapping features need separate inputs.
     */
    public abstract DecorationType getFeatureType();

    public abstract Envelope getRestriction();

    public abstract String getKey();
}

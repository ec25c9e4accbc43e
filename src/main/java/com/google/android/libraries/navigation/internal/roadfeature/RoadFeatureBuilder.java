package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.messages.Envelope;

/**
 * Builder for {@link RouteDecorationInput}. Allows an element of {@link RouteDecorationInput} to be
 * created with a single builder chain.
 */
public abstract class RoadFeatureBuilder {

    public abstract RoadFeatureBuilder setKey(String key);

    public abstract RoadFeatureBuilder setFeatureType(DecorationType feature);

    /**
     * Start and end give the range of the route that the single feature type covers.
     */
    public abstract RoadFeatureBuilder setStart(int start);

    public abstract RoadFeatureBuilder setEnd(int end);

    /**
     * The envelope is the one later returned by getRestriction.
     */
    public abstract RoadFeatureBuilder setRestriction(Envelope restriction);

    /** Creates the RouteDecorationInput. */
    public abstract RouteDecorationInput build();
}

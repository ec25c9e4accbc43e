/*
 * Abstract fluent builder for ManeuverCard. Every setter returns the builder so calls can chain,
 * and build() produces the card. ManeuverCard.newBuilder supplies a builder with every field
 * preset to empty text.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

/**
 * Builder class for ManeuverCard
 */
public abstract class ManeuverCardBuilder {

    public abstract ManeuverCardBuilder setFullDescription(CharSequence value);

    public abstract ManeuverCardBuilder setTitle(CharSequence text);

    public abstract ManeuverCardBuilder setDetails(CharSequence text);

    public abstract ManeuverCardBuilder setSpeedText(CharSequence text);

    public abstract ManeuverCardBuilder setEta(CharSequence text);

    public abstract ManeuverCardBuilder setPrimaryText(CharSequence text);

    public abstract ManeuverCardBuilder setLabel(CharSequence text);

    public abstract ManeuverCardBuilder setSubtitle(CharSequence text);

    public abstract ManeuverCardBuilder setSubText(CharSequence text);

    public abstract ManeuverCardBuilder setCueText(CharSequence text);

    public abstract ManeuverCardBuilder setDuration(CharSequence text);

    public abstract ManeuverCardBuilder setTime(CharSequence text);

    public abstract ManeuverCardBuilder setContentDescription(CharSequence text);

    public abstract ManeuverCardBuilder setAltText(CharSequence text);


    /**
     * buildCardData calls build() several times on one builder to take intermediate snapshots, so
     * calling build must leave the builder usable for further setters.
     */
    public abstract ManeuverCard build();
}

/*
 * Abstract card of text fields for a navigation notification, filled through ManeuverCardBuilder.
 * Equality and hashing come from the toString that a subclass supplies, so two cards that render
 * the same text are equal whatever their class.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import androidx.annotation.Nullable;

/**
 * Value class that holds the texts of a navigation card.
 */
public abstract class ManeuverCard {

    public abstract CharSequence getFullDescription();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getDetails();

    public abstract CharSequence getEta();

    public abstract CharSequence getLabel();

    public abstract CharSequence getSpeedText();

    public abstract CharSequence getTime();

    public abstract CharSequence getSubText();

    public abstract CharSequence getCueText();

    public abstract CharSequence getDuration();

    public abstract CharSequence getContentDescription();

    public abstract CharSequence getAltText();

    /** Creates a new builder with every field set to the empty string. */
    public static ManeuverCardBuilder newBuilder() {
        // This works as a chain because each setter returns the builder. Callers override any
        // subset of fields, and every field they leave unset stays an empty string, so the getters
        // on a built card never return null for those fields.
        return new NavigationSummaryValueBuilder()
                .setFullDescription("")
                .setTitle("")
                .setDetails("")
                .setEta("")
                .setPrimaryText("")
                .setLabel("")
                .setSpeedText("")
                .setTime("")
                .setSubText("")
                .setCueText("")
                .setSubtitle("")
                .setDuration("")
                .setContentDescription("")
                .setAltText("");
    }

    // Equality is based on the string representation.
    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any ManeuverCard subclass with an equal toString counts as equal. hashCode uses the same
        // string, which keeps the two consistent.
        return (obj instanceof ManeuverCard) && toString().equals(obj.toString());
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public abstract String toString();
}

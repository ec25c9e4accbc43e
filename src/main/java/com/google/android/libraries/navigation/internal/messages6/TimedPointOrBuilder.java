/*
 * Declares read accessors for a point's time in milliseconds, coordinates, accuracy and position
 * presence.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;

public interface TimedPointOrBuilder extends MessageLiteOrBuilder{
    long getTimeMillis();
    Positions.Coordinates getCoordinates();
    boolean hasAccuracy();
    boolean hasPosition();
}

/*
 * Abstract fluent builder for a RouteDecoration: each setter returns the builder, so values can be
 * set in one chain that ends with build.
 */
package com.google.android.libraries.navigation.internal.roadfeature;

import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;

/** Builder of {@link RouteDecoration} for geometrically representable features on a route. */
public abstract class SegmentBuilder {

    public abstract SegmentBuilder setKey(String key);

    public abstract SegmentBuilder setFeatureType(DecorationType featureType);

    /**
     * The start, mid and end setters each take a LegendStyle for that position on the segment.
     */
    public abstract SegmentBuilder setStartPoint(LegendStyle startPoint);

    public abstract SegmentBuilder setMidpoint(LegendStyle midpoint);

    public abstract SegmentBuilder setEndPoint(LegendStyle endPoint);

    /**
     * The geometry is given as a SerializableIdentifiable.
     */
    public abstract SegmentBuilder setGeometry(SerializableIdentifiable name);

    public abstract SegmentBuilder setSpan(DecorationLayer span);

    public abstract SegmentBuilder setFlags(int flags);

    public abstract SegmentBuilder setRestriction(Envelope restriction);

    /**
     * Takes a boxed Integer, unlike the int setters for flags and count.
     */
    public abstract SegmentBuilder setPriority(Integer priorities);

    public abstract SegmentBuilder setLabel(String description);

    public abstract SegmentBuilder setDescription(String description);

    public abstract SegmentBuilder setCount(int count);

    /** Creates the RouteDecoration. */
    public abstract RouteDecoration build();
}

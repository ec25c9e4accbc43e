/*
 * Builds a Shape message from fixed defaults and, when given, a location update. Each field is
 * written the same way: make the builder's message mutable if needed, OR the field's presence bit
 * into the message's flag word, then store the value. The nested Vector2 and Counts messages are
 * built first and attached to the shape. A non-null update then adds a Coordinate2 from its
 * longitude, latitude and altitude, and rebuilds the position so that x carries the bearing while
 * y and z keep the zeros set earlier.
 */
package com.google.android.libraries.navigation.internal.uw;

import com.google.android.libraries.navigation.internal.shapes.Coordinate2;
import com.google.android.libraries.navigation.internal.shapes.Counts;
import com.google.android.libraries.navigation.internal.shapes.Shape;
import com.google.android.libraries.navigation.internal.shapes.Vector2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.el.LocationUpdate2;

public final class RequestBuilder2 {
    /**
     * Returns a new Shape on each call. A null update yields only the defaults: a position with y
     * and z at 0 and x unset, 1000 rows by 1000 columns, and scale 20.
     */
    public static Shape buildRequest(LocationUpdate2 locationUpdate2) {
        ProtoMessage.GeneratedBuilder generatedBuilder = (Shape.Builder) Shape.DEFAULT_INSTANCE.createBuilder();
        Vector2 vector2 = Vector2.DEFAULT_INSTANCE;
        ProtoMessage.GeneratedBuilder generatedBuilder2 = (Vector2.Builder) vector2.createBuilder();
        // copyOnWrite runs only when the builder's current message cannot be written, so the
        // stores below always go to a mutable instance.
        if (!generatedBuilder2.message.isMutable()) {
            generatedBuilder2.copyOnWrite();
        }
        Vector2 vector22 = (Vector2) generatedBuilder2.message;
        vector22.flags |= 2;
        vector22.y = 0.0f;
        if (!generatedBuilder2.message.isMutable()) {
            generatedBuilder2.copyOnWrite();
        }
        Vector2 vector23 = (Vector2) generatedBuilder2.message;
        vector23.flags |= 4;
        vector23.z = 0.0f;
        if (!generatedBuilder.message.isMutable()) {
            generatedBuilder.copyOnWrite();
        }
        Shape shape = (Shape) generatedBuilder.message;
        Vector2 vector24 = (Vector2) generatedBuilder2.build();
        // getClass() throws NullPointerException if build returned null, before the value is
        // attached to the shape.
        vector24.getClass();
        shape.position = vector24;
        // The Shape presence bits used here are 1 for coordinate, 2 for position, 4 for dimensions
        // and 8 for scale.
        shape.type |= 2;
        ProtoMessage.GeneratedBuilder generatedBuilder3 = (Counts.Builder) Counts.DEFAULT_INSTANCE.createBuilder();
        if (!generatedBuilder3.message.isMutable()) {
            generatedBuilder3.copyOnWrite();
        }
        Counts counts = (Counts) generatedBuilder3.message;
        counts.flags |= 1;
        counts.rows = 1000;
        if (!generatedBuilder3.message.isMutable()) {
            generatedBuilder3.copyOnWrite();
        }
        Counts counts2 = (Counts) generatedBuilder3.message;
        counts2.flags |= 2;
        counts2.columns = 1000;
        if (!generatedBuilder.message.isMutable()) {
            generatedBuilder.copyOnWrite();
        }
        Shape shape2 = (Shape) generatedBuilder.message;
        Counts counts3 = (Counts) generatedBuilder3.build();
        counts3.getClass();
        shape2.dimensions = counts3;
        shape2.type |= 4;
        if (!generatedBuilder.message.isMutable()) {
            generatedBuilder.copyOnWrite();
        }
        Shape shape3 = (Shape) generatedBuilder.message;
        shape3.type |= 8;
        shape3.scale = 20.0f;
        if (locationUpdate2 != null) {
            ProtoMessage.GeneratedBuilder generatedBuilder4 = (Coordinate2.Builder) Coordinate2.DEFAULT_INSTANCE.createBuilder();
            double d = locationUpdate2.longitude;
            if (!generatedBuilder4.message.isMutable()) {
                generatedBuilder4.copyOnWrite();
            }
            Coordinate2 coordinate2 = (Coordinate2) generatedBuilder4.message;
            coordinate2.flags |= 2;
            coordinate2.lng = d;
            double d2 = locationUpdate2.latitude;
            if (!generatedBuilder4.message.isMutable()) {
                generatedBuilder4.copyOnWrite();
            }
            Coordinate2 coordinate22 = (Coordinate2) generatedBuilder4.message;
            coordinate22.flags |= 1;
            coordinate22.lat = d2;
            double d3 = locationUpdate2.altitude;
            if (!generatedBuilder4.message.isMutable()) {
                generatedBuilder4.copyOnWrite();
            }
            Coordinate2 coordinate23 = (Coordinate2) generatedBuilder4.message;
            coordinate23.flags |= 4;
            coordinate23.alt = d3;
            if (!generatedBuilder.message.isMutable()) {
                generatedBuilder.copyOnWrite();
            }
            Shape shape4 = (Shape) generatedBuilder.message;
            Coordinate2 coordinate24 = (Coordinate2) generatedBuilder4.build();
            coordinate24.getClass();
            shape4.coordinate = coordinate24;
            shape4.type |= 1;
            // Reads back the position attached earlier and falls back to the default Vector2 if
            // none is set, so the y and z values carry into the copy.
            Vector2 vector25 = ((Shape) generatedBuilder.message).position;
            if (vector25 == null) {
                vector25 = vector2;
            }
            // Start from the position already set on the shape and only replace its x value.
            ProtoMessage.GeneratedBuilder generatedBuilder5 = (Vector2.Builder) ((ProtoMessage.GeneratedBuilder) vector25.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, null)).mergeFrom(vector25);
            float bearing = locationUpdate2.getBearing();
            if (!generatedBuilder5.message.isMutable()) {
                generatedBuilder5.copyOnWrite();
            }
            Vector2 vector26 = (Vector2) generatedBuilder5.message;
            // Bit 1 marks x as present, so the rebuilt position has flags 1|2|4 = 7.
            vector26.flags |= 1;
            vector26.x = bearing;
            Vector2 vector27 = (Vector2) generatedBuilder5.build();
            if (!generatedBuilder.message.isMutable()) {
                generatedBuilder.copyOnWrite();
            }
            Shape shape5 = (Shape) generatedBuilder.message;
            vector27.getClass();
            shape5.position = vector27;
            shape5.type |= 2;
        }
        // Example: latitude 10, longitude 20, altitude 5 and bearing 90 give a coordinate (10, 20,
        // 5) with flags 7, a position (90, 0, 0) with flags 7, and a shape type of 1|2|4|8 = 15.
        // With a null update the type is 14.
        return (Shape) generatedBuilder.build();
    }
}

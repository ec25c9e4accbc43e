/*
 * Declares one string-valued extension of RouteOverlay and lets callers add it to an extension
 * registry, so that parsing with that registry reads the field rather than keeping it as unknown
 * data.
 */
package com.google.android.libraries.navigation.internal.stringext;

import com.google.android.libraries.navigation.internal.legend.RouteOverlay;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

public final class StringExtensionHolder {

    /** Registers this holder's extensions. */
    public static void registerExtensions(final ExtensionRegistryLite registry) {
        // Calling this static method first runs the class's static block, so STRING_EXTENSION is
        // already built when it is added.
        registry.add(STRING_EXTENSION);
    }

    public static final GeneratedMessageLite.GeneratedExtension<RouteOverlay, String> STRING_EXTENSION;


    static {
        // The two nulls stand for the message default and the enum map, which a STRING field does
        // not use; 309459711 is the extension's field number.
        STRING_EXTENSION =
                GeneratedMessageLite.newSingularGeneratedExtension(
                        RouteOverlay.DEFAULT_INSTANCE,

                        "",
                        null,
                        null,

                        309459711,

                        FieldType.STRING,

                        String.class);
    }

}

/*
 * A second ConfigMarker type that is also built from one boolean value.
 */
package com.google.android.libraries.navigation.internal.flags5;

import com.google.android.libraries.navigation.internal.config.ConfigMarker;

public class BooleanFlagAlt implements ConfigMarker {
    public BooleanFlagAlt(boolean value) {
    }
}

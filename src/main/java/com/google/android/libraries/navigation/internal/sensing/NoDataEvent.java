/*
 * Event with no fields, typed as a ConfigMarker like the other events handled here.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.ho.ConfigMarker;

public final class NoDataEvent implements ConfigMarker {
}

package com.google.android.libraries.navigation.internal.mapevent;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;

/** Event without payload. */
public final class MapEvent implements ConfigMarker {

}

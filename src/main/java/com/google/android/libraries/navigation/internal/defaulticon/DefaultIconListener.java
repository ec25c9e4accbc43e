/*
 * Declares an empty final class whose only feature is implementing ConfigMarker.
 */
package com.google.android.libraries.navigation.internal.defaulticon;

import com.google.android.libraries.navigation.internal.config.ConfigMarker;

public final class DefaultIconListener implements ConfigMarker {
}

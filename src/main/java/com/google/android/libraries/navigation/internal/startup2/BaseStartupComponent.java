/*
 * Empty class whose only role is implementing ConfigMarker.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.config.ConfigMarker;

public class BaseStartupComponent implements ConfigMarker {
}

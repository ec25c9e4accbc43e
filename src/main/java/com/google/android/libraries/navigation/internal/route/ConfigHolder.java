/*
 * Config marker type that carries one public, mutable string label.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.config.ConfigMarker;

public class ConfigHolder implements ConfigMarker {
  public String label;
}

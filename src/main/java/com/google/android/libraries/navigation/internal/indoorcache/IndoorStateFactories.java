/*
 * Holds one shared IndoorStateFactory in a static field.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

public final class IndoorStateFactories {
  public static final IndoorStateFactory factory = new IndoorStateFactory();
}

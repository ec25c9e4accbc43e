package com.google.android.libraries.navigation.internal.dynamite;

/**
 * Every field starts at 0, so a selector that finds nothing returns source 0.
 */
public final class SelectionResult {
  public int localVersion = 0;
  public int remoteVersion = 0;
  // -1 picks the local module, 1 the remote one, 0 none.
  public int source = 0;
}

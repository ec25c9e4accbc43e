/*
 * Event marker carrying a leg index, a reversed flag and a Route. The nested LegKind defines the
 * int constants 1, 2 and 3, plus a private array listing them.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.routing4.Route;

public final class PromptActionEvent implements ConfigMarker {

  public static final class LegKind {

    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;

    private static final int[] ALL_KINDS = buildKinds();

    private static int[] buildKinds() {
      return new int[] {KIND_FIRST, KIND_SECOND, KIND_THIRD};
    }
  }

  /**
   * Stored as given; the constructor does not check it against the LegKind constants.
   */
  public final int legIndex;
  public final boolean reversed;

  public final Route stop;

  public PromptActionEvent(int leg, boolean reversed, Route stop) {
    this.legIndex = leg;
    this.reversed = reversed;
    this.stop = stop;
  }
}

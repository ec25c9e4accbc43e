/*
 * Declares the builder contract for a step value and a fixed set of six integer kinds numbered 1
 * to 6. builder() starts every step at KIND_ONE with empty text and Route.EMPTY, and leaves the
 * trip unset.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class Step {

  public static final class StepKind {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int KIND_SIX = 6;

    /**
     * Filled once when StepKind initializes, listing all six kinds in ascending order, 1 through
     * 6.
     */
    private static final int[] KINDS = allKinds();

    private static int[] allKinds() {
      return new int[] { KIND_ONE, KIND_TWO, KIND_THREE, KIND_FOUR, KIND_FIVE, KIND_SIX };
    }
  }

  /** Returns a builder with kind {@link StepKind#KIND_ONE}, empty text and an empty route. */
  public static Step.StepBuilder builder() {
    return new StepBuilderImpl().setKind(StepKind.KIND_ONE).setText("").setRoute(Route.EMPTY);
    }

  public abstract static class StepBuilder {
    public abstract StepBuilder setKind(int step_kind);

    public abstract StepBuilder setRoute(Route route);

    public abstract StepBuilder setTrip(Trip trip);

    public abstract StepBuilder setText(String text);

  }

}

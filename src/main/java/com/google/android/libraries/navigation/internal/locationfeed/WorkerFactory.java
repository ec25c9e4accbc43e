/*
 * Creates a PausableWorker for a given Feeder as the GenericNaviController.WorkerCreator, fetching
 * ThreadSpecs from the stored provider on every create call.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

/** An @AutoFactory class for creating PausableWorker */
final class WorkerFactory implements GenericNaviController.WorkerCreator {
  private final a_2<ThreadSpecs> threadSpecsProvider;

  WorkerFactory(a_2<ThreadSpecs> threadSpecs) {
    this.threadSpecsProvider = requireNonNull(threadSpecs, 1, 1);
  }

  @Override
  public final PausableWorker create(Feeder dataFeeder) {
    // A null from the provider or a null feeder throws NullPointerException naming its position,
    // e.g. Argument 2 of 2 for the feeder.
    return new PausableWorker(
        requireNonNull(this.threadSpecsProvider.a(), 1, 2),
        requireNonNull(dataFeeder, 2, 2));
  }

  private static <T> T requireNonNull(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument "
              + argumentIndex
              + " of "
              + argumentCount);
    }

    return reference;
  }
}

package com.google.android.libraries.navigation.internal.locationfeed;

/**
 * Allows a Feeder to control when it feeds data into the event bus.
 */
interface WorkerControl {

  /**
   * @return false if the parent has requested this thread to stop running.
   */
  public boolean shouldContinue();

  /**
   * Reports that the feeder has delivered an update.
   *
   * @param tag identifies the sender, may be null
   */
  public void onEvent(String tag);

  /**
   * Pauses the feeder between updates, returning early once the worker has finished.
   * Time includes the time taken by the work being done.
   */
  public void sleep(long timeInMs);
}

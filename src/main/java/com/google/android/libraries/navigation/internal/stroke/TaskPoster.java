package com.google.android.libraries.navigation.internal.stroke;

/** Interface to post tasks to some executor outside of this package. */
public interface TaskPoster {
  /**
   * Add a task to the executor. Implementation must be thread safe.
   *
   * @param task the task to be added to execution queue, must not be null.
   */
  void post(Runnable task);
}

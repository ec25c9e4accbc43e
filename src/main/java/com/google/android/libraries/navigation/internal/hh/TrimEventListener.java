/*
 * Forwards each GenericNaviController event from CameraHelper to MemoryManager.shouldTrim. The
 * event itself is ignored, so every event costs one heap check and possibly a trim.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.ww.EventParamsFactory;
import com.google.android.libraries.navigation.internal.ww.GenericNaviController;

/** Runs the memory manager's trim check whenever an event arrives. */
final class TrimEventListener implements EventParamsFactory<GenericNaviController> {
  private final MemoryManager manager;

  TrimEventListener(MemoryManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(final GenericNaviController event) {
    trimCaches();
  }

  private void trimCaches() {
    // The boolean result is discarded, since shouldTrim starts any trim itself.
    manager.shouldTrim();
  }
}

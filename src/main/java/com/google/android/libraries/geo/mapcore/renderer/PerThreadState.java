package com.google.android.libraries.geo.mapcore.renderer;

// Gives each thread its own ScratchBuffers instance.
final class PerThreadState extends ThreadLocal<ScratchBuffers> {

  private static ScratchBuffers createState() {
    return new ScratchBuffers();
  }

  @Override
  protected final ScratchBuffers initialValue() {
    return createState();
  }
}

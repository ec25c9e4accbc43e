/*
 * Acts as a g_2 factory that returns a new TrafficCache on each call to a().
 */
package com.google.android.libraries.navigation.internal.voice2;

import com.google.android.libraries.navigation.internal.aih.g_2;

/** Creates new {@link TrafficCache} instances. */
public final class SpeechStateFactory implements g_2 {

  @Override
  public final Object a() {
    return new TrafficCache();
  }
}

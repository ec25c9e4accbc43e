/*
 * Returns a new TextToSpeechFactory on each create call, typed as Object by the Factory interface.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.inject.Factory;

public final class TtsEngineFactoryProvider implements Factory {
  @Override
  public final Object create() {
    return new TextToSpeechFactory();
  }
}

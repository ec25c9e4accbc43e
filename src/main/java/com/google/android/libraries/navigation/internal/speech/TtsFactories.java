/*
 * Holds one shared provider that creates TextToSpeech factories.
 */
package com.google.android.libraries.navigation.internal.speech;

public final class TtsFactories {
  public static final TtsEngineFactoryProvider factory = new TtsEngineFactoryProvider();
}

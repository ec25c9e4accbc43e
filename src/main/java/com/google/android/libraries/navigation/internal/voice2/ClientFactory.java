package com.google.android.libraries.navigation.internal.voice2;

import java.util.Locale;

/** Factory to return handles to a text-to-speech engine. */
public interface ClientFactory {
  /**
   * Takes the same InitCallback type that isLocaleSupported takes.
   */
  void initEngine(InitCallback callback, com.google.android.libraries.navigation.internal.uj.b_2 config);

  boolean isLocaleSupported(Locale locale, InitCallback callback);

  /** Returns a reference to the configured text-to-speech engine. */
  TtsClient getEngine();
}

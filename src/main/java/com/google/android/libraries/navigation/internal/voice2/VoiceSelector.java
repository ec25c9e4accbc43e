/*
 * Declares a voice setting stored as a string under a key, with enabled and default checks.
 */
package com.google.android.libraries.navigation.internal.voice2;

public interface VoiceSelector {

  String getString();

  void putString(String key, String value);

  String getKey();

  boolean isEnabled();

  boolean isDefault();
}

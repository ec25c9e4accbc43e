/*
 * Lists the voice volume choices, each with a volume value of 20, 10 or 0. fromSettings reads the
 * choice stored under flag s_2.aY, passing NORMAL as the default, and passes the result through
 * av_2.a.
 */
package com.google.android.libraries.navigation.internal.voice2;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.flags6.d_2;
import com.google.android.libraries.navigation.internal.flags6.s_2;

/** Voice volume settings. */
public enum SpeechVolume {
  LOUDER(20),
  NORMAL(10),
  SOFTER(0);

  public final int volumeValue;

  SpeechVolume(int volumeValue) {
    this.volumeValue = volumeValue;
  }

  public static SpeechVolume fromSettings(d_2 levels) {
    return av_2.a(
        levels.a(s_2.aY, SpeechVolume.class, SpeechVolume.NORMAL));
  }
}

/*
 * Enumerates the three playback states an airport hint can be in.
 */
package com.didichuxing.map.maprouter.sdk.airport;

public enum AirportHintStatus {
  NOT_PLAY,
  PLAYING,
  HAS_PLAY
}

/*
 * Enumerates four airport hint kinds; no behaviour is attached to them here.
 */
package com.didichuxing.map.maprouter.sdk.airport;

public enum AirportHintType {
  PICK_UP,
  KEY_CROSS,
  NEARBY,
  ANY;
}

/*
 * Enumerates location result counters, each constant carrying an explicit wire number that
 * getNumber returns in place of its ordinal.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.EnumLite;

public enum LocationResultCounter implements EnumLite {
  UNKNOWN_LOCATION_RESULT_COUNTER(0),
  ON_ROAD(1),
  OFF_ROAD(2),
  IN_TUNNEL(3),
  BEACON_ASSISTED_IN_LOCATION(4),
  MAP_NEEDED(5),
  MAP_NOT_SUPPLIED_INITIAL(6),
  MAP_NOT_SUPPLIED_SUBSEQUENT(7),
  GPS_TIMEOUT(8),
  /**
   * Numbers are not in declaration order. This constant has ordinal 9 but number 36, and
   * NOT_USING_PREFERRED_TILE_VERSION below has ordinal 10 but number 9. Code that stores or
   * compares these constants must use value or getNumber, never ordinal(). Numbers 0 through 36
   * each appear exactly once.
   */
  GPS_TIMEOUT_IN_BACKGROUND(36),
  NOT_USING_PREFERRED_TILE_VERSION(9),
  USING_FALLBACK_TILE_VERSION(10),
  USED_NEW_CROSS_VERSION_CONNECTIONS(11),
  MAP_VERSUS_BAROMETER_DISCREPANCY(12),
  LAGGY_OBSERVATION_DISCARDED(13),
  OBSERVATION_LAG_CAUSED_RESET(14),
  NONMONOTONIC_UPDATE_TIMES(15),
  WOKE_FROM_SLEEP(16),
  POTENTIALLY_MOCKED_LOCATION(17),
  CAR_INCLINATION_ASSISTED_IN_LOCATION(18),
  ON_PATCHED_SEGMENT(19),
  CAR_FORWARD_PATH_CONTINUED(20),
  CAR_FORWARD_PATH_JUMPED(21),
  CONFIRMATION_BIAS_DROPPED_OBSERVATION(22),
  DROPPED_SNAPTILE_RECOVERED(23),
  ONLINE_TILES_NEEDED_BUT_MISSING(24),
  TILES_LOADED_PREFERRED(25),
  TILES_LOADED_NON_PREFERRED(26),
  MAP_INCOMPLETE_NEARBY_WITH_SELECTED_ROUTE(27),
  MAP_INCOMPLETE_NEARBY_WITHOUT_SELECTED_ROUTE(28),
  TILE_QUERY_TIMEOUT(29),
  TILE_QUERY_FAILURE(30),
  TILE_GET_TIMEOUT(31),
  TILE_GET_FAILURE(32),
  TILE_LOAD_TIMEOUT(33),
  TILE_LOAD_FAILURE(34),
  TILE_PROCESSING_TIMEOUT(35);

  public final int value;

  private LocationResultCounter(int value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    // Produces text such as <…LocationResultCounter@hash number=36
    // name=GPS_TIMEOUT_IN_BACKGROUND>. The hex identity hash varies between runs, so this string
    // cannot serve as a stable key.
    return "<" + LocationResultCounter.class.getName() + '@'
            + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name()
            + '>';
  }

  @Override
  public final int getNumber() {
    return value;
  }
}

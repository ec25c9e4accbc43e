/*
 * Nine plain constants with no fields or behavior beyond what every enum has.
 */
package com.google.android.libraries.navigation.internal.routeparams;

public enum EntryPoint {
  DIRECTIONS,
  FNAV,
  SEARCH,
  SEARCH_LIST,
  PLACE,
  MAP_ONLY,
  STREET_VIEW,
  INVALID,
  VOICE;
}

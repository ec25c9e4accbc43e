package com.google.android.libraries.navigation.internal.az;

/**
 * Interface that returns a chosen object when provided with a theme.
 *
 * @param <T> type of the objects to select from
 */
public interface ThemeChoice<T> {

  /**
   * Gets the light object. Called for day theme.
   */
  T getLight();

  /**
   * Gets the dark object. Called for night theme.
   */
  T getDark();
}

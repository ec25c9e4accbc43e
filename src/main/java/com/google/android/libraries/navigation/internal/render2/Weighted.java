package com.google.android.libraries.navigation.internal.render2;

/**
 * An element that has a weight.
 */
public interface Weighted {

  /**
   * The weight of this element.
   */
  float getWeight();
}

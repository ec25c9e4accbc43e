/*
 * Declares nothing; its private constructor keeps anyone from instantiating it.
 */
package com.didi.map.sdk.hawaiinavadapter;

public final class R$plurals {
  private R$plurals() {}
}

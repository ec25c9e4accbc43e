/*
 * Abstract text-plus-origin value. create builds the concrete instance, and toString marks
 * utterances that carry a non-default origin.
 */
package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.style.LatLng2;

public abstract class Utterance 
{
  public abstract LatLng2 getOrigin();

  public abstract String getData();

  public static Utterance create(String data, LatLng2 origin) 
  {
    return new UtteranceValue(data, origin);
  }

  /**
   * With a non-default origin, data "Turn left" gives "NLG_Data[Turn left]".
   */
  @Override
  public final String toString() 
  {
    LatLng2 origin = getOrigin();
    if (origin == null || LatLng2.DEFAULT.equals(origin)) 
    {
      return getData();
    }
    return "NLG_Data[" + getData() + "]";
  }
}

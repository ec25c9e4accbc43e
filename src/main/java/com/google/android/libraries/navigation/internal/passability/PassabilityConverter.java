/*
 * Adapts Passability.forNumber to the av_2 interface, returning null for any number other than 0,
 * 1 or 2.
 */
package com.google.android.libraries.navigation.internal.passability;

import com.google.android.libraries.navigation.internal.style.av_2;
import com.google.android.libraries.navigation.internal.style.aw_2;

final class PassabilityConverter implements av_2
{
  @Override
  public final aw_2 a(int number)
  {
    return Passability.forNumber(number);
  }
}

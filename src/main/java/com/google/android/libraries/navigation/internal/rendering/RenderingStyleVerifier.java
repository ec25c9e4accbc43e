/*
 * Accepts an int exactly when RenderingStyle.forNumber maps it to a constant, so 2 passes and 7
 * fails. One shared instance serves all callers.
 */
package com.google.android.libraries.navigation.internal.rendering;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RenderingStyleVerifier
  implements ay_2
{
  public static final ay_2 INSTANCE = new RenderingStyleVerifier();
  
  private RenderingStyleVerifier() {}
  
  @Override
  public final boolean a(int paramInt)
  {
    return RenderingOptions.RenderingStyle.forNumber(paramInt) != null;
  }
}

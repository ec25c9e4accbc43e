/*
 * Accepts an int exactly when ActivityMessage.ActivityType.forNumber maps it to a constant, so 0
 * through 21 pass and 22 fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ActivityTypeVerifier
  implements ay_2
{
  public static final ay_2 INSTANCE = new ActivityTypeVerifier();

  private ActivityTypeVerifier() {
  }

  public final boolean a(int value) {
    return ActivityMessage.ActivityType.forNumber(value) != null;
  }
}

/*
 * Defines six network kinds, each tied to a fixed number from 0 to 5 that a() returns and
 * forNumber maps back, with null for numbers outside that range. getValidator hands out
 * NetworkTypeValidator, which relies on forNumber.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum NetworkType2 implements aw_2 {
  OTHER_NETWORK(0),
  DISCONNECTED(1),
  WIFI(2),
  CELL(3),
  BLUETOOTH(4),
  ETHERNET(5),
  ;

  @Override
  public final int a() {
    return this.number;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds text such as <...NetworkType2@hex number=2 name=WIFI> from the class name, identity
    // hash, number and name.
    sb.append("<").append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.number).append(" name=").append(this.name()).append(">");
    return sb.toString();
  }

  public static NetworkType2 forNumber(int i) {
    NetworkType2 networkType2;
    switch (i) {
      case 0:
        networkType2 = OTHER_NETWORK;
        return networkType2;
      case 1:
        networkType2 = DISCONNECTED;
        return networkType2;
      case 2:
        networkType2 = WIFI;
        return networkType2;
      case 3:
        networkType2 = CELL;
        return networkType2;
      case 4:
        networkType2 = BLUETOOTH;
        return networkType2;
      case 5:
        networkType2 = ETHERNET;
        return networkType2;
      default:
        // Any other number, such as 6 or -1, yields null rather than throwing.
        networkType2 = null;
    }
    return networkType2;
  }

  public static ay_2 getValidator() {
    return NetworkTypeValidator.INSTANCE;
  }

  private NetworkType2(int number) {
    this.number = number;
  }

  public final int number;
}

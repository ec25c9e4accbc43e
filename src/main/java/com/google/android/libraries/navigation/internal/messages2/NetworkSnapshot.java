/*
 * Declares a class with four public fields (a ParkingSessionDetails, two ints and an Object),
 * served by a(int, Object), which answers request numbers 1 to 7 and throws for others. A default
 * instance made at class load is shared by the inherited call, the PARSER object and every
 * Builder.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;

public final class NetworkSnapshot extends ap_2<NetworkSnapshot, NetworkSnapshot.Builder>
    implements cl_2 {
  public ParkingSessionDetails details_;
  public int code_;
  public Object payload_;
  public int kind_;
  /**
   * Starts at 2 in each instance; case 0 returns it and case 1 replaces it with 0 or 1 depending
   * on whether arg is null.
   */
  private byte memoizedIsInitialized = 2;
  private static volatile ct_2<NetworkSnapshot> PARSER;
  private NetworkSnapshot() {
  }

  @Override
  protected final Object a(
      int method, Object arg) {
    switch (method - 1) {
      case 0:
        return this.memoizedIsInitialized;
      case 1:
        this.memoizedIsInitialized = (byte)((arg == null) ? 0 : 1);
        return null;
      case 2:
        Object[] objects = new Object[]{
            "",
            "",
            "",
            ""
        };
        String info = "";
        return a(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new NetworkSnapshot();
      case 4:
        return new NetworkSnapshot.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<NetworkSnapshot> p = PARSER;
        if (p == null) {
          synchronized (NetworkSnapshot.class) {
            // This is the second read, under the lock: a thread that waited here finds the object
            // another thread just stored and returns it instead of making another.
            p = PARSER;
            if (p == null) {
              p = PARSER = new ap_2.a_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return p;
    }
    throw new UnsupportedOperationException();
  }

  public static final NetworkSnapshot DEFAULT_INSTANCE = new NetworkSnapshot();

  static {
    a(NetworkSnapshot.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends ap_2.b_2<NetworkSnapshot, NetworkSnapshot.Builder> implements cl_2 {
    Builder() {
      super(NetworkSnapshot.DEFAULT_INSTANCE);
    }
  }
}

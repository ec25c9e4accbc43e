/*
 * Holds a sequence number, a status and a priority that starts at 1 instead of zero. The nested
 * ResponseCode enum ties six named outcomes to the numbers 0 to 5, and ResponseCodeVerifier
 * accepts exactly those numbers. The a(int, Object) dispatcher gives the base class a five-slot
 * description array with ResponseCode's verifier at index 2 and ModeType's at index 4. Its other
 * ids return new instances, builders, the default instance or a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.directions.ModeType;

public final class ResponseMessage extends ap_2<ResponseMessage, ResponseMessage.Builder> implements cl_2
{
  public int sequence;
  public int status;
  /**
   * The field initializer runs on every construction, so DEFAULT_INSTANCE and each new message
   * start with priority 1.
   */
  public int priority = 1;

  private ResponseMessage()
  {
  }

  public static final class Builder extends ap_2.b_2<ResponseMessage, ResponseMessage.Builder> implements cl_2
  {
    Builder()
    {
      super(ResponseMessage.DEFAULT_INSTANCE);
    }
  }

  public static enum ResponseCode
    implements aw_2
  {
    UNKNOWN(0),
    STALE(1),
    TIMEOUT_ACCEPTED(2),
    TIMEOUT_REJECTED(3),
    ACCEPTED(4),
    REJECTED(5);

    public final int number;

    private ResponseCode(int i)
    {
      this.number = i;
    }

    /**
     * The switch mirrors the constants' numbers; for example, 3 gives TIMEOUT_REJECTED, and any
     * number above 5 or below 0 gives null.
     */
    public static ResponseCode forNumber(int value)
    {
      switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return STALE;
      case 2:
        return TIMEOUT_ACCEPTED;
      case 3:
        return TIMEOUT_REJECTED;
      case 4:
        return ACCEPTED;
      case 5:
        return REJECTED;
      }
      return null;
    }

    public static ay_2 getVerifier()
    {
      return ResponseCodeVerifier.INSTANCE;
    }

    public final int a()
    {
      return this.number;
    }

    /**
     * Prints the class name, the identity hash in hex, the number and the name; for example,
     * ACCEPTED prints with number=4 name=ACCEPTED.
     */
    public final String toString()
    {
      StringBuilder builder = new StringBuilder();
      builder.append("<");
      builder.append(ResponseCode.class.getName()); builder.append("@"); builder.append(Integer.toHexString(System.identityHashCode(this))); builder.append(" number="); builder.append(this.number); builder.append(" name="); builder.append(name()); builder.append(">");
      return builder.toString();
    }
  }

  @Override
  protected final Object a(int methodId, Object cls) {
    byte i;
    Object[] objects;
    switch (methodId - 1) {
    case 0:
      i = 1;
      return Byte.valueOf(i);
    case 1:
      return null;
    case 2:
      objects = new Object[5];
      objects[0] = "";
      objects[1] = "";
      objects[2] = ResponseCode.getVerifier();
      objects[3] = "";
      objects[4] = ModeType.getVerifier();

      return a(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ResponseMessage();
    case 4:
      return new Builder();
    case 5:
      return DEFAULT_INSTANCE;
    // Double-checked locking keeps a single parser: the second read of the volatile field happens
    // under the ResponseMessage class lock.
    case 6:		ct_2<ResponseMessage> parser = PARSER;
      if (parser == null) {
        Class lockClass = ResponseMessage.class;
        synchronized (lockClass)
        {
          parser = PARSER;
          if (parser == null) {
        	  PARSER = parser = new ap_2.a_2(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<ResponseMessage> PARSER;
  public static final ResponseMessage DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ResponseMessage();

    a(ResponseMessage.class, DEFAULT_INSTANCE);
  }
}

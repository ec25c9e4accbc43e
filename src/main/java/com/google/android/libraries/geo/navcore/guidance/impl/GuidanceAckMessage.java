/*
 * Defines a message with no fields of its own that answers the base class's numbered operations
 * the same way as the other message classes here. Its field-table operation passes null instead of
 * an object array, because there are no enum fields to check. The static block creates and
 * registers the default instance that the builder and the parser start from.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class GuidanceAckMessage extends ap_2<GuidanceAckMessage, GuidanceAckMessage.GuidanceAckMessageBuilder> implements
    cl_2 {

  public static final GuidanceAckMessage DEFAULT_INSTANCE;
  public static final class GuidanceAckMessageBuilder extends ap_2.b_2<GuidanceAckMessage, GuidanceAckMessageBuilder> implements
      cl_2 {
    GuidanceAckMessageBuilder() {
      super(GuidanceAckMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int what, Object arg) {
    // Numbers 1 to 7 map to cases 0 to 6; any other number throws UnsupportedOperationException.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          return ap_2.a(DEFAULT_INSTANCE, "", null);
        }
      case 3:
        {
          return new GuidanceAckMessage();
        }
      case 4:
        {
          return new GuidanceAckMessageBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Builds one shared parser on first use; the second null check under the class lock
          // stops two racing threads from each creating one.
          ct_2<GuidanceAckMessage> parser_ = parser;
          if (parser_ == null) {
            synchronized (GuidanceAckMessage.class) {
              parser_ = parser;
              if (parser_ == null) {
                parser_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = parser_;
              }
            }
          }
          return parser_;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private GuidanceAckMessage() {
  }

  static {
    GuidanceAckMessage defaultInstance = new GuidanceAckMessage();
    ap_2.a(GuidanceAckMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile ct_2<GuidanceAckMessage> parser;

}

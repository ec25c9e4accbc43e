/*
 * Holds a guidance status number with its GuidanceAckMessage details, in the ProtoMessage
 * framework used by the other event messages. dynamicMethod hands out new instances, builders, the
 * registered DEFAULT_INSTANCE or a shared parser, and GuidanceEvent lists this class among its
 * payload types.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class GuidanceUpdate
    extends ProtoMessage<
        GuidanceUpdate,
        GuidanceUpdate.Builder> implements MessageLiteOrBuilder {
  /**
   * Plain int with no enum mapping in this class, and 0 until set.
   */
  public int status;
  /**
   * Null until set, and nothing in this class creates or checks it.
   */
  public GuidanceAckMessage details;

  private GuidanceUpdate() {
  }

  public static final class Builder
      extends GeneratedBuilder<
          GuidanceUpdate,
          GuidanceUpdate.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(final int method, final Object o) {
    switch (method) {
      case 1:
        return Byte.valueOf((byte) 1);

      case 2:
        return null;

      case 3:
        Object[] objects = new Object[] {
          "",
          "",
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 4:
        return new GuidanceUpdate();

      case 5:
        return new Builder();

      case 6:
        return DEFAULT_INSTANCE;

      case 7:
        com.google.android.libraries.navigation.internal.style.Parser2<
                GuidanceUpdate> parser = PARSER;
        if (parser == null) {
          // Locks on the class and checks PARSER again, so racing first callers share one
          // DefaultInstanceParser instead of each creating their own.
          synchronized (GuidanceUpdate.class) {
            parser = PARSER;
            if (parser == null) {
              GuidanceUpdate instance =
                  DEFAULT_INSTANCE;
              parser = new DefaultInstanceParser<>(instance);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public static final GuidanceUpdate DEFAULT_INSTANCE;

  static {
    // Registers the empty default, so the framework and every new Builder start from this same
    // object.
    GuidanceUpdate generatedMessageLite =
        new GuidanceUpdate();
    DEFAULT_INSTANCE = generatedMessageLite;
    registerDefaultInstance(
        GuidanceUpdate.class,
        generatedMessageLite);
  }

  private static volatile Parser2<GuidanceUpdate> PARSER;
}

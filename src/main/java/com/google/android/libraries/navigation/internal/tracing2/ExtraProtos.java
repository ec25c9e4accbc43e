/*
 * Defines two lite protobuf message types: Wrapper, which holds a Detail reference plus a flags
 * int, and Detail, which holds a code, message text, a millisecond timestamp, an enabled flag and
 * flags. Each type creates and registers one default instance in its static block, and its
 * builders start from that instance. Each type answers numbered requests through a(int, Object),
 * one of which lazily builds a single shared parser.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class ExtraProtos {
  public static final class Wrapper extends GeneratedMessageLite<Wrapper, Wrapper.Builder> implements MessageLiteOrBuilder {
    public static final Wrapper DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<Wrapper, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return (byte) 1;
          case 1:
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
          case 3:
              return new Wrapper();
          case 4:
              return new Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              // This is double-checked locking. The volatile PARSER is read without a lock, then
              // read again under the class lock, so concurrent first calls store only one parser
              // and later calls skip the lock.
              Parser<Wrapper> parser = PARSER;
              if (parser == null) {
                  synchronized (Wrapper.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private Wrapper() {
    }

    public Detail detail;

    public int flags;

    private static volatile Parser<Wrapper> PARSER;

    static {
      // DEFAULT_INSTANCE is set here before any Builder can exist, because the Builder constructor
      // hands DEFAULT_INSTANCE to its superclass.
      Wrapper crashLoggerExtras = new Wrapper();
      DEFAULT_INSTANCE = crashLoggerExtras;
      registerDefaultInstance(Wrapper.class, crashLoggerExtras);
    }
  }

  public static final class Detail extends GeneratedMessageLite<Detail, Detail.Builder> implements MessageLiteOrBuilder {
    public static final Detail DEFAULT_INSTANCE;

    public static final class Builder extends GeneratedMessageLite.Builder<Detail, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
          case 0:
              return (byte) 1;
          case 1:
              return null;
          case 2:
              return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
          case 3:
              return new Detail();
          case 4:
              return new ExtraProtos.Detail.Builder();
          case 5:
              return DEFAULT_INSTANCE;
          case 6:
              Parser<ExtraProtos.Detail> parser = PARSER;
              if (parser == null) {
                  synchronized (ExtraProtos.Detail.class) {
                      parser = PARSER;
                      if (parser == null) {
                          parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                          PARSER = parser;
                      }
                  }
              }
              return parser;
          default:
              throw new UnsupportedOperationException();
      }
  }

    private Detail() {
    }

    public int code;

    public String message = "";

    public long timestampMs;

    public boolean enabled;

    public int flags;

    private static volatile Parser<ExtraProtos.Detail> PARSER;

    static {
      ExtraProtos.Detail detail = new ExtraProtos.Detail();
      DEFAULT_INSTANCE = detail;
      registerDefaultInstance(ExtraProtos.Detail.class, detail);
    }
  }
}

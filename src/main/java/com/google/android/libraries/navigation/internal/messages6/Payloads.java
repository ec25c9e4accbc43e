/*
 * Holds four nested message types that form a containment chain: Bundle2 references an Envelope
 * and a Marker, Envelope references a Wrapper, and Wrapper references a TileSpec. Each type serves
 * its operations through its own dynamicMethod with the same case layout, keeps its own registered
 * DEFAULT_INSTANCE and lazily built parser, and memoizes its initialized check per instance.
 * Marker has no fields yet still keeps the memoized byte, unlike the top-level empty messages in
 * this package, which answer with a constant.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.TileSpec;

/**
 * Only a namespace: no fields or methods, and each nested type keeps independent static state.
 */
final public class Payloads {
  public static final class Wrapper extends ProtoMessage<Wrapper, Wrapper.WrapperBuilder>
      implements MessageLiteOrBuilder {
    private Wrapper() {}

    public static final class WrapperBuilder
        extends GeneratedBuilder<Wrapper, WrapperBuilder>
        implements MessageLiteOrBuilder {
      WrapperBuilder() {
        // Builders begin from Wrapper's own DEFAULT_INSTANCE, since each nested class declares its
        // own.
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Generated-message operations, dispatched by index (offset by one).
      switch (method - 1) {
        // Each call yields a distinct new Wrapper, whereas case 5 always returns the one shared
        // instance.
        case 3:
          return new Wrapper();
        case 4:
          return new WrapperBuilder();
        case 2:
          {
            Object[] objects = new Object[] {
              "",
              "",
            };
            String info =
                "";
            return ProtoMessage.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
          }
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Double-checked creation: the volatile field is read without locking, then re-read
            // under Wrapper.class before a DefaultParser is built and published.
            Parser2<Wrapper> parser = PARSER;
            if (parser == null) {
              synchronized (Wrapper.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<Wrapper>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public int level;

    public TileSpec extra;

    public static final Wrapper DEFAULT_INSTANCE = new Wrapper();

    static {
      // Follows DEFAULT_INSTANCE textually, so its initializer has already run and a non-null
      // instance is registered.
      ProtoMessage.registerDefaultInstance(Wrapper.class, DEFAULT_INSTANCE);
    }

    /**
     * 2 means not yet computed; only case 1 moves it to 0 or 1.
     */
    private byte memoizedIsInitialized = (byte) 2;

    private static volatile Parser2<Wrapper> PARSER;
  }

  /**
   * Sits between Bundle2 and Wrapper; Insights.Summary also refers to this type through its
   * envelope field.
   */
  public static final class Envelope extends ProtoMessage<Envelope, Envelope.EnvelopeBuilder>
      implements MessageLiteOrBuilder {
    private Envelope() {}

    public static final class EnvelopeBuilder
        extends GeneratedBuilder<Envelope, EnvelopeBuilder>
        implements MessageLiteOrBuilder {
      EnvelopeBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Generated-message operations, dispatched by index (offset by one).
      switch (method - 1) {
        case 3:
          return new Envelope();
        case 4:
          return new EnvelopeBuilder();
        case 2:
          {
            Object[] objects = new Object[] {
              "",
              "",
            };
            String info =
                "";
            return ProtoMessage.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
          }
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Locks on Envelope.class, so parser creation here never contends with the other three
            // types in this file, each of which locks its own class.
            Parser2<Envelope> parser = PARSER;
            if (parser == null) {
              synchronized (Envelope.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<Envelope>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          return memoizedIsInitialized;
        case 1:
          // For example, case 1 with null stores 0 and case 0 then returns 0; any non-null
          // argument gives 1.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Has no initializer, so it is null on a fresh Envelope until something assigns it.
     */
    public Wrapper payload;

    public int sequence;

    public static final Envelope DEFAULT_INSTANCE = new Envelope();

    static {
      ProtoMessage.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = (byte) 2;

    private static volatile Parser2<Envelope> PARSER;
  }

  /**
   * Carries no fields; Bundle2.detail refers to it.
   */
  public static final class Marker extends ProtoMessage<Marker, Marker.MarkerBuilder>
      implements MessageLiteOrBuilder {
    private Marker() {}

    public static final class MarkerBuilder
        extends GeneratedBuilder<Marker, MarkerBuilder>
        implements MessageLiteOrBuilder {
      MarkerBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Generated-message operations, dispatched by index (offset by one).
      switch (method - 1) {
        case 3:
          return new Marker();
        case 4:
          return new MarkerBuilder();
        case 2:
          {
            // No entries, matching the absence of instance fields.
            Object[] objects = new Object[] {};
            String info =
                "";
            return ProtoMessage.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
          }
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser2<Marker> parser = PARSER;
            if (parser == null) {
              synchronized (Marker.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<Marker>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          // Returns the stored byte rather than a constant 1, so a fresh Marker reports 2 until
          // case 1 runs.
          return memoizedIsInitialized;
        case 1:
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public static final Marker DEFAULT_INSTANCE = new Marker();

    static {
      ProtoMessage.registerDefaultInstance(Marker.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = (byte) 2;

    private static volatile Parser2<Marker> PARSER;
  }

  /**
   * Outermost type of the chain, tying an int kind to an Envelope and a Marker.
   */
  public static final class Bundle2 extends ProtoMessage<Bundle2, Bundle2.BundleBuilder>
      implements MessageLiteOrBuilder {
    private Bundle2() {}

    public static final class BundleBuilder
        extends GeneratedBuilder<Bundle2, BundleBuilder>
        implements MessageLiteOrBuilder {
      BundleBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Generated-message operations, dispatched by index (offset by one).
      switch (method - 1) {
        case 3:
          return new Bundle2();
        case 4:
          return new BundleBuilder();
        case 2:
          {
            Object[] objects = new Object[] {
              "",
              "",
              "",
            };
            String info =
                "";
            return ProtoMessage.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
          }
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            // Same lazy, locked parser creation, scoped to Bundle2.class and its own PARSER field.
            Parser2<Bundle2> parser = PARSER;
            if (parser == null) {
              synchronized (Bundle2.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ProtoMessage.DefaultParser<Bundle2>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case 0:
          return memoizedIsInitialized;
        case 1:
          // After case 1 with a non-null argument, case 0 returns 1; after case 1 with null, it
          // returns 0.
          memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public int kind;

    /**
     * This and detail have no initializers, so a fresh Bundle2 links to neither an Envelope nor a
     * Marker.
     */
    public Envelope envelope;

    public Marker detail;

    public static final Bundle2 DEFAULT_INSTANCE = new Bundle2();

    static {
      ProtoMessage.registerDefaultInstance(Bundle2.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = (byte) 2;

    private static volatile Parser2<Bundle2> PARSER;
  }

}

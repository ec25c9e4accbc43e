/*
 * GuidanceStep is a protobuf-lite message class with nested message classes (Lane, Empty,
 * DisplaySettings, Instruction with Label and Offset, and Progress with Coordinates and
 * Timestamp2) and several number-backed enums. Every message class builds one shared default
 * instance when the class is initialized and registers it with GeneratedMessageLite. The runtime
 * then calls the class's a(int, Object) with an operation number to get the initialization state,
 * the schema info, a fresh instance, a builder, the default instance or a lazily created shared
 * parser. The enums map wire numbers to constants through forNumber and hand verifiers into the
 * schema arrays.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.maneuvers.ManeuverType;
import com.google.android.libraries.navigation.internal.messages.Acknowledgment;
import com.google.android.libraries.navigation.internal.messages4.Distance;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

/**
 * Public mutable fields hold the message's values; the runtime reads and writes them through the
 * schema that case 2 of a() describes, so their declaration order and types must stay in step with
 * that array.
 */
public final class GuidanceStep extends GeneratedMessageLite<GuidanceStep, GuidanceStep.Builder> implements MessageLiteOrBuilder {
  /**
   * Volatile so that a parser published by one thread in the double-checked block of a() is seen
   * fully built by other threads; it stays null until the first parser request.
   */
  private static volatile Parser<GuidanceStep> PARSER;
  /**
   * Built during static initialization, before the static block below runs, so the registration
   * call receives a non-null instance; Builder and cases 2, 5 and 6 of a() all start from this
   * object.
   */
  public static final GuidanceStep DEFAULT_INSTANCE = new GuidanceStep();
  public int b;
  public StepTarget d;
  public Acknowledgment e;
  public GuidanceStep.Lane f;
  public StepDetail g;
  public EmptyRequest h;
  public int i;
  public int j;
  public int l;
  public int m;
  public int n;
  public Distance q;
  public int s;
  public boolean t;
  public int w;
  /**
   * Three-state memo: 2 is the starting state, before anything has been recorded, while case 1 of
   * a() later stores 0 or 1; only this top-level class keeps such a field, and the nested classes
   * answer with a constant.
   */
  private byte memoizedIsInitialized = 2;
  public String c = "";
  /**
   * Non-zero default, so an untouched message reports 3 here rather than 0.
   */
  public int k = 3;
  public ProtobufList<RouteOrigin> o;
  public ProtobufList<RouteStep> p;
  public ProtobufList<AudioOutput> r;
  public boolean u;
  public ProtobufList<GuidanceStep.Instruction> v;
  public ProtobufList<GuidanceStep.DisplaySettings> x;
  public ProtobufList<GuidanceStep.Empty> y;
  public ProtobufList<GuidanceStep.Progress> z;

  static {
    GeneratedMessageLite.registerDefaultInstance(GuidanceStep.class, DEFAULT_INSTANCE);
  }

  /**
   * Private, so instances come only from DEFAULT_INSTANCE, case 3 of a() and the runtime working
   * through those; the list fields get their starting value here rather than at their
   * declarations.
   */
  private GuidanceStep() {
    // A single shared value is read once and assigned to all seven list fields, so they begin as
    // the same object until the runtime replaces them.
    ProtobufArrayList emptyList = ProtobufArrayList.a;
    this.o = emptyList;
    this.p = emptyList;
    this.r = emptyList;
    // Set to true in the constructor, so unlike the other boolean, t, this field does not start
    // out as false.
    this.u = true;
    this.v = emptyList;
    this.x = emptyList;
    this.y = emptyList;
    this.z = emptyList;
  }

  // Dispatches the generated message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Operation numbers start at 1, so subtracting 1 maps operation 1 to case 0, operation 7 to
    // case 6, and any number outside 1..7 (for example 0, which becomes -1) to the default branch.
    switch (method - 1) {
      case 0:
        // Returns the memo byte unchanged, which is 2 if case 1 has not yet run on this instance.
        return memoizedIsInitialized;
      case 1:
        // The argument is used only for its nullness: a null arg records 0 and any non-null arg
        // records 1, whatever its value.
        this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
        return null;
      case 2:
        // The schema array interleaves entries with the verifiers of enum fields (ManeuverType,
        // Turn, Side, Heading, StepAttributes.Kind) and the element classes of repeated message
        // fields (RouteOrigin, RouteStep, AudioOutput, Instruction, DisplaySettings, Progress,
        // Empty), so adding, removing or reordering a field means editing this array in the same
        // order.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "",
            ManeuverType.internalGetVerifier(), "", GuidanceStep.Turn.internalGetVerifier(), "", GuidanceStep.Side.internalGetVerifier(),
            "", GuidanceStep.Heading.internalGetVerifier(), "", "", RouteOrigin.class, "", RouteStep.class, "", "", AudioOutput.class, "", "",
            "", "", GuidanceStep.Instruction.class, "", StepAttributes.Kind.internalGetVerifier(), "", GuidanceStep.DisplaySettings.class, "", "", "",
            GuidanceStep.Progress.class, "", GuidanceStep.Empty.class, ""});
      // Returns a new instance from the private constructor, so its list fields start out sharing
      // the same value as in the constructor above.
      case 3:
        return new GuidanceStep();
      case 4:
        // The new builder is seeded with DEFAULT_INSTANCE by its constructor.
        return new GuidanceStep.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // First read of the volatile field into a local, so the common case, where a parser
        // already exists, takes no lock and reads the field only once.
        Parser<GuidanceStep> parser = PARSER;
        if (parser == null) {
          // Locking on the class object means that two threads that both saw null cannot each
          // create and publish a different parser.
          synchronized (GuidanceStep.class) {
            // Re-read under the lock: a thread that waited here finds the parser another thread
            // just stored and reuses it instead of building a second one.
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        // Returns the local rather than re-reading PARSER, so the caller gets exactly the instance
        // checked or created above.
        return parser;
      default:
        // Reached for any operation number whose index is not 0..6, so callers learn at once that
        // the operation is not handled.
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Nested message whose a() follows the same dispatch as the outer class, except that the
   * initialization state is not memoized.
   */
  public static final class Lane extends GeneratedMessageLite<GuidanceStep.Lane, GuidanceStep.Lane.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<GuidanceStep.Lane> PARSER;
    public static final GuidanceStep.Lane DEFAULT_INSTANCE = new GuidanceStep.Lane();
    public int b;
    public boolean c;
    public String d = "";

    static {
      GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Lane.class, DEFAULT_INSTANCE);
    }

    private Lane() {
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          // Always reports 1 for the initialization query, since this class keeps no memo byte to
          // consult.
          return (byte)1;
        case 1:
          // The set-state operation is accepted and ignored, since there is no memo field to
          // update.
          return null;
        case 2:
          // Three schema entries, matching the three declared value fields b, c and d, with no
          // verifier or class entries.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        case 3:
          return new GuidanceStep.Lane();
        case 4:
          return new GuidanceStep.Lane.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<GuidanceStep.Lane> parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceStep.Lane.class) {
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

    /**
     * Package-private constructor, so only a() case 4 and code in this package can create it; it
     * starts from Lane's default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.Lane, GuidanceStep.Lane.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(GuidanceStep.Lane.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Message with no value fields; its schema array in case 2 is empty, and its dispatch otherwise
   * matches Lane's.
   */
  public static final class Empty extends GeneratedMessageLite<GuidanceStep.Empty, GuidanceStep.Empty.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<GuidanceStep.Empty> PARSER;
    public static final GuidanceStep.Empty DEFAULT_INSTANCE = new GuidanceStep.Empty();

    static {
      GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Empty.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte)1;
        case 1:
          return null;
        case 2:
          // An empty Object array, consistent with the class declaring no value fields.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
        case 3:
          return new GuidanceStep.Empty();
        case 4:
          return new GuidanceStep.Empty.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<GuidanceStep.Empty> parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceStep.Empty.class) {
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

    private Empty() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.Empty, GuidanceStep.Empty.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(GuidanceStep.Empty.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Nested message whose schema references DisplayUnits through its verifier.
   */
  public static final class DisplaySettings extends GeneratedMessageLite<GuidanceStep.DisplaySettings, GuidanceStep.DisplaySettings.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<GuidanceStep.DisplaySettings> PARSER;
    public static final GuidanceStep.DisplaySettings DEFAULT_INSTANCE = new GuidanceStep.DisplaySettings();
    public int b;
    public int c;
    public int e;
    /**
     * d and f default to -1, not 0, so an untouched instance reports -1 for both while b, c and e
     * report 0.
     */
    public int d = -1;
    public int f = -1;

    static {
      GeneratedMessageLite.registerDefaultInstance(GuidanceStep.DisplaySettings.class, DEFAULT_INSTANCE);
    }

    private DisplaySettings() {
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte)1;
        case 1:
          return null;
        case 2:
          // The DisplayUnits verifier sits in the array right after the fourth entry, tying the
          // enum to one of the fields described there.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", GuidanceStep.DisplaySettings.DisplayUnits.internalGetVerifier(), ""});
        case 3:
          return new GuidanceStep.DisplaySettings();
        case 4:
          return new GuidanceStep.DisplaySettings.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<GuidanceStep.DisplaySettings> parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceStep.DisplaySettings.class) {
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

    /**
     * Enum numbers run 0..2, with 0 as the unknown constant, and the number field is private,
     * unlike the public fields of Side, Turn and Heading.
     */
    public static enum DisplayUnits implements EnumLite {
      UNKNOWN_DISPLAY_UNITS(0),
      KILOMETERS_PER_HOUR(1),
      MILES_PER_HOUR(2);

      private final int number;

      private DisplayUnits(int number) {
        this.number = number;
      }

      @Override
      public final int getNumber() {
        return this.number;
      }

      @Override
      public final String toString() {
        // Concatenates the class name and the identity hash in hex with no separator, then the
        // number and name; for MILES_PER_HOUR the text ends in number=2 name=MILES_PER_HOUR, and
        // the hash part differs between runs.
        return "" + GuidanceStep.DisplaySettings.DisplayUnits.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
      }

      /**
       * Maps a wire number to its constant by explicit cases rather than by ordinal, so values()
       * order is not relied on.
       */
      public static GuidanceStep.DisplaySettings.DisplayUnits forNumber(int value) {
        switch(value) {
        case 0:
          return UNKNOWN_DISPLAY_UNITS;
        case 1:
          return KILOMETERS_PER_HOUR;
        case 2:
          return MILES_PER_HOUR;
        default:
          // Any number outside 0..2, such as 3 or -1, gives null rather than an exception, so
          // callers must check the result.
          return null;
        }
      }

      /**
       * Returns a shared verifier object that the DisplaySettings schema array holds; every call
       * returns the same INSTANCE.
       */
      public static EnumVerifier internalGetVerifier() {
        return DisplayUnitsVerifier.INSTANCE;
      }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.DisplaySettings, GuidanceStep.DisplaySettings.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(GuidanceStep.DisplaySettings.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Nested message whose schema array lists the Label class as its last entry.
   */
  public static final class Instruction extends GeneratedMessageLite<GuidanceStep.Instruction, GuidanceStep.Instruction.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<GuidanceStep.Instruction> PARSER;
    public static final GuidanceStep.Instruction DEFAULT_INSTANCE = new GuidanceStep.Instruction();
    public int b;
    public int c;
    /**
     * Declared as Object rather than a concrete type, so code reading it must check or cast what
     * it finds.
     */
    public Object d;
    public int e;
    public GuidanceStep.Instruction.Offset f;

    static {
      GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Instruction.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte)1;
        case 1:
          return null;
        case 2:
          // Five entries followed by Label.class; the class entry lets the runtime build Label
          // values for this message.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", GuidanceStep.Instruction.Label.class});
        case 3:
          return new GuidanceStep.Instruction();
        case 4:
          return new GuidanceStep.Instruction.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<GuidanceStep.Instruction> parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceStep.Instruction.class) {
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

    private Instruction() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.Instruction, GuidanceStep.Instruction.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(GuidanceStep.Instruction.DEFAULT_INSTANCE);
      }
    }

    /**
     * Nested message holding an int and a String that defaults to the empty string rather than
     * null.
     */
    public static final class Label extends GeneratedMessageLite<GuidanceStep.Instruction.Label, GuidanceStep.Instruction.Label.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<GuidanceStep.Instruction.Label> PARSER;
      public static final GuidanceStep.Instruction.Label DEFAULT_INSTANCE = new GuidanceStep.Instruction.Label();
      public int b;
      public String c = "";

      static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Instruction.Label.class, DEFAULT_INSTANCE);
      }

      private Label() {
      }

      @Override
      protected final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte)1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
          case 3:
            return new GuidanceStep.Instruction.Label();
          case 4:
            return new GuidanceStep.Instruction.Label.Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            Parser<GuidanceStep.Instruction.Label> parser = PARSER;
            if (parser == null) {
              synchronized (GuidanceStep.Instruction.Label.class) {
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

      public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.Instruction.Label, GuidanceStep.Instruction.Label.Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(GuidanceStep.Instruction.Label.DEFAULT_INSTANCE);
        }
      }
    }

    /**
     * Nested message type of Instruction's f field; its string field defaults to the empty string.
     */
    public static final class Offset extends GeneratedMessageLite<GuidanceStep.Instruction.Offset, GuidanceStep.Instruction.Offset.Builder> implements MessageLiteOrBuilder {
      private static volatile Parser<GuidanceStep.Instruction.Offset> PARSER;
      public static final GuidanceStep.Instruction.Offset DEFAULT_INSTANCE = new GuidanceStep.Instruction.Offset();
      public int b;
      public int d;
      public String c = "";

      static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Instruction.Offset.class, DEFAULT_INSTANCE);
      }

      private Offset() {
      }

      @Override
      protected final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte)1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
          case 3:
            return new GuidanceStep.Instruction.Offset();
          case 4:
            return new GuidanceStep.Instruction.Offset.Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            Parser<GuidanceStep.Instruction.Offset> parser = PARSER;
            if (parser == null) {
              synchronized (GuidanceStep.Instruction.Offset.class) {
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

      public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep.Instruction.Offset, GuidanceStep.Instruction.Offset.Builder> implements MessageLiteOrBuilder {
        Builder() {
          super(GuidanceStep.Instruction.Offset.DEFAULT_INSTANCE);
        }
      }
    }
  }

  /**
   * Nested message with two sub-message fields, d of type Timestamp2 and e of type Coordinates,
   * which stay null until set.
   */
  public static final class Progress extends
      GeneratedMessageLite<GuidanceStep.Progress, GuidanceStep.Progress.Builder> implements MessageLiteOrBuilder {

    private static volatile Parser<GuidanceStep.Progress> PARSER;
    public static final GuidanceStep.Progress DEFAULT_INSTANCE = new GuidanceStep.Progress();
    public int b;
    public GuidanceStep.Progress.Timestamp2 d;
    public GuidanceStep.Progress.Coordinates e;
    public int f;
    public int g;
    public String c = "";

    static {
      GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Progress.class, DEFAULT_INSTANCE);
    }

    private Progress() {
    }

    @Override
    protected final Object a(int method, Object arg) {
      switch (method - 1) {
        case 0:
          return (byte)1;
        case 1:
          return null;
        case 2:
          // Six schema entries and no class or verifier entries.
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        case 3:
          return new GuidanceStep.Progress();
        case 4:
          return new GuidanceStep.Progress.Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser<GuidanceStep.Progress> parser = PARSER;
          if (parser == null) {
            synchronized (GuidanceStep.Progress.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }

          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Nested message of three int fields, all defaulting to 0.
     */
    public static final class Coordinates extends
        GeneratedMessageLite<GuidanceStep.Progress.Coordinates, GuidanceStep.Progress.Coordinates.Builder> implements
        MessageLiteOrBuilder {

      private static volatile Parser<GuidanceStep.Progress.Coordinates> PARSER;
      public static final GuidanceStep.Progress.Coordinates DEFAULT_INSTANCE = new GuidanceStep.Progress.Coordinates();
      public int b;
      public int c;
      public int d;

      static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Progress.Coordinates.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte)1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
          case 3:
            return new GuidanceStep.Progress.Coordinates();
          case 4:
            return new GuidanceStep.Progress.Coordinates.Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            Parser<GuidanceStep.Progress.Coordinates> parser = PARSER;
            if (parser == null) {
              synchronized (GuidanceStep.Progress.Coordinates.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }

            return parser;
          default:
            throw new UnsupportedOperationException();
        }
      }

      private Coordinates() {
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<GuidanceStep.Progress.Coordinates, GuidanceStep.Progress.Coordinates.Builder> implements
          MessageLiteOrBuilder {

        Builder() {
          super(GuidanceStep.Progress.Coordinates.DEFAULT_INSTANCE);
        }
      }
    }

    /**
     * Nested message with one int and two long fields, the longs giving 64-bit range where the
     * other nested messages use int.
     */
    public static final class Timestamp2 extends
        GeneratedMessageLite<GuidanceStep.Progress.Timestamp2, GuidanceStep.Progress.Timestamp2.Builder> implements
        MessageLiteOrBuilder {

      private static volatile Parser<GuidanceStep.Progress.Timestamp2> PARSER;
      public static final GuidanceStep.Progress.Timestamp2 DEFAULT_INSTANCE = new GuidanceStep.Progress.Timestamp2();
      public int b;
      public long c;
      public long d;

      static {
        GeneratedMessageLite.registerDefaultInstance(GuidanceStep.Progress.Timestamp2.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object a(int method, Object arg) {
        switch (method - 1) {
          case 0:
            return (byte)1;
          case 1:
            return null;
          case 2:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
          case 3:
            return new GuidanceStep.Progress.Timestamp2();
          case 4:
            return new GuidanceStep.Progress.Timestamp2.Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            Parser<GuidanceStep.Progress.Timestamp2> parser = PARSER;
            if (parser == null) {
              synchronized (GuidanceStep.Progress.Timestamp2.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }

            return parser;
          default:
            throw new UnsupportedOperationException();
        }
      }

      private Timestamp2() {
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<GuidanceStep.Progress.Timestamp2, GuidanceStep.Progress.Timestamp2.Builder> implements
          MessageLiteOrBuilder {

        Builder() {
          super(GuidanceStep.Progress.Timestamp2.DEFAULT_INSTANCE);
        }
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<GuidanceStep.Progress, GuidanceStep.Progress.Builder> implements
        MessageLiteOrBuilder {

      Builder() {
        super(GuidanceStep.Progress.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Numbering starts at 1 with no 0 constant, so forNumber(0) returns null.
   */
  public static enum Side implements EnumLite {
    SIDE_LEFT(1),
    SIDE_RIGHT(2),
    SIDE_UNSPECIFIED(3);

    /**
     * Public and final, so callers can read the number directly as well as through getNumber.
     */
    public final int number;

    private Side(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return this.number;
    }

    @Override
    public final String toString() {
      String className = GuidanceStep.Side.class.getName();
      return "" + className + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
    }

    public static GuidanceStep.Side forNumber(int value) {
      switch(value) {
      case 1:
        return SIDE_LEFT;
      case 2:
        return SIDE_RIGHT;
      case 3:
        return SIDE_UNSPECIFIED;
      default:
        // Any number outside 1..3, including 0, gives null.
        return null;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return SideVerifier.INSTANCE;
    }
  }

  /**
   * Numbers run 0..8 in declaration order, with 0 as the unknown constant.
   */
  public static enum Turn implements EnumLite {
    TURN_UNKNOWN(0),
    TURN_SLIGHT(1),
    TURN_NORMAL(2),
    TURN_SHARP(3),
    TURN_KEEP(4),
    TURN_UTURN(5),
    TURN_STRAIGHT(6),
    TURN_MERGE(7),
    TURN_FORK(8);

    public final int number;

    private Turn(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return this.number;
    }

    @Override
    public final String toString() {
      String className = GuidanceStep.Turn.class.getName();
      return "" + className + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
    }

    /**
     * Each case maps one number to one constant; for example 5 gives TURN_UTURN, while 9 or -1
     * fall through to null.
     */
    public static GuidanceStep.Turn forNumber(int value) {
      switch(value) {
      case 0:
        return TURN_UNKNOWN;
      case 1:
        return TURN_SLIGHT;
      case 2:
        return TURN_NORMAL;
      case 3:
        return TURN_SHARP;
      case 4:
        return TURN_KEEP;
      case 5:
        return TURN_UTURN;
      case 6:
        return TURN_STRAIGHT;
      case 7:
        return TURN_MERGE;
      case 8:
        return TURN_FORK;
      default:
        return null;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return TurnVerifier.INSTANCE;
    }
  }

  /**
   * Numbers 1..8 name compass directions clockwise from NORTH in 45-degree steps, and 0 is the
   * unknown value.
   */
  public static enum Heading implements EnumLite {
    HEADING_UNKNOWN(0),
    NORTH(1),
    NORTH_EAST(2),
    EAST(3),
    SOUTH_EAST(4),
    SOUTH(5),
    SOUTH_WEST(6),
    WEST(7),
    NORTH_WEST(8);

    public final int number;

    private Heading(int number) {
      this.number = number;
    }

    @Override
    public final int getNumber() {
      return this.number;
    }

    @Override
    public final String toString() {
      String className = GuidanceStep.Heading.class.getName();
      return "" + className + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + "";
    }

    /**
     * For example 4 gives SOUTH_EAST and 8 gives NORTH_WEST; anything outside 0..8 gives null.
     */
    public static GuidanceStep.Heading forNumber(int value) {
      switch(value) {
      case 0:
        return HEADING_UNKNOWN;
      case 1:
        return NORTH;
      case 2:
        return NORTH_EAST;
      case 3:
        return EAST;
      case 4:
        return SOUTH_EAST;
      case 5:
        return SOUTH;
      case 6:
        return SOUTH_WEST;
      case 7:
        return WEST;
      case 8:
        return NORTH_WEST;
      default:
        return null;
      }
    }

    public static EnumVerifier internalGetVerifier() {
      return HeadingVerifier.INSTANCE;
    }
  }

  /**
   * Package-private constructor seeded with GuidanceStep.DEFAULT_INSTANCE; a() case 4 creates it.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<GuidanceStep, GuidanceStep.Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(GuidanceStep.DEFAULT_INSTANCE);
    }
  }
}

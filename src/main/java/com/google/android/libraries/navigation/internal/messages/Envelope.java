/*
 * Defines an outer message type whose value field holds one object, with valueCase recording which
 * kind, together with seven nested message types. Position and Coordinates each carry three int
 * fields, while Metadata, Padding, Trailer, Payload and Attachment carry none. Every class here,
 * outer and nested, follows one pattern: a private constructor, a builder seeded with that class's
 * DEFAULT_INSTANCE, and an index-selected operation method a that returns new instances, builders,
 * the default instance or a lazily built parser. Each class also has a static block that passes
 * its default instance to ap_2.a.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Envelope extends ap_2<Envelope, Envelope.EnvelopeBuilder> implements cl_2 {
  /**
   * Carries three public int fields, each 0 in a new instance and in DEFAULT_INSTANCE because the
   * private constructor sets nothing. Coordinates repeats this layout exactly, so a change to one
   * does not carry over to the other.
   */
  public static final class Position extends ap_2<Position, Position.PositionBuilder> implements cl_2 {
    public int first;
    public int second;
    public int third;
    private Position() {
    }
    public static final class PositionBuilder extends ap_2.b_2<Position, PositionBuilder> implements cl_2 {
      PositionBuilder() {
        super(Position.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      // The operation index minus one selects the case, so the valid indices run from 1 to 7.
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> {
          // Holds three empty strings followed by the result of ValueKind.internalGetVerifier().
          // The array is built anew on every case 2 call and passed with the default instance to
          // ap_2.a, where the field-less nested types pass null instead.
          Object[] objects = {
              "",
              "",
              "",
              com.google.android.libraries.navigation.internal.enums.ValueKind.internalGetVerifier(),
          };
          yield ap_2.a(DEFAULT_INSTANCE, "",
              objects);
        }
        case 3 -> new Position();
        case 4 -> new PositionBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          // Creates the parser lazily with double-checked locking: the volatile PARSER is read
          // once into ret for the fast path, then re-read under the Position.class lock, so two
          // threads racing past the first null check still create only one parser. Because PARSER
          // is volatile, the assignment is visible to threads that never take the lock.
          ct_2<Position> ret = PARSER;
          if (ret == null) {
            synchronized (Position.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Position>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    /**
     * Used by the builder constructor, by cases 2, 5 and 6, and by the static block below. It is
     * set before that block runs because Java runs static initializers in textual order.
     */
    public static final Position DEFAULT_INSTANCE = new Position();

    static {

      ap_2.a(Position.class, DEFAULT_INSTANCE);
    }
    /**
     * Stays null until the first case 6 call, and because it has no initializer, its position
     * after the static block does not matter.
     */
    private static volatile ct_2<Position> PARSER;
  }
  /**
   * Has the same shape as Position: three public int fields starting at 0, an identical case 2
   * array ending in ValueKind's verifier, and its own PARSER guarded by the Coordinates.class
   * lock. The two types therefore never share a parser or a default instance.
   */
  public static final class Coordinates extends ap_2<Coordinates, Coordinates.CoordinatesBuilder> implements cl_2 {
    public int first;
    public int second;
    public int third;
    private Coordinates() {
    }
    public static final class CoordinatesBuilder extends ap_2.b_2<Coordinates, CoordinatesBuilder> implements cl_2 {
      /**
       * The constructor is package-private, so outside this package a builder is obtained only
       * through operation 5 (case 4), and it always starts from DEFAULT_INSTANCE.
       */
      CoordinatesBuilder() {
        super(Coordinates.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> {
          Object[] objects = {
              "",
              "",
              "",
              com.google.android.libraries.navigation.internal.enums.ValueKind.internalGetVerifier(),
          };
          yield ap_2.a(DEFAULT_INSTANCE, "",
              objects);
        }
        case 3 -> new Coordinates();
        case 4 -> new CoordinatesBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Coordinates> ret = PARSER;
          if (ret == null) {
            synchronized (Coordinates.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Coordinates>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Coordinates DEFAULT_INSTANCE = new Coordinates();

    static {

      ap_2.a(Coordinates.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Coordinates> PARSER;
  }
  /**
   * Padding, Trailer, Payload, Attachment and Metadata have no fields and are identical apart from
   * their names. Each passes null rather than an array in case 2 and keeps its own default
   * instance and parser.
   */
  public static final class Padding extends ap_2<Padding, Padding.PaddingBuilder> implements cl_2 {
    private Padding() {
    }
    public static final class PaddingBuilder extends ap_2.b_2<Padding, PaddingBuilder> implements cl_2 {
      PaddingBuilder() {
        super(Padding.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
        case 3 -> new Padding();
        case 4 -> new PaddingBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Padding> ret = PARSER;
          if (ret == null) {
            // Locks on Padding.class rather than Envelope.class, so parser creation for each
            // nested type is serialized separately from the others.
            synchronized (Padding.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Padding>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Padding DEFAULT_INSTANCE = new Padding();

    static {

      ap_2.a(Padding.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Padding> PARSER;
  }
  public static final class Trailer extends ap_2<Trailer, Trailer.TrailerBuilder> implements cl_2 {
    private Trailer() {
    }
    public static final class TrailerBuilder extends ap_2.b_2<Trailer, TrailerBuilder> implements cl_2 {
      TrailerBuilder() {
        super(Trailer.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
        case 3 -> new Trailer();
        case 4 -> new TrailerBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Trailer> ret = PARSER;
          if (ret == null) {
            synchronized (Trailer.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Trailer>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Trailer DEFAULT_INSTANCE = new Trailer();

    static {

      // A nested type's static block runs when that type is first initialized, not when Envelope
      // is, so Trailer's default instance is created only once Trailer itself is used.
      ap_2.a(Trailer.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Trailer> PARSER;
  }
  public static final class Payload extends ap_2<Payload, Payload.PayloadBuilder> implements cl_2 {
    private Payload() {
    }
    public static final class PayloadBuilder extends ap_2.b_2<Payload, PayloadBuilder> implements cl_2 {
      PayloadBuilder() {
        super(Payload.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
        // Cases 3 and 4 return a new object on each call, unlike case 5, which returns the one
        // shared DEFAULT_INSTANCE every time.
        case 3 -> new Payload();
        case 4 -> new PayloadBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Payload> ret = PARSER;
          if (ret == null) {
            synchronized (Payload.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Payload>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Payload DEFAULT_INSTANCE = new Payload();

    static {

      ap_2.a(Payload.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Payload> PARSER;
  }
  public static final class Attachment extends ap_2<Attachment, Attachment.AttachmentBuilder> implements cl_2 {
    private Attachment() {
    }
    public static final class AttachmentBuilder extends ap_2.b_2<Attachment, AttachmentBuilder> implements cl_2 {
      AttachmentBuilder() {
        super(Attachment.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
        case 3 -> new Attachment();
        case 4 -> new AttachmentBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Attachment> ret = PARSER;
          if (ret == null) {
            synchronized (Attachment.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Attachment>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        // Operation 0, negative indices and anything above 7 end here.
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Attachment DEFAULT_INSTANCE = new Attachment();

    static {

      ap_2.a(Attachment.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Attachment> PARSER;
  }
  /**
   * Declared last among the nested types, yet listed third in the outer class's case 2 array,
   * right after Coordinates.
   */
  public static final class Metadata extends ap_2<Metadata, Metadata.MetadataBuilder> implements cl_2 {
    private Metadata() {
    }
    public static final class MetadataBuilder extends ap_2.b_2<Metadata, MetadataBuilder> implements cl_2 {
      MetadataBuilder() {
        super(Metadata.DEFAULT_INSTANCE);
      }
    }
    // Generated message operations, selected by index.
    @SuppressWarnings("unchecked")
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
      return switch (methodToInvoke - 1) {
        case 0 -> (byte) 1;
        case 1 -> null;
        case 2 -> ap_2.a(DEFAULT_INSTANCE, "", null);
        case 3 -> new Metadata();
        case 4 -> new MetadataBuilder(); 
        case 5 -> DEFAULT_INSTANCE;
        case 6 -> {
          ct_2<Metadata> ret = PARSER;
          if (ret == null) {
            synchronized (Metadata.class) {
              ret = PARSER;
              if (ret == null) {
                ret = new ap_2.a_2<Metadata>(DEFAULT_INSTANCE);
                PARSER = ret;
              }
            }
          }
          yield ret;
        }
        default -> throw new UnsupportedOperationException();
      };
    }
    public static final Metadata DEFAULT_INSTANCE = new Metadata();

    static {

      ap_2.a(Metadata.class, DEFAULT_INSTANCE);
    }
    private static volatile ct_2<Metadata> PARSER;
  }
  /**
   * The constructor is private, so outside the class Envelope objects come only from operation 4
   * (case 3) or from DEFAULT_INSTANCE.
   */
  private Envelope() {
  }
  public static final class EnvelopeBuilder extends ap_2.b_2<Envelope, EnvelopeBuilder> implements cl_2 {
    EnvelopeBuilder() {
      super(Envelope.DEFAULT_INSTANCE);
    }
  }
  // Which of the nested messages is held, and the held message.
  public int valueCase;
  /**
   * In a new Envelope and in DEFAULT_INSTANCE, valueCase is 0 and value is null, since the
   * constructor sets neither. Because value is typed as Object, a reader must cast it, and the
   * cast throws ClassCastException if the held object is a different type. Both fields are public
   * and unsynchronized, so they can be written independently of each other.
   */
  public Object value;
  // Generated message operations, selected by index.
  @SuppressWarnings("unchecked")
  @Override
  protected final Object a(int methodToInvoke, Object arg) {
    return switch (methodToInvoke - 1) {
      case 0 -> (byte) 1;
      case 1 -> null;
      case 2 -> {
        // Lists two empty strings, then the seven nested classes in the order Position,
        // Coordinates, Metadata, Padding, Trailer, Payload, Attachment. This order differs from
        // declaration order, and this list is what ap_2.a receives.
        Object[] objects = {
            "",
            "",
            Position.class,
            Coordinates.class,
            Metadata.class,
            Padding.class,
            Trailer.class,
            Payload.class,
            Attachment.class,
        };
        yield ap_2.a(DEFAULT_INSTANCE, "",
            objects);
      }
      case 3 -> new Envelope();
      case 4 -> new EnvelopeBuilder(); 
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        // Uses the same double-checked pattern as the nested types, locked on Envelope.class. The
        // outer and nested parsers live in separate fields and are created independently.
        ct_2<Envelope> ret = PARSER;
        if (ret == null) {
          synchronized (Envelope.class) {
            ret = PARSER;
            if (ret == null) {
              ret = new ap_2.a_2<Envelope>(DEFAULT_INSTANCE);
              PARSER = ret;
            }
          }
        }
        yield ret;
      }
      default -> throw new UnsupportedOperationException();
    };
  }
  public static final Envelope DEFAULT_INSTANCE = new Envelope();

  static {

    // Runs after DEFAULT_INSTANCE is assigned. Listing the nested classes in case 2 does not
    // initialize them, because a class literal does not trigger static initialization.
    ap_2.a(Envelope.class, DEFAULT_INSTANCE);
  }
  private static volatile ct_2<Envelope> PARSER;
}

/*
 * Defines a container message holding an int and two nested message types. OptionsMessage holds a
 * NestedOptions plus booleans and ints, and DetailsMessage holds booleans, ints, a long and an
 * untyped value. All four classes follow one scheme: a private constructor, a package-private
 * Builder seeded with the class's DEFAULT_INSTANCE, and a static block that creates and registers
 * that instance. Each also has an a method that dispatches numbered requests to instance creation,
 * builders, schema arguments and a parser built lazily under a class lock. None of them keeps an
 * initialization byte, so request 1 always reports 1.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/** Holds an options sub-message and a details sub-message. */
public final class ContainerMessage extends ap_2<ContainerMessage, ContainerMessage.Builder>
    implements cl_2 {
  /**
   * Each nested class has its own separate PARSER field, filled independently on that class's
   * first request 7.
   */
  private static volatile ct_2<ContainerMessage> PARSER;

  public int flags;

  /**
   * Left null by the constructor, as are details here and nested inside OptionsMessage.
   */
  public OptionsMessage options;

  public DetailsMessage details;

  public static final class OptionsMessage
      extends ap_2<
          OptionsMessage,
          com.google.android.libraries.navigation.internal.messages2.ContainerMessage.OptionsMessage
              .Builder>
      implements cl_2 {
    private static volatile ct_2<OptionsMessage> PARSER;

    public NestedOptions nested;

    public boolean active;
    public boolean enabled;
    public int limit;
    public int level;
    public int flags;

    /**
     * Four int fields, all 0 in DEFAULT_INSTANCE because the constructor sets nothing.
     */
    public static final class NestedOptions
        extends ap_2<
            NestedOptions,
            com.google.android.libraries.navigation.internal.messages2.ContainerMessage
                .OptionsMessage.NestedOptions.Builder>
        implements cl_2 {
      private static volatile ct_2<NestedOptions> PARSER;

      public int bottom;
      public int left;
      public int right;
      public int top;

      public static final class Builder
          extends ap_2.b_2<
              NestedOptions,
              com.google.android.libraries.navigation.internal.messages2.ContainerMessage
                  .OptionsMessage.NestedOptions.Builder>
          implements cl_2 {
        Builder() {
          super(DEFAULT_INSTANCE);
        }
      }

      private NestedOptions() {}

      @Override
      protected final Object a(int methodToInvoke, Object obj) {
        // methodToInvoke counts from 1, so 3 selects case 2 and 7 selects case 6; values outside 1
        // to 7 throw.
        switch (methodToInvoke - 1) {
          case 0:
            // A constant 1 because NestedOptions stores no initialization byte, which is also why
            // case 1 ignores obj.
            return (byte) 1;
          case 1:
            return null;
          case 2:
            // The argument array has four entries, the same count as the int fields declared
            // above.
            return a(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                  "", "", "", "",
                });
          case 3:
            return new NestedOptions();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            ct_2<NestedOptions> parser = PARSER;
            if (parser == null) {
              // Locks on the class object, so racing first callers take turns and only the one
              // still finding PARSER null creates a parser.
              synchronized (NestedOptions.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final NestedOptions DEFAULT_INSTANCE;
      static {
        // Static initialization runs once per class, so every Builder and every request 6 share
        // this single instance.
        NestedOptions defaultInstance = new NestedOptions();
        DEFAULT_INSTANCE = defaultInstance;
        a(NestedOptions.class, defaultInstance);
      }
    }

    public static final class Builder
        extends ap_2.b_2<
            OptionsMessage,
            com.google.android.libraries.navigation.internal.messages2.ContainerMessage
                .OptionsMessage.Builder>
        implements cl_2 {
      Builder() {
        super(OptionsMessage.DEFAULT_INSTANCE);
      }
    }

    private OptionsMessage() {}

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Six entries, as many as OptionsMessage's instance fields: the nested reference, two
          // booleans and three ints.
          return a(
              DEFAULT_INSTANCE,
              "",
              new Object[] {
                "", "", "", "", "", "",
              });
        case 3:
          return new OptionsMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<OptionsMessage> parser = PARSER;
          if (parser == null) {
            synchronized (OptionsMessage.class) {
              parser = PARSER;
              if (parser == null) {
                // DEFAULT_INSTANCE is assigned before the registration call in the static block,
                // so it is non-null whenever this runs after class initialization.
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final OptionsMessage DEFAULT_INSTANCE;
    static {
      OptionsMessage defaultInstance = new OptionsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      a(OptionsMessage.class, defaultInstance);
    }
  }

  public static final class DetailsMessage
      extends ap_2<
          DetailsMessage,
          com.google.android.libraries.navigation.internal.messages2.ContainerMessage.DetailsMessage
              .Builder>
      implements cl_2 {
    private static volatile ct_2<DetailsMessage> PARSER;

    /**
     * Declared as Object, so its runtime type depends on whoever assigns it; the constructor
     * leaves it null.
     */
    public Object value;

    public int countValue;
    public int flags;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public long timestampMillis;
    public boolean flagFour;
    public boolean flagFive;
    public int sizeA;
    public int sizeB;
    public int sizeC;
    public int kind;

    public static final class Builder
        extends ap_2.b_2<
            DetailsMessage,
            com.google.android.libraries.navigation.internal.messages2.ContainerMessage
                .DetailsMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DetailsMessage.DEFAULT_INSTANCE);
      }
    }

    private DetailsMessage() {}

    @Override
    protected final Object a(int methodToInvoke, Object obj) {
      switch (methodToInvoke - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Thirteen entries, the same count as DetailsMessage's instance fields, value through
          // kind.
          return a(
              DEFAULT_INSTANCE,
              "",
              new Object[] {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
              });
        case 3:
          return new DetailsMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          ct_2<DetailsMessage> parser = PARSER;
          if (parser == null) {
            synchronized (DetailsMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final DetailsMessage DEFAULT_INSTANCE;
    static {
      DetailsMessage defaultInstance = new DetailsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      a(DetailsMessage.class, defaultInstance);
    }
  }

  public static final class Builder
      extends ap_2.b_2<
          ContainerMessage,
          com.google.android.libraries.navigation.internal.messages2.ContainerMessage.Builder>
      implements cl_2 {
    /**
     * Package-private, so code outside this package obtains a Builder only through case 4 of a.
     */
    Builder() {
      super(ContainerMessage.DEFAULT_INSTANCE);
    }
  }

  private ContainerMessage() {}

  // Answers the runtime by request index: initialization state, schema, new objects, default
  // instance and parser.
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    // Same numbering as the nested classes: 1 maps to case 0 and 7 to case 6.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Three entries, equal in count to the fields flags, options and details.
        return a(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "", "", "",
            });
      case 3:
        return new ContainerMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<ContainerMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ContainerMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final ContainerMessage DEFAULT_INSTANCE;
  static {
    // Constructing this instance does not touch the nested classes, whose own DEFAULT_INSTANCE
    // fields initialize separately when each nested class is first used.
    ContainerMessage defaultInstance = new ContainerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    a(ContainerMessage.class, defaultInstance);
  }
}

/*
 * Defines a message built on ProtoMessage that holds a ThemeOptions sub-message and a repeated
 * list of IconVariant messages, with both nested message types declared inside it. Each of the
 * three classes registers one default instance in a static block and answers framework requests
 * through dynamicMethod, which returns new instances, builders, the default instance, message info
 * or a parser created on first use. IconBundleBuilder appends variants in a fixed order: it lets
 * the builder copy its instance if that instance is not mutable, swaps the shared empty list for a
 * modifiable copy, and only then adds.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.session2.SessionTiming;
import com.google.android.libraries.navigation.internal.style.EmptyMutableProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.MutableProtoList;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CostProfile extends ProtoMessage<CostProfile, CostProfile.IconBundleBuilder>
  implements MessageLiteOrBuilder {
  private CostProfile() {}

  public static final CostProfile DEFAULT_INSTANCE;
  static {
    CostProfile defaultInstance = new CostProfile();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CostProfile.class, defaultInstance);
  }

  /**
   * Nested message with a boolean and a bit field; like the outer class it keeps its own default
   * instance and its own lazily built parser, locked on ThemeOptions.class.
   */
  public static final class ThemeOptions
    extends ProtoMessage<ThemeOptions, ThemeOptions.Builder>
    implements MessageLiteOrBuilder {
    public static final ThemeOptions DEFAULT_INSTANCE;
    public int bitField0;
    public boolean enabled;

    private ThemeOptions() {}

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
      // Request numbers start at 1, so i - 1 maps 1 to 7 onto cases 0 to 6: i = 5 lands on case 4
      // and returns a new Builder, and i = 0 or 8 reaches default and throws
      // UnsupportedOperationException.
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        case 3:
          return new ThemeOptions();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Creates the shared parser once, on first request.
          Parser2<ThemeOptions> parser2 = PARSER;
          if (parser2 == null) {
            synchronized (ThemeOptions.class) {
              // Reading PARSER again under the class lock stops two threads that both saw null
              // from each storing a different parser.
              parser2 = PARSER;
              if (parser2 == null) {
                parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser2;
              }
            }
          }
          return parser2;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
      extends GeneratedBuilder<ThemeOptions, Builder>
      implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    static {
      ThemeOptions themeOptions = new ThemeOptions();
      DEFAULT_INSTANCE = themeOptions;
      registerDefaultInstance(ThemeOptions.class, themeOptions);
    }

    /**
     * volatile, so the unlocked first read in dynamicMethod sees a parser that another thread has
     * fully built.
     */
    private static volatile Parser2<ThemeOptions> PARSER;
  }

  /**
   * Nested message holding a SessionTiming and a bit field; its dynamicMethod follows ThemeOptions
   * case for case, with IconVariantBuilder as its builder.
   */
  public static final class IconVariant
    extends ProtoMessage<IconVariant, IconVariant.IconVariantBuilder>
    implements MessageLiteOrBuilder {
    private IconVariant() {}

    public static final IconVariant DEFAULT_INSTANCE;
    public int bitField0;
    public SessionTiming sessionTiming;

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        case 3:
          return new IconVariant();
        case 4:
          return new IconVariantBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Creates the shared parser once, on first request.
          Parser2<IconVariant> parser2 = PARSER;
          if (parser2 == null) {
            synchronized (IconVariant.class) {
              parser2 = PARSER;
              if (parser2 == null) {
                parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser2;
              }
            }
          }
          return parser2;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class IconVariantBuilder
      extends ProtoMessage.GeneratedBuilder<IconVariant, IconVariantBuilder>
      implements MessageLiteOrBuilder {
      IconVariantBuilder() {
        super(IconVariant.DEFAULT_INSTANCE);
      }
    }

    static {
      IconVariant iconVariant = new IconVariant();
      DEFAULT_INSTANCE = iconVariant;
      registerDefaultInstance(IconVariant.class, iconVariant);
    }

    private static volatile Parser2<IconVariant> PARSER;
  }

  public int bitField0;
  public ThemeOptions themeOptions;
  /**
   * Starts as the shared EmptyMutableProtoList.EMPTY, cast through the raw type because that
   * constant carries no element type; it has to be swapped for a copy before anything is added.
   */
  public MutableProtoList<IconVariant> iconVariants =
      (MutableProtoList<IconVariant>) (MutableProtoList) EmptyMutableProtoList.EMPTY;

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Same numbering as the nested classes: i = 7 reaches case 6 and returns the parser, i = 6 the
    // default instance.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Unlike the nested messages, the info array also carries IconVariant.class, the element
        // type of the iconVariants list.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", CostProfile.IconVariant.class, ""});
      case 3:
        return new CostProfile();
      case 4:
        return new IconBundleBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<CostProfile> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (CostProfile.class) {
            parser2 = PARSER;
            if (parser2 == null) {
              parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser2;
            }
          }
        }
        return parser2;
      default:
        throw new UnsupportedOperationException();
    }
  }

  // Replaces the list with a modifiable copy before it is written to.
  final void ensureIconVariantsIsMutable() {
    // The field is read once into a local, so the check and the copy act on the same list.
    MutableProtoList<IconVariant> list = iconVariants;
    if (!list.isModifiable()) {
      iconVariants = mutableCopy(list);
    }
  }

  public static final class IconBundleBuilder
    extends GeneratedBuilder<CostProfile, IconBundleBuilder>
    implements MessageLiteOrBuilder {
    IconBundleBuilder() {
      super(CostProfile.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWriteInternal runs first when instance is not mutable, and the cast reads instance
     * only after that, so the list work below acts on whatever instance that call leaves in place;
     * then the list is made modifiable, and only then are the elements added.
     */
    public final IconBundleBuilder addAllIconVariants(Iterable<? extends IconVariant> iterable) {
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      CostProfile costProfile = (CostProfile) instance;
      costProfile.ensureIconVariantsIsMutable();
      // With an empty iterable nothing is appended, yet the list has already been swapped for a
      // copy by the previous step.
      ProtoLists.addAll(iterable, costProfile.iconVariants);
      return this;
    }
  }

  private static volatile Parser2<CostProfile> PARSER;
}

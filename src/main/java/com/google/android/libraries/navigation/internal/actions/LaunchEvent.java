/*
 * Declares a message with an int type_, a nested Details message and an int value_, along with a
 * nested Source message and the SourceType enum of numbered constants. Each message class builds
 * and registers its own default instance in a static block when it loads. Its dispatch method a
 * then serves that instance, fresh instances, builders and a parser that is created lazily and
 * shared. Every Builder starts from its own class's DEFAULT_INSTANCE, which class initialization
 * has set before any builder can be created. Only the Details constructor gives a field a
 * non-default starting value.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.messages6.NumberedEnum;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class LaunchEvent extends GeneratedMessageLite<LaunchEvent, LaunchEvent.Builder> implements MessageLiteOrBuilder {
  public static final LaunchEvent DEFAULT_INSTANCE;
  public int type_;
  /**
   * Unassigned by the constructor, so it is null in new instances and in DEFAULT_INSTANCE, not
   * Details.DEFAULT_INSTANCE; readers must handle null.
   */
  public Details details_;
  public int value_;
  private LaunchEvent() {
  }

  // Handles the generated-message operation selected by methodToDispatch.
  @Override
  protected final Object a(
      int methodToDispatch, Object arg0) {
    Object defaultValuesToSet;
    // Subtracting one maps methodToDispatch 1 through 7 onto cases 0 through 6; 7 reaches case 6
    // and returns the parser, while 0, 8 or any other value hits default and throws
    // UnsupportedOperationException.
    switch (methodToDispatch - 1) {
      case 0:
        // Operation 1 yields the byte 1, boxed to a Byte by the Object return type; operation 2
        // below yields null.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // A new four-entry array is built on each call, with the object from
        // NumberedEnum.getVerifier() in third place, and is paired with DEFAULT_INSTANCE.
        defaultValuesToSet =
            new Object[] {
                "", "", NumberedEnum.getVerifier(), ""
            };
        return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
      case 3:
        // Operation 4 returns a new object on every call, so callers never share state with
        // DEFAULT_INSTANCE through it.
        return new LaunchEvent();
      case 4:
        return new Builder();
      case 5:
        // Returns the one object built in the static block, not a copy.
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          Parser<LaunchEvent> localPROTOBUF_IMPLEMENTATION;
          localPROTOBUF_IMPLEMENTATION = PARSER;
          if (localPROTOBUF_IMPLEMENTATION == null) {
            synchronized (LaunchEvent.class) {
              // Reading PARSER again under the lock keeps a thread that waited on the lock from
              // building a second parser.
              localPROTOBUF_IMPLEMENTATION = PARSER;
              if (localPROTOBUF_IMPLEMENTATION == null) {
                localPROTOBUF_IMPLEMENTATION =
                    new DefaultInstanceBasedParser<LaunchEvent>(DEFAULT_INSTANCE);
                PARSER = localPROTOBUF_IMPLEMENTATION;
              }
            }
          }
          return localPROTOBUF_IMPLEMENTATION;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Volatile, so threads that skip the lock after seeing a non-null PARSER also see the finished
   * parser.
   */
  private static volatile Parser<LaunchEvent> PARSER;

  /**
   * Nested message with two booleans, a label string, a SegmentData.SegmentList and an int flags_.
   * Its dispatch uses the same operation numbering as LaunchEvent.a, and it keeps its own default
   * instance and parser.
   */
  public static final class Details extends GeneratedMessageLite<Details, Details.Builder> implements MessageLiteOrBuilder {
    public static final Details DEFAULT_INSTANCE;
    public boolean visible_;
    public boolean enabled_;
    public String label_;
    /**
     * Not assigned in the constructor, so it stays null until set, unlike label_.
     */
    public SegmentData.SegmentList extra_;
    public int flags_;
    private Details() {
      // Gives every new Details, DEFAULT_INSTANCE included, a non-null label to start from.
      label_ = "";
    }

    @Override
    protected final Object a(
        int methodToDispatch, Object arg0) {
      Object defaultValuesToSet;
      // Same mapping as the outer class: methodToDispatch 1 through 7 becomes cases 0 through 6,
      // and anything else throws.
      switch (methodToDispatch - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // Five entries with no verifier object, paired with Details.DEFAULT_INSTANCE rather than
          // the outer LaunchEvent one.
          defaultValuesToSet =
              new Object[] {
                  "", "", "", "", ""
              };
          return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
        case 3:
          return new Details();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<Details> localPROTOBUF_IMPLEMENTATION;
            localPROTOBUF_IMPLEMENTATION = PARSER;
            if (localPROTOBUF_IMPLEMENTATION == null) {
              // Locks on Details.class, separate from the LaunchEvent lock, so the two parsers are
              // created independently of each other.
              synchronized (Details.class) {
                localPROTOBUF_IMPLEMENTATION = PARSER;
                if (localPROTOBUF_IMPLEMENTATION == null) {
                  localPROTOBUF_IMPLEMENTATION =
                      new DefaultInstanceBasedParser<Details>(DEFAULT_INSTANCE);
                  PARSER = localPROTOBUF_IMPLEMENTATION;
                }
              }
            }
            return localPROTOBUF_IMPLEMENTATION;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile Parser<Details> PARSER;

    /** Builder for {@link Details} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<Details, Details.Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    static {
      // Assigned before registration so DEFAULT_INSTANCE and the registered object are the same
      // and Details.Builder receives a non-null instance.
      Details instance = new Details();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(Details.class, instance);
    }
  }

  /** Builder for {@link LaunchEvent} */
  public static final class Builder
      extends GeneratedMessageLite.Builder<LaunchEvent, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Nested message with no fields of its own that holds the SourceType enum. Its dispatch follows
   * the same operation numbering as LaunchEvent.a, with an empty array for the message info.
   */
  public static final class Source extends GeneratedMessageLite<Source, Source.Builder> implements MessageLiteOrBuilder {
    public static final Source DEFAULT_INSTANCE;
    private Source() {
    }

    @Override
    protected final Object a(
        int methodToDispatch, Object arg0) {
      Object defaultValuesToSet;
      switch (methodToDispatch - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          defaultValuesToSet = new Object[] {};
          return newMessageInfo(DEFAULT_INSTANCE, "", defaultValuesToSet);
        case 3:
          return new Source();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          {
            Parser<Source> localPROTOBUF_IMPLEMENTATION;
            localPROTOBUF_IMPLEMENTATION = PARSER;
            if (localPROTOBUF_IMPLEMENTATION == null) {
              // Locks on Source.class, independent of the LaunchEvent and Details locks.
              synchronized (Source.class) {
                localPROTOBUF_IMPLEMENTATION = PARSER;
                if (localPROTOBUF_IMPLEMENTATION == null) {
                  localPROTOBUF_IMPLEMENTATION =
                      new DefaultInstanceBasedParser<Source>(DEFAULT_INSTANCE);
                  PARSER = localPROTOBUF_IMPLEMENTATION;
                }
              }
            }
            return localPROTOBUF_IMPLEMENTATION;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile Parser<Source> PARSER;

    /** Builder for {@link Source} */
    public static final class Builder
        extends GeneratedMessageLite.Builder<Source, Builder> implements MessageLiteOrBuilder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    /**
     * Numbers do not follow declaration order, so ordinal() and getNumber() differ. For example,
     * DIRECTIONS_WIDGET has ordinal 7 but number 5, and GOOGLE_NOW_COMMUTE_NOTIFICATION has
     * ordinal 5 but number 14. Each number from 0 through 57 is used exactly once across the 58
     * constants, so a new constant needs an unused number. Use getNumber() for stored or
     * transmitted values.
     */
    public enum SourceType implements EnumLite {
      NONE(0),

      UNKNOWN(1),

      WEB_SEARCH(2),

      WEB_SEARCH_VOICE(3),

      GOOGLE_NOW_NAVIGATION(4),

      GOOGLE_NOW_COMMUTE_NOTIFICATION(14),

      GOOGLE_NOW_LOCAL_DISCOVERY(6),

      DIRECTIONS_WIDGET(5),

      ENROUTE(7),

      FOZZY_PARSE(8),

      FREE_NAV_LAUNCHER_SHORTCUT(9),

      FREE_NAV_DRIVING_NOTIFICATION(10),

      FREE_NAV_BY_VOICE(11),

      NAVIGATE_NFC_BEAM(12),

      EMAIL_FOR_LOCAL_DISCOVERY(13),

      EMAIL_UGC_IMPACT(26),

      EMAIL_UGC_OTHER(40),

      TRAFFIC_HUB_LAUNCHER_SHORTCUT(15),

      TRAFFIC_HUB_AREA_TRAFFIC_WARM_UP_NOTIFICATION(16),

      TRAFFIC_HUB_AREA_TRAFFIC_NOTIFICATION(17),

      TRAFFIC_HUB_COMMUTE_AREA_TRAFFIC_NOTIFICATION(25),

      TRAFFIC_HUB_TRAFFIC_INCIDENT_NOTIFICATION(18),

      CAR_OVERVIEW_ODELAY(19),

      CAR_OVERVIEW_IMPLICIT_DESTINATIONS(20),

      CAR_OVERVIEW_OFFLINE(22),

      GSA_OFFLINE_SEARCH(21),

      GMAIL_LINKIFIED_ADDRESS(23),

      GMM_COPIED_LINK_CARD(24),

      IGMM_IMESSAGE(27),

      LOCAL_GUIDES_CONNECT(33),

      LOCAL_GUIDES_IN_APP_CAMPAIGN(28),

      YOUTUBE(29),

      MAPS_LITE(30),

      YOUTUBE_WATCH(31),

      GMM_PLACE_SHARE(32),

      GSA_WV(34),

      ASSISTANT_NAVIGATION(35),

      ASSISTANT_TAKE_ME_TO(36),

      ASSISTANT_DSD_NAVIGATION(37),

      YOUTUBE_DESCRIPTION(38),

      CALENDAR_APP(39),

      ASSIST_CONTENT(41),

      YOUTUBE_SEARCH(42),

      SHARE_SELECTED_TEXT(43),

      MAPS_CHIP(44),

      MAPS_TAB(45),

      MAPSLITE_FROM_SHARING(46),

      NOTIFICATION(47),

      TACTILE_URL(48),

      TACTILE_SHARE(49),

      PLACES_UI_IOS_COMPONENT_DETAILS_BUTTON(50),

      PLACES_UI_IOS_COMPONENT_DIRECTIONS_BUTTON(51),

      PLACES_UI_IOS_COMPONENT_PHOTO_BUTTON(52),

      PLACES_UI_IOS_COMPONENT_TEXT_BUTTON(53),

      PLACES_UI_IOS_COMPONENT_GOOGLE_BUTTON(54),

      PLACES_UI_IOS_COMPONENT_SMALL_BUTTON(55),

      WIMT_GMM_EXPLORE_LINKOUT(56),

      SRP_PROMO(57);

      private final int number;

      private SourceType(int number) {
        this.number = number;
      }

      @Override
      public final String toString() {
        // Built from the class name, the hex identity hash, the number and name(). The text
        // therefore differs between objects and runs; compare with getNumber() or name() instead.
        return "" + SourceType.class.getName()  + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + "";
      }

      @Override
      public final int getNumber() {
        return number;
      }
    }

    static {
      // Runs when Source loads; the assignment comes first so the field and the registered object
      // are the same.
      Source instance = new Source();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(Source.class, instance);
    }
  }

  static {
    // Runs last in class initialization; assigning DEFAULT_INSTANCE before registering ensures
    // LaunchEvent.Builder and operation 6 never see null.
    LaunchEvent instance = new LaunchEvent();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(LaunchEvent.class, instance);
  }
}

/*
 * Carries a set of boolean flags, a PlaceInfo and one selectable variant for a feature:
 * featureCase stores an int and value holds an untyped payload. FeatureCase turns that int back
 * into an enum constant through forNumber. The dispatch method a hands out instances, builders,
 * DEFAULT_INSTANCE and a parser that is built once under a lock, and its field description also
 * refers to the Toggle and ToggleState classes.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

/**
 * Additional metadata about a feature.
 *
 */
public final class FeatureDetails
    extends ap_2<FeatureDetails, FeatureDetails.Builder>
    implements cl_2 {
  public int bitField = 0;
  public boolean isDestinationRefinement;
  public boolean isFromSpotlight;
  /**
   * Under FeatureCase.forNumber, 0 maps to FEATURE_NOT_SET; any other value maps to the constant
   * with that number, or to null when no constant has it.
   */
  public int featureCase = 0;
  public Object value;
  public PlaceInfo placeInfo;
  public boolean hasFriendLabel;
  public boolean hasPersonalPlace;
  public boolean isTransitVehicle;
  public boolean isInjectedPersistent;
  public boolean isVisualExploreCluster;
  public boolean isBikeshareVehicle;
  public boolean isRecentlyViewed;
  public boolean isBlueDotCallout;

  private FeatureDetails() {}

  /**
   * Each constant is declared with a number, but the numbers are sparse: 3, 6 to 9, 11 to 15 and
   * 20 have no constant.
   */
  public enum FeatureCase {
    IS_DESTINATION_REFINEMENT(1),
    PLACEMARK_METADATA(2),
    FRIEND_LABEL_METADATA(4),
    PERSONAL_PLACE_METADATA(5),
    IS_FROM_SPOTLIGHT(10),
    IS_TRANSIT_VEHICLE(16),
    IS_INJECTED_PERSISTENT_PLACE(17),
    IS_VISUAL_EXPLORE_CLUSTER(18),
    IS_BIKESHARING_VEHICLE(19),
    IS_RECENTLY_VIEWED(21),
    IS_BLUE_DOT_CALLOUT(22),
    FEATURE_NOT_SET(0);

    /**
     * The argument is not stored, so the constants keep no number field, and lookup only goes from
     * number to constant through forNumber.
     */
    FeatureCase(int b) {}

    /**
     * Returns the {@code FeatureCase} for the given value.
     */
    public static FeatureCase forNumber(int b) {
      // The numbers 0, 1 and 10 are tested before the switch, and every other number goes through
      // the switch. For example, forNumber(19) returns IS_BIKESHARING_VEHICLE and forNumber(10)
      // returns IS_FROM_SPOTLIGHT.
      if (b == 0) return FEATURE_NOT_SET;
      if (b == 1) return IS_DESTINATION_REFINEMENT;
      if (b == 10) return IS_FROM_SPOTLIGHT;
      switch (b) {
        case 2:
          return PLACEMARK_METADATA;
        case 4:
          return FRIEND_LABEL_METADATA;
        case 5:
          return PERSONAL_PLACE_METADATA;
        case 16:
          return IS_TRANSIT_VEHICLE;
        case 17:
          return IS_INJECTED_PERSISTENT_PLACE;
        case 19:
          return IS_BIKESHARING_VEHICLE;
        case 18:
          return IS_VISUAL_EXPLORE_CLUSTER;
        case 21:
          return IS_RECENTLY_VIEWED;
        case 22:
          return IS_BLUE_DOT_CALLOUT;
        // Unmatched numbers, including negatives and gaps such as 3 or 20, return null rather than
        // throwing, so a caller has to check for null.
        default:
          return null;
      }
    }
  }

  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The description mixes strings with the Toggle.class and ToggleState.class references,
        // which ties this type to those two classes.
        Object[] objects = new Object[]{
            "", "", "", Toggle.class,
            ToggleState.class, "", "",
            "", "", "",
            "", "", "", "",
            "", ""};
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new FeatureDetails();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field is read into a local and then re-read under the class lock, so two
        // threads racing on the first call cannot both install a parser.
        ct_2<FeatureDetails> parser = PARSER;
        if (parser == null) {
          synchronized (FeatureDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }


  public static final class Builder
      extends ap_2.b_2<FeatureDetails, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile ct_2<FeatureDetails> PARSER;
  public static final FeatureDetails DEFAULT_INSTANCE;

  static {
    FeatureDetails featureDetails = new FeatureDetails();
    DEFAULT_INSTANCE = featureDetails;
    ap_2.a(FeatureDetails.class, featureDetails);
  }
}

/*
 * Maps a guidance step to a turn-icon drawable by scanning a fixed, ordered rule table and taking
 * the first rule that matches the step's maneuver, side, turn type and orientation. findRuleFor
 * and lookupRule feed matchRule, which sends roundabout rules to their own test and all other
 * rules to matches. getRuleOrDefault falls back to the table's first entry. The chosen rule's
 * drawable id is loaded with the default style and wrapped in a mirroring drawable when the rule
 * says so, and getSizedDrawable then resizes it. ManeuverType is both the rule base class and a
 * Parcelable value carrying the four rule fields.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.drawableutil.DrawableSizes;
import com.google.android.libraries.navigation.internal.graphics.MirroredDrawable;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.navdata.RouteDetails.Orientation;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;
import com.google.android.libraries.navigation.internal.navres.NavDrawableIds;
import com.google.android.libraries.navigation.internal.resources.DrawableLoader;
import com.google.android.libraries.navigation.internal.resources.DrawableStyles;
import com.google.android.libraries.navigation.internal.turnres.TurnDrawableIds;

/** Does a lookup on turn type to find the appropriate drawable for turn-by-turn icons. */
public final class TurnIconRegistry {

  /** A holder for applicable data used for matching the rule. */
  public static class ManeuverType implements Parcelable {
    /**
     * matches and matchesRoundabout compare this with the step's maneuver by identity.
     */
    public final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver;
    /**
     * The base matches treats SIDE_UNSPECIFIED as matching any side, whereas RoundaboutRule
     * compares side exactly.
     */
    public final Side side;
    /**
     * For non-roundabout rules this is an output, not a match key: getDrawable wraps the drawable
     * in MirroredDrawable when it is set. That is how left-side icons reuse right-facing
     * drawables, for example TURN_NORMAL on SIDE_LEFT shows turn_right mirrored.
     */
    public final boolean mirrored;
    /**
     * Drawable id that getDrawable passes to DrawableLoader.
     */
    public final int drawableId;

    public static final Parcelable.Creator<ManeuverType> CREATOR = new ManeuverTypeCreator();

    /**
     * Empty holder with null maneuver and side, not mirrored, and id 0. writeToParcel encodes the
     * null fields as -1.
     */
    public ManeuverType() {
      this.maneuver = null;
      this.side = null;
      this.mirrored = false;
      this.drawableId = 0;
    }

    /**
     * Reads four ints in exactly the order writeToParcel writes them: maneuver number, side
     * number, mirrored as nonzero, and drawable id. Changing either side's order breaks the round
     * trip. The result is a plain ManeuverType, and no turn type is carried.
     */
    public ManeuverType(final Parcel in) {
      this.maneuver = com.google.android.libraries.navigation.internal.camera4.ManeuverType.forNumber(in.readInt());
      this.side = Side.forNumber(in.readInt());
      this.mirrored = in.readInt() != 0;
      this.drawableId = in.readInt();
    }

    /**
     * Package-private; the rule table and the rule subclasses in this package build rules through
     * it.
     */
    ManeuverType(
        final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
        final Side side,
        final boolean mirrored,
        final int drawableId) {
      this.maneuver = maneuver;
      this.side = side;
      this.mirrored = mirrored;
      this.drawableId = drawableId;
    }

    /** Checks whether this ManeuverType matches the parameters passed in. */
    public boolean matches(
        final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
        final Side side,
        final TurnType turnType,
        final int n) {
      // Base test: the maneuver must be identical, and the rule's side must be SIDE_UNSPECIFIED or
      // equal the step's side; turn type and mirroring are ignored. Example: a DESTINATION step on
      // SIDE_LEFT skips the SIDE_RIGHT entry and stops at the SIDE_LEFT one (destination_right,
      // mirrored). The SIDE_UNSPECIFIED destination entry is reached only for other sides.
      return this.maneuver == maneuver
          && (this.side == Side.SIDE_UNSPECIFIED || this.side == side);
    }

    @Override
    public int describeContents() {
      // No special objects such as file descriptors are written, so no content flags are reported.
      return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, int flags) {
      // A null maneuver or side is written as -1, and mirrored as 1 or 0. The Parcel constructor
      // reads these four ints back in this order.
      out.writeInt(this.maneuver == null ? -1 : this.maneuver.number);
      out.writeInt(this.side == null ? -1 : this.side.number);
      out.writeInt(this.mirrored ? 1 : 0);
      out.writeInt(this.drawableId);
    }
  }

  /**
   * First match wins, so within each maneuver the entries for a specific side and turn type must
   * precede the SIDE_UNSPECIFIED fallbacks, which would otherwise shadow them. A TURN step on
   * SIDE_LEFT with TURN_UNKNOWN passes every TurnRule and then hits the plain TURN/SIDE_LEFT
   * entry, giving turn_right mirrored. A TURN_UTURN on SIDE_RIGHT gets uturn mirrored, and on any
   * other side gets it unmirrored. An ON_RAMP step with an unlisted turn type lands on the ON_RAMP
   * straight entry. Only MANEUVER_UNKNOWN steps match the first entry.
   */
  private static final ManeuverType[] rules =
      new ManeuverType[] {
        // The first rule in this list is the default rule. #findRuleFor
        // returns null when nothing is found and #getRuleOrDefault depends on the
        // default rule being the first element in the list.
        new ManeuverType(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.MANEUVER_UNKNOWN,
                Side.SIDE_UNSPECIFIED,
                false,
                NavDrawableIds.maneuver_unknown),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.DEPART,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.depart),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.DESTINATION,
            Side.SIDE_RIGHT,
            false,
            TurnDrawableIds.destination_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.DESTINATION,
            Side.SIDE_LEFT,
            true,
            TurnDrawableIds.destination_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.DESTINATION,
            Side.SIDE_UNSPECIFIED,
            false,
            NavDrawableIds.destination),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.NAME_CHANGE,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.straight),
        new TurnRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, true, TurnDrawableIds.turn_right),
        new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, false, TurnDrawableIds.turn_right),
        new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, true, TurnDrawableIds.turn_slight_right),
        new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, false, TurnDrawableIds.turn_slight_right),
        new TurnRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, true, TurnDrawableIds.keep_right),
        new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, false, TurnDrawableIds.keep_right),
        new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_KEEP, false, TurnDrawableIds.straight),
        new TurnRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, true, TurnDrawableIds.turn_sharp_right),
        new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, false, TurnDrawableIds.turn_sharp_right),
        new TurnRule(Side.SIDE_RIGHT, TurnType.TURN_UTURN, true, TurnDrawableIds.uturn),
        new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, false, TurnDrawableIds.uturn),
        new TurnRule(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, false, TurnDrawableIds.straight),
        new ManeuverType(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.TURN,
                Side.SIDE_LEFT,
                true,
                TurnDrawableIds.turn_right),
        new ManeuverType(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.TURN,
                Side.SIDE_RIGHT,
                false,
                TurnDrawableIds.turn_right),
        new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, true, TurnDrawableIds.turn_right),
        new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, false, TurnDrawableIds.turn_right),
        new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, true, TurnDrawableIds.turn_slight_right),
        new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, false, TurnDrawableIds.turn_slight_right),
        new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, true, TurnDrawableIds.keep_right),
        new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, false, TurnDrawableIds.keep_right),
        new OnRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, true, TurnDrawableIds.turn_sharp_right),
        new OnRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, false, TurnDrawableIds.turn_sharp_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.ON_RAMP,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.straight),
        new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_NORMAL, true, TurnDrawableIds.off_ramp_right),
        new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, false, TurnDrawableIds.off_ramp_right),
        new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, true, TurnDrawableIds.turn_slight_right),
        new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, false, TurnDrawableIds.turn_slight_right),
        new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_KEEP, true, TurnDrawableIds.keep_right),
        new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_KEEP, false, TurnDrawableIds.keep_right),
        new OffRampRule(Side.SIDE_LEFT, TurnType.TURN_SHARP, true, TurnDrawableIds.turn_sharp_right),
        new OffRampRule(Side.SIDE_RIGHT, TurnType.TURN_SHARP, false, TurnDrawableIds.turn_sharp_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.OFF_RAMP,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.straight),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.UTURN,
            Side.SIDE_RIGHT,
            true,
            TurnDrawableIds.uturn),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.UTURN,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.uturn),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.FORK,
            Side.SIDE_LEFT,
            true,
            TurnDrawableIds.keep_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.FORK,
            Side.SIDE_RIGHT,
            false,
            TurnDrawableIds.keep_right),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.MERGE,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.merge),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.STRAIGHT,
            Side.SIDE_UNSPECIFIED,
            false,
            TurnDrawableIds.straight),
        new ManeuverType(
            com.google.android.libraries.navigation.internal.camera4.ManeuverType.FERRY,
            Side.SIDE_UNSPECIFIED,
            false,
            NavDrawableIds.ferry),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, false, TurnDrawableIds.roundabout_sharp_right),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, false, TurnDrawableIds.roundabout_right),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, false, TurnDrawableIds.roundabout_slight_right),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, false, TurnDrawableIds.roundabout_straight),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, false, TurnDrawableIds.roundabout_slight_left),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, false, TurnDrawableIds.roundabout_left),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, false, TurnDrawableIds.roundabout_sharp_left),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, false, TurnDrawableIds.roundabout_uturn),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, true, TurnDrawableIds.roundabout_sharp_right),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, true, TurnDrawableIds.roundabout_right),
        new RoundaboutRule(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, true, TurnDrawableIds.roundabout_slight_right),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, true, TurnDrawableIds.roundabout_straight),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, true, TurnDrawableIds.roundabout_slight_left),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, true, TurnDrawableIds.roundabout_left),
        new RoundaboutRule(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, true, TurnDrawableIds.roundabout_sharp_left),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, true, TurnDrawableIds.roundabout_uturn),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, true, TurnDrawableIds.roundabout),
        new RoundaboutRule(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, false, TurnDrawableIds.roundabout),
        new RoundaboutRule(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_ENTER,
                Side.SIDE_UNSPECIFIED,
                TurnType.TURN_UNKNOWN,
                true,
                TurnDrawableIds.roundabout),
        new RoundaboutRule(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_ENTER,
                Side.SIDE_UNSPECIFIED,
                TurnType.TURN_UNKNOWN,
                false,
                TurnDrawableIds.roundabout),
        new RoundaboutRule(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_EXIT,
                Side.SIDE_UNSPECIFIED,
                TurnType.TURN_UNKNOWN,
                true,
                TurnDrawableIds.roundabout_exit),
        new RoundaboutRule(
                com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_EXIT,
                Side.SIDE_UNSPECIFIED,
                TurnType.TURN_UNKNOWN,
                false,
                TurnDrawableIds.roundabout_exit),
      };

  /** Returns the drawable defined by the maneuver rule. */
  public static Drawable getDrawable(final ManeuverType maneuver) {
    // Always uses DrawableStyles.DEFAULT; the rule supplies only the id and the mirroring.
    final Drawable drawable = DrawableLoader.getInstance().getDrawable(maneuver.drawableId, DrawableStyles.DEFAULT);

    // Mirroring lets one right-facing drawable serve the left side, for example FORK on SIDE_LEFT
    // shows keep_right inside a MirroredDrawable.
    return maneuver.mirrored ? new MirroredDrawable(drawable) : drawable;
  }

  /** Returns a drawable of the specified size, or null if none should be displayed. */
  public static Drawable getDrawableOrNull(TurnIconRegistry.ManeuverType maneuver, int size) {
    // Returns null for a null maneuver and for the default rule, which getRuleOrDefault returns
    // for a null, unknown or unmatched step. The rule classes here don't override equals, so this
    // is a reference check against rules[0]. An equal-valued ManeuverType rebuilt from a Parcel
    // would therefore be drawn, not suppressed.
    return (maneuver == null || maneuver.equals(rules[0]))
        ? null
        : getSizedDrawable(maneuver, size);
  }

  /** Returns whether a given step has a non-default turn-by-turn icon. */
  public static boolean hasTurnIcon(GuidanceStep step) {
    ManeuverType maneuver = findRuleFor(step);
    // False for a null step, for a step no rule matches (findRuleFor returns null), and for a
    // MANEUVER_UNKNOWN step, which matches rules[0].
    return !(maneuver == null || maneuver.equals(rules[0]));
  }

  /** Returns a turn-by-turn drawable of the provided size for the step provided. */
  public static Drawable getTurnDrawable(GuidanceStep step, final int size) {
    // Never receives null: getRuleOrDefault substitutes rules[0], so a null or unmatched step gets
    // the default rule's drawable.
    return getSizedDrawable(getRuleOrDefault(step), size);
  }

  /** Returns the first matching rule, or the default rule if no specific rule matches. */
  public static ManeuverType getRuleOrDefault(GuidanceStep step) {
    final ManeuverType rule = findRuleFor(step);
    // A null step, or one that no rule matches, gets the MANEUVER_UNKNOWN entry instead of null,
    // so sized-drawable callers always have a rule to load.
    return rule == null ? rules[0] : rule;
  }

  /** Returns a turn-by-turn drawable of the provided size for the given maneuver. */
  public static Drawable getSizedDrawable(final ManeuverType maneuver, final int size) {
    // Resizes whatever getDrawable returns, including a MirroredDrawable wrapper.
    return DrawableSizes.resize(getDrawable(maneuver), size);
  }

  /** Returns a turn-by-turn drawable of the provided size for the given step. */
  public static Drawable getTurnDrawableOrDefault(GuidanceStep step, final int size) {
    // Same result as getTurnDrawable; both go through getRuleOrDefault.
    return getSizedDrawable(getRuleOrDefault(step), size);
  }

  /**
   * Returns the first matching rule out of all the ones we have defined or null if none match.
   */
  private static ManeuverType matchRule(
          final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
          final Side side,
          final TurnType turnType,
          final Orientation audioOutput,
          final int n) {
    // Linear scan in declaration order that returns on the first hit, so the table's order decides
    // ties.
    for (int i = 0; i < rules.length; ++i) {
      // Roundabout rules need their own test because the inherited matches would ignore turn type
      // and let SIDE_UNSPECIFIED match any side. For them mirroring is a match key, taken from the
      // orientation: LEFT means mirrored. Example: ROUNDABOUT_ENTER_AND_EXIT on SIDE_LEFT with
      // TURN_NORMAL gives roundabout_left for any other orientation. With LEFT it gives the
      // mirrored roundabout_right entry.
      if (rules[i] instanceof RoundaboutRule) {
        if (((RoundaboutRule) rules[i]).matchesRoundabout(maneuver, side, turnType,
            audioOutput == Orientation.LEFT)) {
          return rules[i];
        }
      } else if (rules[i].matches(maneuver, side, turnType, n)) {
        return rules[i];
      }
    }
    // Reached when no entry matches, for example a maneuver with no entries or a ROUNDABOUT_ENTER
    // step whose turn type is not TURN_UNKNOWN.
    return null;
  }

  /** Returns the first matching rule for the specified step. */
  public static ManeuverType findRuleFor(GuidanceStep step) {
    // getRuleOrDefault turns this null into rules[0], and hasTurnIcon into false.
    if (step == null) {
      return null;
    }
    return lookupRule(step.maneuver, step.side, step.turnType, step.orientation, step.maneuverParameter);
  }

  /** Returns the first matching rule for the specified data or null if not found. */
  private static ManeuverType lookupRule(
      final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
      final Side side,
      final TurnType turnType,
      final Orientation audioOutput,
      final int n) {
    // Receives the step's fields already unpacked by findRuleFor and passes them on unchanged.
    return matchRule(maneuver, side, turnType, audioOutput, n);
  }
}

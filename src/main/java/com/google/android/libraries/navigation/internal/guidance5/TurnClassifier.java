/*
 * Turns a routing Origin into an integer guidance turn code. It scans an ordered rule table and
 * returns the code of the first rule that matches, or 0 if none does. Plain TurnRules compare
 * maneuver and side, typed rules also compare turn type, and roundabout rules compare all three
 * but match roundabout exits by maneuver alone. When the origin drives on the left, a matched code
 * that has a left-hand counterpart in leftTurnCodes is swapped for it. Table order matters,
 * because earlier entries shadow later ones.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.guidance2.RoadRules.DrivingSide;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;

public final class TurnClassifier {

  /**
   * Order decides the result. The DESTINATION rules list RIGHT (4) and LEFT (3) before
   * SIDE_UNSPECIFIED (2), because an unspecified-side TurnRule matches any side; if the code-2
   * rule came first, every destination would get 2. A TURN origin on the left side whose turn type
   * is not one of the PlainTurnRule types fails every typed rule. It falls through to
   * TurnRule(TURN, LEFT) and gets 6. Roundabout rules compare side exactly. An ENTER_AND_EXIT
   * origin with SIDE_RIGHT and TURN_UTURN therefore misses the U-turn rule (60), which wants
   * SIDE_UNSPECIFIED.
   */
  private static final TurnRule[] rules = {
    new TurnRule(ManeuverType.DEPART, Side.SIDE_UNSPECIFIED, 1),
    new TurnRule(ManeuverType.DESTINATION, Side.SIDE_RIGHT, 4),
    new TurnRule(ManeuverType.DESTINATION, Side.SIDE_LEFT, 3),
    new TurnRule(ManeuverType.DESTINATION, Side.SIDE_UNSPECIFIED, 2),
    new TurnRule(ManeuverType.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 5),
    new PlainTurnRule(Side.SIDE_LEFT, Turn.TURN_NORMAL, 6),
    new PlainTurnRule(Side.SIDE_RIGHT, Turn.TURN_NORMAL, 7),
    new PlainTurnRule(Side.SIDE_LEFT, Turn.TURN_SLIGHT, 10),
    new PlainTurnRule(Side.SIDE_RIGHT, Turn.TURN_SLIGHT, 11),
    new PlainTurnRule(Side.SIDE_LEFT, Turn.TURN_KEEP, 8),
    new PlainTurnRule(Side.SIDE_RIGHT, Turn.TURN_KEEP, 9),
    new PlainTurnRule(Side.SIDE_LEFT, Turn.TURN_SHARP, 12),
    new PlainTurnRule(Side.SIDE_RIGHT, Turn.TURN_SHARP, 13),
    new PlainTurnRule(Side.SIDE_RIGHT, Turn.TURN_UTURN, 15),
    new PlainTurnRule(Side.SIDE_UNSPECIFIED, Turn.TURN_UTURN, 15),
    new PlainTurnRule(Side.SIDE_UNSPECIFIED, Turn.TURN_STRAIGHT, 5),
    new TurnRule(ManeuverType.TURN, Side.SIDE_LEFT, 6),
    new TurnRule(ManeuverType.TURN, Side.SIDE_RIGHT, 7),
    new OnRampRule(Side.SIDE_LEFT, Turn.TURN_NORMAL, 22),
    new OnRampRule(Side.SIDE_RIGHT, Turn.TURN_NORMAL, 23),
    new OnRampRule(Side.SIDE_LEFT, Turn.TURN_SLIGHT, 26),
    new OnRampRule(Side.SIDE_RIGHT, Turn.TURN_SLIGHT, 27),
    new OnRampRule(Side.SIDE_LEFT, Turn.TURN_KEEP, 24),
    new OnRampRule(Side.SIDE_RIGHT, Turn.TURN_KEEP, 25),
    new OnRampRule(Side.SIDE_LEFT, Turn.TURN_SHARP, 28),
    new OnRampRule(Side.SIDE_RIGHT, Turn.TURN_SHARP, 29),
    new OnRampRule(Side.SIDE_RIGHT, Turn.TURN_UTURN, 31),
    new OnRampRule(Side.SIDE_UNSPECIFIED, Turn.TURN_UNKNOWN, 21),
    new OffRampRule(Side.SIDE_LEFT, Turn.TURN_NORMAL, 33),
    new OffRampRule(Side.SIDE_RIGHT, Turn.TURN_NORMAL, 34),
    new OffRampRule(Side.SIDE_LEFT, Turn.TURN_SLIGHT, 37),
    new OffRampRule(Side.SIDE_RIGHT, Turn.TURN_SLIGHT, 38),
    new OffRampRule(Side.SIDE_LEFT, Turn.TURN_KEEP, 35),
    new OffRampRule(Side.SIDE_RIGHT, Turn.TURN_KEEP, 36),
    new OffRampRule(Side.SIDE_LEFT, Turn.TURN_SHARP, 39),
    new OffRampRule(Side.SIDE_RIGHT, Turn.TURN_SHARP, 40),
    new OffRampRule(Side.SIDE_RIGHT, Turn.TURN_UTURN, 42),
    new OffRampRule(Side.SIDE_UNSPECIFIED, Turn.TURN_UNKNOWN, 32),
    new TurnRule(ManeuverType.UTURN, Side.SIDE_RIGHT, 15),
    new TurnRule(ManeuverType.UTURN, Side.SIDE_UNSPECIFIED, 15),
    new TurnRule(ManeuverType.FORK, Side.SIDE_LEFT, 19),
    new TurnRule(ManeuverType.FORK, Side.SIDE_RIGHT, 20),
    new TurnRule(ManeuverType.MERGE, Side.SIDE_LEFT, 17),
    new TurnRule(ManeuverType.MERGE, Side.SIDE_RIGHT, 18),
    new TurnRule(ManeuverType.MERGE, Side.SIDE_UNSPECIFIED, 16),
    new TurnRule(ManeuverType.STRAIGHT, Side.SIDE_UNSPECIFIED, 5),
    new TurnRule(ManeuverType.FERRY, Side.SIDE_UNSPECIFIED, 63),
    new TurnRule(ManeuverType.FERRY_TRAIN, Side.SIDE_UNSPECIFIED, 64),
    new TurnRule(ManeuverType.NAME_CHANGE, Side.SIDE_UNSPECIFIED, 65),
    new RoundaboutRule(Side.SIDE_RIGHT, Turn.TURN_SHARP, 58),
    new RoundaboutRule(Side.SIDE_RIGHT, Turn.TURN_NORMAL, 50),
    new RoundaboutRule(Side.SIDE_RIGHT, Turn.TURN_SLIGHT, 54),
    new RoundaboutRule(Side.SIDE_UNSPECIFIED, Turn.TURN_STRAIGHT, 46),
    new RoundaboutRule(Side.SIDE_LEFT, Turn.TURN_SLIGHT, 52),
    new RoundaboutRule(Side.SIDE_LEFT, Turn.TURN_NORMAL, 48),
    new RoundaboutRule(Side.SIDE_LEFT, Turn.TURN_SHARP, 56),
    new RoundaboutRule(Side.SIDE_UNSPECIFIED, Turn.TURN_UTURN, 60),
    new RoundaboutRule(Side.SIDE_UNSPECIFIED, Turn.TURN_UNKNOWN, 44),
    new RoundaboutRule(
        ManeuverType.ROUNDABOUT_ENTER, Side.SIDE_UNSPECIFIED, Turn.TURN_UNKNOWN, 44),
    new RoundaboutRule(
        ManeuverType.ROUNDABOUT_EXIT,
        Side.SIDE_UNSPECIFIED,
        Turn.TURN_UNKNOWN,
        62),
  };

  /** Turn codes that are replaced by another code where traffic drives on the left. */
  private static final CategoryMap<Integer, Integer> leftTurnCodes =
      new CategoryMapBuilder<Integer, Integer>()
          .put(15, 14)
          .put(44, 43)
          .put(46, 45)
          .put(48, 47)
          .put(50, 49)
          .put(52, 51)
          .put(54, 53)
          .put(56, 55)
          .put(58, 57)
          .put(60, 59)
          .put(62, 61)
          .put(31, 30)
          .put(42, 41)
          .build();

  /**
   * Returns the turn code of the first rule matching the given origin, or 0 if none matches.
   *
   * <p>Where traffic drives on the left, some codes are replaced by their left-hand variants.
   */
  public static int classifyTurn(Origin origin) {
    // Linear scan in declaration order; the first match ends the search, so later rules for the
    // same origin are never consulted.
    for (TurnRule rule : rules) {
      if (rule.matches(origin)) {
        int turnCode = rule.code;
        // Example: a UTURN origin matches TurnRule(UTURN, RIGHT) or the unspecified-side rule,
        // giving 15. With drivingSide LEFT, leftTurnCodes maps 15 to 14, so 14 is returned.
        if (origin.drivingSide == DrivingSide.LEFT) {
          // Codes with no left-hand entry, such as 6 for a plain left turn, come back unchanged
          // even where traffic drives on the left.
          if (leftTurnCodes.containsKey(turnCode)) {
            return leftTurnCodes.get(turnCode).intValue();
          }
        }
        return turnCode;
      }
    }
    // Reached when no rule matches, for example for the ENTER_AND_EXIT origin with SIDE_RIGHT and
    // TURN_UTURN described above.
    return 0;
  }
}

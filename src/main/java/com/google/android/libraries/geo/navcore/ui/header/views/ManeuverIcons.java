package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.CategoryMaps;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;
import com.google.android.libraries.navigation.internal.guidance2.RouteStatusInfo;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.stepturns.StepTurns;
import com.google.android.libraries.navigation.internal.styling.Dimension;
import com.google.android.libraries.navigation.internal.styling.DimensionValue;
import com.google.android.libraries.navigation.internal.sv.Side;
import com.google.android.libraries.navigation.internal.sv.Turn;
import com.google.android.libraries.navigation.internal.sv.TurnType;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for the navigation header. Provides the ability to generate arrow icons from a
 * common RouteSteps definition.
 */
public final class ManeuverIcons {
  /** Maps the turn type to the arrow type. */
  private static final CategoryMap<TurnType, TurnArrowDrawer.TurnArrowType> styleMap =
      CategoryMaps.<TurnType, TurnArrowDrawer.TurnArrowType>of(
          new CategoryMapBuilder<TurnType, TurnArrowDrawer.TurnArrowType>()
              .put(TurnType.STRAIGHT, TurnArrowDrawer.TurnArrowType.STRAIGHT)
              .put(TurnType.STRAIGHT_TALL, TurnArrowDrawer.TurnArrowType.STRAIGHT_TALL)
              .put(TurnType.SLIGHT, TurnArrowDrawer.TurnArrowType.SLIGHT)
              .put(TurnType.SLIGHT_TALL, TurnArrowDrawer.TurnArrowType.SLIGHT_TALL)
              .put(TurnType.NORMAL, TurnArrowDrawer.TurnArrowType.NORMAL)
              .put(TurnType.NORMAL_SHORT, TurnArrowDrawer.TurnArrowType.NORMAL_SHORT)
              .put(TurnType.SHARP, TurnArrowDrawer.TurnArrowType.SHARP)
              .put(TurnType.SHARP_SHORT, TurnArrowDrawer.TurnArrowType.SHARP_SHORT)
              .put(TurnType.UTURN, TurnArrowDrawer.TurnArrowType.UTURN)
              .put(TurnType.UTURN_SHORT, TurnArrowDrawer.TurnArrowType.UTURN_SHORT)
              .put(TurnType.STUB, TurnArrowDrawer.TurnArrowType.STUB)
              .build());

  /** A placeholder step that stands in for removed steps and is shown as dots. */
  private static final RouteStep placeholder = new RouteStep(null, ImmutableList.of());

  /** 32 units of spacing. */
  public static Dimension thirtyTwoDpSpacing() {
    return DimensionValue.ofDp(32.0);
  }

  /** 6 units of spacing. */
  public static Dimension sixDpSpacing() {
    return DimensionValue.ofDp(6.0);
  }

  /** Converts a turn to a maneuver icon spec. */
  private static ManeuverSpec toIconSpec(Turn turn) {
    // Every TurnType used in turns must have an entry in styleMap, otherwise checkNotNull fails.
    TurnArrowDrawer.TurnArrowType type = Checks.checkNotNull(styleMap.get(turn.getType()));
    boolean sideLeft = turn.getSide().equals(Side.SIDE_LEFT);
    boolean emphasized = turn.isEnabled();
    return new ManeuverSpec(type, sideLeft, emphasized);
  }

  /**
   * Trims the list of steps to include at most the given maximum number, replacing removed steps
   * with a placeholder step.
   */
  static ImmutableList<RouteStep> trimSteps(List<RouteStep> steps, int maxResults) {
    // A non-positive maxResults means no limit.
    if (maxResults <= 0 || steps.size() <= maxResults) {
      // No reason to trim.
      return ImmutableList.copyOf(steps);
    } else {
      // Number of steps we need to remove to get to the maximum number allowed.
      int toDelete = steps.size() - maxResults;
      // firstRecommended is an index from the front, lastRecommended a distance from the back (0
      // means the last step is recommended).
      int firstRecommended = -1;
      int lastRecommended = -1;
      // Find the first recommended index from the start and from the end
      for (int i = 0; i < steps.size(); i++) {
        if (firstRecommended < 0
            && steps.get(i).status == RouteStatusInfo.RouteStatus.RECOMMENDED) {
          firstRecommended = i;
        }
        if (lastRecommended < 0
            && steps.get(steps.size() - i - 1).status
                == RouteStatusInfo.RouteStatus.RECOMMENDED) {
          lastRecommended = i;
        }
      }
      // If either search failed both are reset, so the middle index serves as both positions.
      if (firstRecommended < 0 || lastRecommended < 0) {
        // No completely recommended steps. Pick the middle ones.
        firstRecommended = steps.size() / 2;
        lastRecommended = firstRecommended;
      }

      // Build a structure to build the new step list in.
      List<RouteStep> stepsMutable = new ArrayList<RouteStep>(steps);

      // Distance of a recommended step from the farther end; removing toDelete + 1 steps there and
      // adding one placeholder keeps it.
      int distToRecommended = Math.max(firstRecommended, lastRecommended);
      List<RouteStep> steps2;
      // Example: 10 steps, max 6, so toDelete is 4. If lastRecommended is 7, 7 >= 6, so 5 steps
      // are cut from the back and a placeholder is appended, giving 6 items.
      if (distToRecommended >= toDelete + 2) {
        // A recommended step is far enough from one end to delete toDelete + 1 steps there and
        // put a placeholder in their place.
        int stepsToRemove = toDelete + 1;
        if (distToRecommended == lastRecommended) {
          // Delete from the back
          steps2 = padSteps(stepsMutable, 0, stepsToRemove);
        } else {
          // Delete from the front
          steps2 = padSteps(stepsMutable, stepsToRemove, 0);
        }
      } else {
        // The recommended steps are close to the beginning and end of this steps list.
        if (firstRecommended + lastRecommended >= toDelete + 4) {
          // Delete from both ends, each replaced by a placeholder.
          int deleteFront;
          int deleteBack;
          // The end nearer a recommended step loses all but one step before it; the other end
          // takes the rest of the removal.
          if (Math.min(firstRecommended, lastRecommended) == lastRecommended) {
            deleteBack = lastRecommended - 1;
            deleteFront = toDelete - deleteBack + 2;
          } else {
            deleteFront = firstRecommended - 1;
            deleteBack = toDelete - deleteFront + 2;
          }
          steps2 = padSteps(stepsMutable, deleteFront, deleteBack);
        } else {
          // Otherwise delete from the back
          int stepsToRemove = toDelete + 1;
          steps2 = padSteps(stepsMutable, 0, stepsToRemove);
        }
      }

      // And finish
      return ImmutableList.copyOf(steps2);
    }
  }

  /**
   * subList returns a view of the list, so add() writes through to stepsIn; callers pass a fresh
   * ArrayList for that reason. Back is trimmed before front so front indices stay valid.
   */
  private static List<RouteStep> padSteps(List<RouteStep> stepsIn, int front, int back) {
    List<RouteStep> steps = stepsIn;
    if (back > 0) {
      steps = steps.subList(0, steps.size() - back);
      steps.add(placeholder);
    }
    if (front > 0) {
      steps = steps.subList(front, steps.size());
      steps.add(0, placeholder);
    }
    return steps;
  }

  /**
   * Returns an array of icons for the given RouteSteps definition, or the dot indicator for the
   * placeholder step.
   */
  public static ManeuverSpec[][] iconsFor(RouteStep step) {
    // Identity comparison: only the shared placeholder instance is drawn as dots.
    if (step == placeholder) {
      ManeuverSpec[][] ret = new ManeuverSpec[1][1];
      ret[0][0] = new ManeuverSpec(TurnArrowDrawer.TurnArrowType.DOTS, false, false);
      return ret;
    } else {
      Turn[][] turns = StepTurns.turnsOf(step);
      // Rows are assumed equally long, taken from row 0; an empty turns array would throw here.
      ManeuverSpec[][] ret = new ManeuverSpec[turns.length][turns[0].length];
      for (int i = 0; i < turns.length; i++) {
        for (int j = 0; j < turns[0].length; j++) {
          ret[i][j] = toIconSpec(turns[i][j]);
        }
      }
      return ret;
    }
  }
}

package com.google.android.libraries.navigation.internal.routing4;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DirectionsRequest;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep;
import com.google.android.libraries.navigation.internal.guidance2.RouteDistance;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteRequest;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.guidance2.TextComponent;
import com.google.android.libraries.navigation.internal.guidance2.TextInfo2;
import com.google.android.libraries.navigation.internal.guidance2.UnitSystem;
import com.google.android.libraries.navigation.internal.guidance2.WaypointPlan;
import com.google.android.libraries.navigation.internal.maneuver.ExitSign;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.messages4.Distance;
import com.google.android.libraries.navigation.internal.protobuf.ProtoList;
import com.google.android.libraries.navigation.internal.resources.Plurals;
import com.google.android.libraries.navigation.internal.resources.Strings;
import com.google.android.libraries.navigation.internal.routing7.RouteStepUtils;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Static factory for {@link Origin} objects and renderer related helpers. */
public final class NavStepFactory {

  /**
   * Attempts to decode a GuidanceStep proto.
   *
   * @param location Location for this step.
   * @param stopPlan Stop that describes this step, if one exists.
   */
  public static Origin.Builder buildStep(
      GuidanceStep step,
      int stepIndex,
      IntPoint3 location,
      Stop stopPlan) {

    String name = getRouteText(step);

    // Field presence is read from bitField0 masks, so an unset bearing gives 0 instead of any
    // stale value in the field.
    int bearing = (step.bitField0 & MASK_BEARING) != 0 ? step.angle : 0;
    int distance = getNextTurnDistance(step);

    int exitNumber = getExitSignNumber(step);

    ManeuverType maneuverType = ManeuverType.forNumber(step.maneuver);
    if (maneuverType == null) {
      maneuverType = ManeuverType.MANEUVER_UNKNOWN;
    }

    GuidanceStep.Side side = GuidanceStep.Side.forNumber(step.side);
    if (side == null) {
      side = GuidanceStep.Side.SIDE_UNSPECIFIED;
    }

    GuidanceStep.Turn turn = GuidanceStep.Turn.forNumber(step.turn);
    if (turn == null) {
      turn = GuidanceStep.Turn.TURN_UNKNOWN;
    }

    int roundaboutExitAngle = getRoundaboutExitAngle(step);
    int roundaboutExitNumber = getRoundaboutExitNumber(step);

    RouteOrigin position = step.position;
    ProtoList<AudioOutput> alerts =
        (position == null ? RouteOrigin.DEFAULT_INSTANCE : position).alerts;
    AudioOutput.Unit speedUnit = AudioOutput.Unit.forNumber(step.unit);
    if (speedUnit == null) {
      speedUnit = AudioOutput.Unit.NONE;
    }

    if (step.position == null) {
      position = RouteOrigin.DEFAULT_INSTANCE;
    }

    IntPoint3 nonNullLocation = location == null ? ZERO_LAT_LNG : location;

    // Stays null when the lane bit is unset; allHaveText reads this field through isEmpty().
    String stepLanes = null;
    if ((step.bitField0 & MASK_LANE) != 0) {
      GuidanceStep.Lane stepLane = step.lane;
      if (stepLane == null) {
        stepLane = GuidanceStep.Lane.DEFAULT_INSTANCE;
      }
      // A hidden lane yields an empty string rather than null, so a step with the lane bit set
      // always carries non-null lane text.
      stepLanes = stepLane.hidden ? "" : stepLane.text;
    }

    List<Waypoint> exits = buildExits(step, stepIndex);
    List<LaneInfo> laneInfo = buildLaneGuidance(step);
    ProtoList<GuidanceStep.Instruction> steps = step.steps;
    ArrayList<TextItem> instructions = buildInstructions(step);
    ImmutableList<ProgressType> warnings = buildWarnings(step);

    String text = name;
    // For a destination without a route name, derive the text from the instructions.
    String altText = null;
    boolean isDestination = false;
    if (maneuverType == ManeuverType.DESTINATION) {
      // The instruction-derived title and address are used only when the route name is blank; a
      // named destination keeps its name and altText stays null.
      if (StringUtils2.isNullOrBlank(name)) {
        text = findTitle(instructions);
        // Pick up any non-empty address lines, concatenate in order
        String addr = joinAddressLines(instructions);
        // With a title, the joined address lines become the secondary text; without one, the
        // address is promoted to the main text.
        if (text.length() > 0) {
          altText = addr;
        } else {
          text = addr;
        }
        // Last resort when neither title nor address gave text: the stop's name, with altText
        // cleared so no stale address sits under it.
        if (stopPlan != null && StringUtils2.isNullOrBlank(text)) {
          text = stopPlan.getName(true);
          altText = null;
        }
        isDestination = true;
      }

      // The side override applies to every DESTINATION step, named or not, and replaces the side
      // decoded from the proto; ordinals other than 1 and 2 keep that side.
      switch (IncidentIcons.findSideOfRoad(alerts).ordinal()) {
        case 1:
          side = GuidanceStep.Side.SIDE_LEFT;
          break;
        case 2:
          side = GuidanceStep.Side.SIDE_RIGHT;
          break;
        default:
          break;
      }
    }

    Distance signpost = null;
    if ((step.bitField0 & MASK_SIGNPOST) != 0) {
      signpost = step.signpost;
      if (signpost == null) {
        signpost = Distance.DEFAULT_INSTANCE;
      }
    }

    String stepName = step.name;
    Origin.Builder navStep = new Origin.Builder();
    navStep.location = nonNullLocation;
    navStep.maneuver = maneuverType;
    navStep.side = side;
    navStep.turn = turn;
    navStep.roundaboutExitAngle = roundaboutExitAngle;
    navStep.roundaboutExitNumber = roundaboutExitNumber;
    navStep.angle = bearing;
    navStep.nextTurnDistance = distance;
    navStep.exitSignNumber = exitNumber;
    navStep.text = text;
    navStep.altText = altText;
    navStep.isDestination = isDestination;
    navStep.instructions = instructions;
    navStep.alerts = alerts;
    navStep.exits = exits;
    navStep.lanes = laneInfo;
    navStep.steps = steps;
    navStep.position = position;
    navStep.signpost = signpost;
    navStep.name = stepName;
    navStep.laneText = stepLanes;
    navStep.speedUnit = speedUnit;
    navStep.labels = step.labels;
    navStep.annotations = step.annotations;
    navStep.signs = ImmutableList.copyOf(step.signs);
    navStep.isArrival = step.isArrival;
    navStep.progress = warnings;
    navStep.description = RouteStepUtils.describeStep(step);
    return navStep;
  }

  private static int getNextTurnDistance(GuidanceStep step) {
    // 0 is returned when the distance field is unset, the same as a real distance of 0.
    int distance = 0;
    RouteOrigin position =
        step.position == null ? RouteOrigin.DEFAULT_INSTANCE : step.position;
    RouteDistance routeDistance =
        position.distance == null ? RouteDistance.DEFAULT_INSTANCE : position.distance;
    if ((routeDistance.bitField0 & 1) != 0) {
      distance = routeDistance.precision;
    }
    return distance;
  }

  private static int getRoundaboutExitNumber(GuidanceStep step) {
    // -1 means "no roundabout exit number": it is returned for every maneuver other than
    // ROUNDABOUT_ENTER_AND_EXIT and when the field bit is absent.
    int exitNumber = -1;
    ManeuverType maneuver = ManeuverType.forNumber(step.maneuver);
    if (maneuver == null) {
      maneuver = ManeuverType.MANEUVER_UNKNOWN;
    }
    if (ManeuverType.ROUNDABOUT_ENTER_AND_EXIT == maneuver
        && (step.bitField0 & MASK_ROUNDABOUT_EXIT_NUMBER) != 0) {
      exitNumber = step.roundaboutExitNumber;
    }
    return exitNumber;
  }

  private static int getRoundaboutExitAngle(GuidanceStep step) {
    // -1 marks an absent roundabout exit angle, with the same rule as the exit number.
    int angle = -1;
    ManeuverType maneuver = ManeuverType.forNumber(step.maneuver);
    if (maneuver == null) {
      maneuver = ManeuverType.MANEUVER_UNKNOWN;
    }
    if (ManeuverType.ROUNDABOUT_ENTER_AND_EXIT == maneuver
        && (step.bitField0 & MASK_ROUNDABOUT_EXIT_ANGLE) != 0) {
      angle = step.roundaboutExitAngle;
    }
    return angle;
  }

  private static int getExitSignNumber(GuidanceStep step) {
    // 0 is returned both when no exit sign exists and when its number field is unset, so callers
    // cannot tell these apart.
    int exitNumber = 0;
    RouteOrigin position =
        step.position == null ? RouteOrigin.DEFAULT_INSTANCE : step.position;
    ExitSign exitSign =
        position.exitSign == null ? ExitSign.DEFAULT_INSTANCE : position.exitSign;
    if ((exitSign.bitField0 & 1) != 0) {
      exitNumber = exitSign.number;
    }
    return exitNumber;
  }

  /**
   * Resolves a list of progress events, and returns the list that is safe to access without
   * exceptions.
   */
  private static ImmutableList<ProgressType> buildWarnings(GuidanceStep step) {
    List<GuidanceStep.Progress> warnings = step.exits;
    ImmutableListBuilder result = ImmutableList.builder();
    for (GuidanceStep.Progress warning : warnings) {
      // Entries for which ProgressType.create returns null are skipped, so the resulting list
      // holds only converted entries.
      ProgressType p = ProgressType.create(warning);
      if (p != null) {
        result.add(p);
      }
    }
    return (ImmutableList<ProgressType>) result.build();
  }

  /**
   * Returns the route name for a step, or an empty string if it doesn't have one.
   *
   * @param step A GuidanceStep object.
   * @return Route name or an empty string.
   */
  private static String getRouteText(GuidanceStep step) {
    return (step.bitField0 & MASK_NAME) != 0
        ? joinTextParts(step.position == null ? RouteOrigin.DEFAULT_INSTANCE : step.position)
        : "";
  }

  /** Builds the list of instructions of a step, skipping those that cannot be converted. */
  private static ArrayList<TextItem> buildInstructions(GuidanceStep step) {
    final List<UnitSystem> inst = step.signals;
    ArrayList<TextItem> result = new ArrayList<>();
    for (UnitSystem datum : inst) {
      // Instructions that cannot be converted are dropped silently, so the result may be shorter
      // than step.signals.
      TextItem t = TextItem.create(datum);
      if (t != null) {
        result.add(t);
      }
    }
    return result;
  }

  /** Returns an empty list unless every lane of the step could be converted. */
  private static List<LaneInfo> buildLaneGuidance(GuidanceStep step) {
    final int n = step.lanesInfo.size();
    List<LaneInfo> lanes = new ArrayList<>(n);
    for (int i = 0; i < n; i++) {
      LaneInfo info = LaneInfo.create(step.lanesInfo.get(i));
      if (info != null) {
        lanes.add(info);
      }
    }
    // All-or-nothing: if even one lane fails to convert, the whole lane list is dropped so that
    // lane positions never shift against the actual road.
    if (n != lanes.size()) {
      return new ArrayList<>();
    }
    return lanes;
  }

  public static boolean hasLabels(Origin step) {
    return !step.labels.isEmpty();
  }

  public static boolean isDistantFromPrevious(Origin step) {
    if (step.maneuver == ManeuverType.DESTINATION) {
      return false;
    }
    Origin prev = step.previous;
    if (prev == null) {
      return false;
    }
    // A previous step with a speed limit above 60 and more than 500 before its next turn is not
    // counted as distant.
    if (prev.speedLimit > 60 && prev.nextTurnDistance > 500) {
      return false;
    }
    if (prev.maneuver == ManeuverType.ROUNDABOUT_EXIT) {
      return false;
    }
    return true;
  }

  /** Creates a new step summarizing the summary destination route. */
  static Origin withDestinationSummary(
      Resources resources, RouteOptions gsr, Origin destination) {
    Origin.Builder builder = destination.toBuilder();
    RouteOptions.RouteOption first = gsr.first;
    if (first == null) {
      first = RouteOptions.RouteOption.DEFAULT_INSTANCE;
    }
    // The count comes from the first option's startIndex and is passed both as the plural selector
    // and as the format argument.
    int mStops = first.startIndex;
    builder.text =
        resources.getString(Strings.destinationSummary)
            + " \u00b7 "
            + resources.getQuantityString(Plurals.destinationSummaryCount, mStops, mStops);
    builder.altText = null;

    RouteRequest route = gsr.entries;
    if (route == null) {
      route = RouteRequest.DEFAULT_INSTANCE;
    }
    RouteStep step = route.options;
    if (step == null) {
      step = RouteStep.DEFAULT_INSTANCE;
    }
    builder.summary = step.name;
    // Summary steps drop alerts so side-of-road and other alerts from the copied step do not show
    // up.
    builder.alerts = ImmutableList.of();
    builder.isSummary = true;
    return builder.build();
  }

  /** Returns the first instruction of the step that is about a road name, or null. */
  private static TextItem findRoadNameInstruction(Origin step) {
    // Look for the first instruction that is about a road name.
    for (TextItem e : step.instructions) {
      if (e.getType() == UnitSystem.TextType.TYPE_TO_ROAD_NAME) {
        return e;
      }
    }
    return null;
  }

  public static String getRoadName(Origin step) {
    TextItem nav = findAnnouncementInstruction(step);
    if (nav == null) {
      return null;
    }
    return nav.getText();
  }

  /** Given a list of instructions, find the title. */
  private static String findTitle(List<TextItem> instructions) {
    for (TextItem t : instructions) {
      if (t.getType() == UnitSystem.TextType.TYPE_TITLE) {
        // Blank titles are skipped in favor of a later non-blank one; "" means none was found.
        if (!StringUtils2.isNullOrBlank(t.getText())) {
          return t.getText();
        }
      }
    }
    return "";
  }

  /** Creates a new step summarizing the summary waypoints route. */
  static Origin withStopsSummary(Resources resources, RouteOptions gsr, Origin stops) {
    Origin.Builder builder = stops.toBuilder();
    RouteOptions.RouteOption second = gsr.second;
    if (second == null) {
      second = RouteOptions.RouteOption.DEFAULT_INSTANCE;
    }
    // Here the count is the second option's endIndex.
    int mStops = second.endIndex;
    builder.text =
        resources.getString(Strings.stopsSummary)
            + " \u00b7 "
            + resources.getQuantityString(
                Plurals.stopsSummaryCount, mStops, mStops);
    builder.altText = null;

    RouteRequest route = gsr.entries;
    if (route == null) {
      route = RouteRequest.DEFAULT_INSTANCE;
    }
    RouteStep step = route.options;
    if (step == null) {
      step = RouteStep.DEFAULT_INSTANCE;
    }
    builder.summary = step.name;
    builder.alerts = ImmutableList.of();
    builder.isSummary = true;
    return builder.build();
  }

  /** Create a summary step with the topmost text replaced with the given formatted string. */
  static Origin withFormattedText(
      Resources resources, DirectionsRequest query, Origin step) {
    Origin.Builder builder = step.toBuilder();
    // A missing options message formats the default instance's name into the summary string.
    builder.text =
        resources.getString(
            Strings.formattedSummary,
            (query.options == null ? RouteRequest.DEFAULT_INSTANCE : query.options).name);
    builder.altText = null;

    RouteRequest route = query.options;
    if (route == null) {
      route = RouteRequest.DEFAULT_INSTANCE;
    }
    RouteStep rstep = route.options;
    if (rstep == null) {
      rstep = RouteStep.DEFAULT_INSTANCE;
    }
    builder.summary = rstep.name;
    builder.alerts = ImmutableList.of();
    builder.isSummary = true;
    return builder.build();
  }

  /**
   * Given a step, find something that can be spoken. It is the announcement of a departure, the
   * road name of a U-turn, or the road name announced by the following step.
   *
   * @param step The origin object to be searched for navigation instructions.
   * @return The first instruction that is worth doing text to speech on, or null if there is no
   *     such instruction.
   */
  public static TextItem findAnnouncementInstruction(Origin step) {
    if (step == null) {
      return null;
    }

    // A departure is spoken only if it is flagged for announcement.
    if (step.maneuver == ManeuverType.DEPART && step.isAnnounce) {
      return step.announcement();
    }

    // For a U-turn with no road-name instruction, the search falls through to the following step.
    if (step.maneuver == ManeuverType.UTURN) {
      TextItem roadName = findRoadNameInstruction(step);
      if (roadName != null) {
        return roadName;
      }
    }

    Origin next = step.following;
    // Only the next step's maneuver is examined; a missing or insignificant next step ends the
    // search.
    if (next == null || !SIGNIFICANT_MANEUVERS.contains(next.maneuver)) {
      return null;
    }
    if (next.isAnnounce) {
      TextItem i;
      if (next.maneuver == ManeuverType.UTURN) {
        i = findRoadNameInstruction(next);
      } else {
        i = next.announcement();
      }
      // An announcement from the next step counts only if it names a road (to or follow).
      if (i != null && ROAD_NAME_TYPES.contains(i.getType())) {
        return i;
      }
    }
    return null;
  }

  static AudioOutput findSideOfRoad(GuidanceStep step) {
    // Return the first alert of the side-of-road kind, if any
    RouteOrigin position = step.position;
    Iterator<AudioOutput> iter =
        (position == null ? RouteOrigin.DEFAULT_INSTANCE : position).alerts.iterator();
    AudioOutput alert;
    while (iter.hasNext()) {
      alert = iter.next();
      AudioOutput.Kind kind = AudioOutput.Kind.forNumber(alert.type);
      if (kind == null) {
        kind = AudioOutput.Kind.UNKNOWN;
      }
      // Unknown kind numbers map to UNKNOWN, so they are never taken for a side-of-road alert.
      if (kind.equals(AudioOutput.Kind.SIDE_OF_ROAD)) {
        return alert;
      }
    }
    return null;
  }

  /** Given a RouteOrigin, concatenate the route name parts. */
  private static String joinTextParts(RouteOrigin step) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < step.textComponents.size(); i++) {
      TextComponent component = step.textComponents.get(i);
      // Only append components that carry route text
      if ((component.bitField0 & 2) != 0) {
        TextInfo2 ti = component.route;
        if (ti == null) {
          ti = TextInfo2.DEFAULT_INSTANCE;
        }
        sb.append(ti.text);
      }
    }
    return sb.toString();
  }

  /** Given a list of instructions, concatenate the address lines. */
  private static String joinAddressLines(List<TextItem> instructions) {
    StringBuilder sb = new StringBuilder();
    for (TextItem t : instructions) {
      if (t.getType() == UnitSystem.TextType.TYPE_ADDRESS) {
        if (!StringUtils2.isNullOrBlank(t.getText())) {
          // Non-blank address lines are separated by newlines, with no leading or trailing
          // newline; blank lines are skipped.
          if (sb.length() > 0) {
            sb.append('\n');
          }
          sb.append(t.getText());
        }
      }
    }
    return sb.toString();
  }

  /** Converts the step's waypoints, numbering them from stepIndex on. */
  private static List<Waypoint> buildExits(GuidanceStep step, int stepIndex) {
    List<WaypointPlan> exits = step.waypoints;
    List<Waypoint> result = new ArrayList<>(exits.size());
    // Waypoints are numbered from stepIndex on; a waypoint that fails to convert still uses up its
    // number, so indices can skip. For example, with stepIndex 3 and the second of three failing,
    // the result holds numbers 3 and 5.
    int i = stepIndex;
    for (WaypointPlan exit : exits) {
      Waypoint w = Waypoint.create(exit, i++);
      if (w != null) {
        result.add(w);
      }
    }
    return result;
  }

  /** Return true if the steps in the array all contain text. */
  static boolean allHaveText(Origin[] steps) {
    if (steps == null || steps.length == 0) {
      return false;
    }
    for (int i = 0; i < steps.length; i++) {
      // Tests the lane text, not the main text; a null laneText counts as missing.
      if (steps[i] == null || steps[i].laneText == null || steps[i].laneText.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  public static boolean isTurnOrUturn(ManeuverType maneuver) {
    return maneuver == ManeuverType.TURN || maneuver == ManeuverType.UTURN;
  }

  /** Returns true if the step has no description, otherwise returns {@code text}. */
  public static boolean shouldKeep(Origin step, boolean text) {
    // Returns true whenever getDescription() is null; only when a description exists does the
    // caller's flag decide.
    return step.getDescription() == null ? true : text;
  }

  /** The maneuvers that are used to extract speech text. */
  private static final ImmutableSet<ManeuverType> SIGNIFICANT_MANEUVERS =
      ImmutableSet.of(
          ManeuverType.DEPART,
          ManeuverType.TURN,
          ManeuverType.NAME_CHANGE,
          ManeuverType.STRAIGHT,
          ManeuverType.UTURN,
          ManeuverType.FORK,
          ManeuverType.MERGE,
          ManeuverType.ROUNDABOUT_EXIT,
          ManeuverType.ROUNDABOUT_ENTER_AND_EXIT);

  private static final ImmutableSet<UnitSystem.TextType> ROAD_NAME_TYPES =
      ImmutableSet.of(UnitSystem.TextType.TYPE_TO_ROAD_NAME, UnitSystem.TextType.TYPE_FOLLOW_ROAD_NAME);

  /**
   * Stands in for a null location so the built step always has a non-null location.
   */
  private static final IntPoint3 ZERO_LAT_LNG = IntPoint3.of(0.0, 0.0);

  // The following masks are named after the optional fields that they look for.
  //
  // They directly mask into the bitField0 variables to determine
  // if an optional field is present.
  private static final int MASK_BEARING = 8192;
  private static final int MASK_LANE = 8;
  private static final int MASK_NAME = 2;
  private static final int MASK_ROUNDABOUT_EXIT_ANGLE = 2048;
  private static final int MASK_ROUNDABOUT_EXIT_NUMBER = 1024;
  private static final int MASK_SIGNPOST = 4096;
}

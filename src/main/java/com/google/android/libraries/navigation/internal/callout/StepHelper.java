/*
 * Picks the step a label refers to and finds text for it by walking a chain of Origin nodes
 * through their next and previous links. Consecutive nodes that hold the same RouteStep object
 * form one group. getStepNote reads an address through getStepDetails, which tries the step's own
 * route step, then the nearest different one before it, then the nearest different one after it.
 * The format helpers wrap a name in resource strings, and isOptionEnabled reads flags from the
 * tile cache config of the navigation state.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.directions.ResourceStrings;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Place;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.guidance2.Destination;

import java.util.Collections;
import java.util.Map;

/*
 Helpers for picking the step a label refers to and for formatting its text.
 */
final class StepHelper
{


  /**
   * Returns the empty string rather than null when no destination is found, so callers always
   * receive a string.
   */
  public static String getStepNote(Origin displayStep)

  {

    Destination stepDetails = getStepDetails(displayStep);
    if (stepDetails == null)
    {
      return "";
    } else
    {
      return stepDetails.address;
    }
  }

  /**
   * A step that is not a display step is replaced by the DEPART node of its group, or by the
   * fallback chosen in findDepartStep.
   */
  public static Origin getDisplayStep(Origin step)
  {
    if (step.isDisplayStep())
    {
      return step;
    }
    return findDepartStep(step);
  }

  /**
   * Display steps take primaryPlace and other steps take secondaryPlace; null is returned when the
   * chosen place is missing.
   */
  public static String getStepLabel(Origin step)
  {
    Place placeInfo;
    if (step.isDisplayStep())
    {
      placeInfo = step.primaryPlace;
    } else
    {
      placeInfo = step.secondaryPlace;
    }
    if (placeInfo == null)
    {
      return null;
    } else
    {
      return placeInfo.getLabel();
    }
  }

  /**
   * Example: A, B and C share one RouteStep and none is DEPART, so the loop ends without a match;
   * C still shares it, so B (the next node) is returned. If only A and B share it, A is returned.
   */
  private static Origin findDepartStep(Origin origin)
  {
    RouteStep route = origin.routeStep;
    Origin initial = origin;
    // Route steps are compared by reference, so only nodes holding the very same RouteStep object
    // stay in the group.
    while (origin != null && origin.routeStep == route)
    {
      if (origin.maneuverType == ManeuverType.DEPART)
      {
        return origin;
      }
      origin = origin.next;
    }
    Origin next = initial.next;
    if (next != null && next.next != null && next.next.routeStep == route)
    {
      return next;
    }
    return initial;
  }

  /**
   * Returns null when every later node shares the current RouteStep or origin is the last node.
   */
  private static RouteStep findNextLine(Origin origin)
  {
    RouteStep currentLine = origin.routeStep;
    for (Origin item = origin.next; item != null; item = item.next)
    {
      if (item.routeStep != currentLine)
      {
        return item.routeStep;
      }
    }
    return null;
  }

  private static RouteStep findPreviousLine(Origin origin)
  {
    RouteStep currentLine = origin.routeStep;
    for (Origin item = origin.previous; item != null; item = item.previous)
    {
      if (item.routeStep != currentLine)
      {
        return item.routeStep;
      }
    }
    return null;
  }


  public static String formatText(String routeName, Resources resources)
  {
    return resources.getString(ResourceStrings.FORMAT_PLAIN, routeName);
  }

  public static String formatLabel(String name, boolean isInside, Resources resources)
  {
    return resources.getString(isInside ? ResourceStrings.FORMAT_SHORT
            : ResourceStrings.FORMAT_LONG, name);
  }

  /**
   * Both an empty flag and a flag absent from urlFlags fall back to config.offlineReady.
   */
  public static boolean isOptionEnabled(String optionFlag, NavState navState)
  {
    TileCacheConfig config = navState.tileCacheConfig();
    boolean defaultValue = config.offlineReady;
    if (optionFlag.isEmpty())
    {
      return defaultValue;
    }
    Map<String, Boolean> urlFlags = Collections.unmodifiableMap(config.urlFlags);
    if (urlFlags.containsKey(optionFlag))
    {
      return urlFlags.get(optionFlag);
    }
    return defaultValue;
  }

  /**
   * Checks, in order, the mask 2 bit on the own route step, the mask 4 bit on the previous
   * different one and the mask 2 bit on the next different one. A set bit with a null field yields
   * DEFAULT_INSTANCE, not null.
   */
  private static Destination getStepDetails(Origin step)
  {
    RouteStep routeStep = step.routeStep;

    if (routeStep == null)
    {
      return null;
    }

    if ((routeStep.details().bitField0 & 2) != 0)
    {
      Destination destination = routeStep.details().startDestination;
      return destination == null ? Destination.DEFAULT_INSTANCE : destination;
    }

    RouteStep previous = findPreviousLine(step);
    // With no previous step the search goes on to the next step.
    if (previous != null && (previous.details().bitField0 & 4) != 0)
    {
      Destination destination = previous.details().endDestination;
      return destination == null ? Destination.DEFAULT_INSTANCE : destination;
    }

    RouteStep next = findNextLine(step);
    if (next == null)
    {
      return null;
    }

    if ((next.details().bitField0 & 2) != 0)
    {
      Destination destination = next.details().startDestination;
      return destination == null ? Destination.DEFAULT_INSTANCE : destination;
    }

    return null;
  }
}

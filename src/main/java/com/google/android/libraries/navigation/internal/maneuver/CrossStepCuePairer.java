package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.SectionItem;
import com.google.android.libraries.navigation.internal.model.SectionItemType;
import com.google.android.libraries.navigation.internal.stepcue.LatLng2;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponent;
import com.google.android.libraries.navigation.internal.stepcue.StepCueListBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This implementation of a {@link TripPlanner} pairs each prefix of the first cue list with each
 * prefix of the second cue list, skipping first-line prefixes that consist only of badges.
 */
public final class CrossStepCuePairer implements TripPlanner {

  /** Returns every non-empty prefix of the given cue list, shortest first. */
  private static ImmutableList<LatLng2> collapseStepCues(LatLng2 cues) {
    dt_2 builder = ImmutableList.builder();
    List<StepCueComponent> elementsCopy = new ArrayList<>(cues.getComponents());
    StepCueListBuilder stepCueBuilder = LatLng2.builder()
        .setStyle(cues.getStyle())
        .setAlignment(cues.getAlignment())
        .setMaxLines(cues.getMaxLines())
        .setTextSize(cues.getTextSize());
    // Each pass builds the current components, then drops the last one. For components [A, B, C]
    // this yields [A, B, C], [A, B], [A], and the reverse returns [A], [A, B], [A, B, C]. An empty
    // list yields no prefixes.
    while (!elementsCopy.isEmpty()) {
        builder.a(stepCueBuilder.setComponents(ImmutableList.copyOf(elementsCopy)).build());
        elementsCopy.remove(elementsCopy.size() - 1);
    }
    return ((ImmutableList) builder.a()).reverse();
}

  /**
   * Unlike SimpleStepCuePairer, this takes the first line before the second. Every return below
   * reverses the collected pairs, so the pairs added last come out first.
   */
  @Override
  public final ImmutableList<RoutePair> planRoutePairs(LatLng2 title, LatLng2 instruction) {
    ImmutableList titleImmutableList = collapseStepCues(title);
    ImmutableList instructionImmutableList= collapseStepCues(instruction);
    LatLng2 emptyTest = LatLng2.builder().build();
      dt_2 builder = ImmutableList.builder();
      // With no first-line prefixes, the empty line is paired with each second-line prefix. After
      // the reverse, the longest second-line prefix comes first.
      if (titleImmutableList.isEmpty()) {
        Iterator i = instructionImmutableList.iterator();
        while (i.hasNext()) {
          builder.a(
                  new RoutePair(
                          emptyTest,
                          (LatLng2) i.next()
                  )
          );
        }
        return ((ImmutableList) builder.a()).reverse();
      }

      // Unless the first cue list is badge-only, pairs it with an empty second line.

      if (!isBadgeOnly(titleImmutableList, 0)) {
        // isBadgeOnly is never true for the last prefix, so a one-prefix first line always gets
        // this pair.
        builder.a(
                new RoutePair(
                        (LatLng2) titleImmutableList.get(0),
                        emptyTest
                )
        );
      }

      // If only one cue list builder, complete with the cross product with all the alternatives and
      // return.

      if (titleImmutableList.size() == 1) {
        Iterator i = instructionImmutableList.iterator();
        while (i.hasNext()) {
          builder.a(
                  new RoutePair(
                          (LatLng2) titleImmutableList.get(0),
                          (LatLng2) i.next()
                  )
          );
        }
        return ((ImmutableList) builder.a()).reverse();
      }

      // If there are multiple cue list builders and the second builder is not badge-only, pairs
      // the second builder with an empty second line and with the first alternative, if any.

      if ((titleImmutableList.size() >= 2) && !isBadgeOnly(titleImmutableList, 1)) {
        builder.a(
                new RoutePair(
                        (LatLng2) titleImmutableList.get(1),
                        emptyTest
                )
        );
        if (!instructionImmutableList.isEmpty()) {
          builder.a(
                  new RoutePair(
                          (LatLng2) titleImmutableList.get(1),
                          (LatLng2) instructionImmutableList.get(0)
                  )
          );
        }
      }

      // If there are only two cue list builders, there is no need to check for badge-only, complete
      // the cross product with the remaining alternatives.

      if (titleImmutableList.size() == 2) {
        // With exactly two prefixes, index 1 is the last one and never badge-only. Its pairing
        // with second-line prefix 0 was therefore already added above, so the loop starts at 1.
        for (int i = 1; i < instructionImmutableList.size(); ++i) {
          builder.a(
                  new RoutePair(
                          (LatLng2) titleImmutableList.get(1),
                          (LatLng2) instructionImmutableList.get(i)
                  )
          );
        }
        return ((ImmutableList) builder.a()).reverse();
      }

      // Handles the remaining pairs.

      for (int i = 2; i < titleImmutableList.size(); ++i) {
        // Badge-only prefixes are skipped. The last prefix, the full first line, is never skipped.
        if (!isBadgeOnly(titleImmutableList, i)) {
          if (instructionImmutableList.isEmpty() || ((ImmutableList) builder.a()).isEmpty()) {
            builder.a(
                    new RoutePair(
                            (LatLng2) titleImmutableList.get(i),
                            emptyTest
                    )
            );
          }
          Iterator i_copy = instructionImmutableList.iterator();
          while (i_copy.hasNext()) {
            builder.a(
                    new RoutePair(
                            (LatLng2) titleImmutableList.get(i),
                            (LatLng2) i_copy.next()
                    )
            );
          }
        }
      }
      return ((ImmutableList) builder.a()).reverse();
  }

  /**
   * Returns {@code true} if the cue list at {@code titleImmutableList.get(index)}, other than the
   * last one, consists only of badges, and {@code false} otherwise.
   */
  private static boolean isBadgeOnly(List<LatLng2> titleImmutableList, int index) {
    // The last entry, the complete cue list, and any index past it always count as not badge-only.
    // This keeps a first line made only of badges pairable.
    if (index >= titleImmutableList.size() - 1) {
        return false;
    }

    ImmutableList<StepCueComponent> elements = titleImmutableList.get(index).getComponents();
    Iterator i = elements.iterator();
    while (i.hasNext()) {
        // Only the first item of each component decides its type, so each component is expected to
        // hold at least one item.
        StepCueComponent element = (StepCueComponent) i.next();

        // Checks the type of the first item of each component.
        SectionItemType type = ((SectionItem) element.getItems().get(0)).getType();

        // Return false if reached any component whose type is neither ROAD_BADGE nor
        // EXIT_NUMBER.
        if ((type != SectionItemType.ROAD_BADGE) && (type != SectionItemType.EXIT_NUMBER)) {
            return false;
        }
    }
    // A cue list with no components also counts as badge-only.
    return true;
  }

  @Override
  public final ImmutableList planTrips(LatLng2 title, LatLng2 instruction) {
    return StepCueFlattener.collectStepCues(this, title, instruction);
  }
}

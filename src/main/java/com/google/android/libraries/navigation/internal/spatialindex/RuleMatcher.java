package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.collect.IteratorUtils;
import com.google.android.libraries.navigation.internal.collect.PeekingIterator;
import com.google.android.libraries.navigation.internal.collections.IntMap;
import com.google.android.libraries.navigation.internal.legend.AnimationConfig;
import com.google.android.libraries.navigation.internal.legend.AnimationKeyframe;
import com.google.android.libraries.navigation.internal.legend.AnimationSequence;
import com.google.android.libraries.navigation.internal.legend.TargetList;
import com.google.android.libraries.navigation.internal.legend.TargetMatchMode;
import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps, per tag, a stored list of keyframes from an AnimationSequence and tests keyframe lists
 * against a TargetList, either alone or merged with the stored list for a tag.
 */
public class RuleMatcher {
  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/rf/h");

  /**
   * Orders keyframes by delayMs, then repeatCount. Two keyframes with the same pair count as the
   * same entry in startsBefore, intersects and mergeSorted, whatever their other fields.
   */
  private static final Comparator<AnimationKeyframe> comparator = (e0, e1) ->
      ComparisonChain.INSTANCE.compare(e0.delayMs, e1.delayMs)
          .compare(e0.repeatCount, e1.repeatCount)
          .result();

  private final IntMap<List<AnimationKeyframe>> entries;

  public RuleMatcher(AnimationSequence changes) {
    if (changes.tags.size() != changes.keys.size()) {
      // Mismatched sizes: only the common prefix is used below.
      changes.tags.size();
      changes.keys.size();
    }

    // Only indices present in both tags and keys are read. For example, 5 tags and 3 keys give 3
    // entries.
    int entryCount = Math.min(changes.tags.size(), changes.keys.size());
    entries = new IntMap<>(entryCount);
    for (int i = 0; i < entryCount; i++) {
      int tag = changes.tags.getInt(i);
      int ruleSetIndex = changes.keys.getInt(i);
      if (ruleSetIndex < 0 || ruleSetIndex >= changes.groups.size()) {
        // Invalid rule set index; the entry is skipped.
        changes.groups.size();
        continue;
      }

      // Each stored list is later passed to mergeSorted, so it must already be in comparator
      // order.
      entries.put(tag, changes.groups.get(ruleSetIndex).durationMs);
    }
  }

  // No-op; the lists are assumed to be sorted.
  private static void checkSorted(List<AnimationKeyframe> entries) {}

  // Prerequisite: s0 and s1 are both sorted in ascending order.
  // Returns true if both lists are non-empty and every entry
  // in s1 also appears in s0.
  private static boolean startsBefore(
      List<AnimationKeyframe> s0, List<AnimationKeyframe> s1) {
    checkSorted(s0);
    checkSorted(s1);

    // An empty s1 gives false here, not the vacuous true that "every entry appears" would suggest.
    if (s0.isEmpty() || s1.isEmpty()) {
      return false;
    }

    PeekingIterator<AnimationKeyframe> it0 = IteratorUtils.peekingIterator(s0.iterator());
    PeekingIterator<AnimationKeyframe> it1 = IteratorUtils.peekingIterator(s1.iterator());

    while (it0.hasNext() && it1.hasNext()) {
      AnimationKeyframe next0 = it0.peek();
      AnimationKeyframe next1 = it1.peek();
      int cmp = comparator.compare(next0, next1);
      if (cmp == 0) {
        // next0 == next1, so advance.
        it0.next();
        it1.next();
        continue;
      }

      // Both lists are ascending, so once the head of s0 is past the head of s1, that s1 entry
      // cannot turn up later in s0.
      if (cmp >= 0) {
        // next0 > next1, no need to check further.
        return false;
      }

      it0.next();
    }

    // True only when every entry of s1 was consumed. For example, s0=[1,2,3] and s1=[2,3] give
    // true, while s1=[2,4] gives false.
    return !it1.hasNext();
  }

  // Prerequisite: s0 and s1 are both sorted in ascending order.
  // Returns true if s0 and s1 have at least one entry in common.
  private static boolean intersects(
      List<AnimationKeyframe> s0, List<AnimationKeyframe> s1) {
    checkSorted(s0);
    checkSorted(s1);

    if (s0.isEmpty() || s1.isEmpty()) {
      return false;
    }

    PeekingIterator<AnimationKeyframe> it0 = IteratorUtils.peekingIterator(s0.iterator());
    PeekingIterator<AnimationKeyframe> it1 = IteratorUtils.peekingIterator(s1.iterator());

    while (it0.hasNext() && it1.hasNext()) {
      AnimationKeyframe next0 = it0.peek();
      AnimationKeyframe next1 = it1.peek();
      int cmp = comparator.compare(next0, next1);
      if (cmp == 0) {
        // common entry found.
        return true;
      }

      if (cmp < 0) {
        // next0 < next1, but no intersection yet
        it0.next();
        continue;
      }

      // next0 > next1, but no intersection yet
      it1.next();
    }

    // no intersecting entries were found.
    return false;
  }

  // Prerequisite: s0 and s1 are both sorted in ascending order.
  // Merges both lists into one sorted list; entries present in both appear once.
  private static List<AnimationKeyframe> mergeSorted(
      List<AnimationKeyframe> s0, List<AnimationKeyframe> s1) {
    // Returns the other argument itself, not a new list, so callers must not modify the result.
    if (s0.isEmpty()) {
      return s1;
    }

    if (s1.isEmpty()) {
      return s0;
    }

    List<AnimationKeyframe> l = new ArrayList<>(s0.size() + s1.size());
    PeekingIterator<AnimationKeyframe> it0 = IteratorUtils.peekingIterator(s0.iterator());
    PeekingIterator<AnimationKeyframe> it1 = IteratorUtils.peekingIterator(s1.iterator());

    while (it0.hasNext() && it1.hasNext()) {
      AnimationKeyframe next0 = it0.peek();
      AnimationKeyframe next1 = it1.peek();
      int cmp = comparator.compare(next0, next1);
      if (cmp < 0) {
        // next0 < next1,  use next0.
        l.add(it0.next());
        continue;
      }

      if (cmp > 0) {
        // next0 > next1, use next1.
        l.add(it1.next());
        continue;
      }

      // next0 == next1, use next0
      l.add(it0.next());
      it1.next();
    }

    // The loop stops when either iterator runs out, so at most one of these appends anything.
    IteratorUtils.addAll(l, it0);
    IteratorUtils.addAll(l, it1);
    return l;
  }

  private static boolean matchesRule(List<AnimationKeyframe> origSeq, AnimationConfig rule) {
    TargetMatchMode matchMode = TargetMatchMode.forNumber(rule.easing);
    // An unknown easing value falls back to ANY here, whereas matchesRuleSet falls back to ALL for
    // an unknown match mode.
    switch (matchMode == null ? TargetMatchMode.TARGET_MATCHES_ANY : matchMode) {
      case TARGET_MATCHES_ANY:
        return intersects(origSeq, rule.keyframes);
      case TARGET_MATCHES_ALL:
        return startsBefore(origSeq, rule.keyframes);
      default:
        return false;
    }
  }

  /** Returns true if the given entries satisfy the rule set according to its match mode. */
  public static boolean matchesRuleSet(List<AnimationKeyframe> seq, TargetList ruleSet) {
    if (seq.isEmpty()) {
      // Cannot match any entries if none can appear.
      return false;
    }

    TargetMatchMode matchMode = TargetMatchMode.forNumber(ruleSet.matchMode);
    switch (matchMode == null ? TargetMatchMode.TARGET_MATCHES_ALL : matchMode) {
      case TARGET_MATCHES_ANY:
        for (AnimationConfig rule : ruleSet.targets) {
          if (matchesRule(seq, rule)) {
            return true;
          }
        }
        return false;
      case TARGET_MATCHES_ALL:
        // ALL with no targets fails rather than matching vacuously.
        if (ruleSet.targets.isEmpty()) {
          return false;
        }

        for (AnimationConfig rule : ruleSet.targets) {
          if (!matchesRule(seq, rule)) {
            return false;
          }
        }
        return true;
      default:
        // We skip invalid matchers.
        return false;
    }
  }

  /**
   * Stored entries for the tag count as present alongside the given timings. For example, stored
   * [1,2] plus timings [2,3] are matched as [1,2,3].
   */
  public final boolean matchesTile(
      int tag, List<AnimationKeyframe> timings, TargetList ruleSet) {
    List<AnimationKeyframe> tileEntries = entries.get(tag);
    if (tileEntries == null) {
      // no stored entries for this tag, so match the given timings alone.
      if (timings.isEmpty()) {
        // an empty list cannot match.
        return false;
      }

      return matchesRuleSet(timings, ruleSet);
    }
    // match the stored entries merged with the given timings.
    return matchesRuleSet(mergeSorted(tileEntries, timings), ruleSet);
  }
}

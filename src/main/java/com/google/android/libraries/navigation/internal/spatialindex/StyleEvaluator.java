package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.ListFactory;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.legend.PinTransforms;
import com.google.android.libraries.navigation.internal.intcollections.StyleListener;
import com.google.android.libraries.navigation.internal.longcollections.LongToLongHashMap;
import com.google.android.libraries.navigation.internal.longcollections.LongToLongLookup;
import com.google.android.libraries.navigation.internal.longcollections.LongToLongMap;
import com.google.android.libraries.navigation.internal.longcollections.LongToLongMaps;
import com.google.android.libraries.navigation.internal.style.ProtoParseException;
import com.google.android.libraries.navigation.internal.stylerules.TransformTable;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.List;

/**
 * Map style transform.
 *
 * <p>A collection of transforms that remap style ids. Each transform is read lazily from its
 * table the first time it is needed.
 */
public class StyleEvaluator {

  private static final Logger2 LOGGER = Logger2.forClassName("com/google/android/libraries/navigation/internal/rf/bu");
  private final TransformTable source;
  private final List<LazyTransform> transforms;

  /**
   * One lazy transform per table key, kept in table order. transformStyleId applies them in this
   * order, so a later transform sees the id an earlier one produced.
   */
  public StyleEvaluator(TransformTable source) {
    this.source = source;
    this.transforms = ListFactory.withCapacity(source.keys.size);

    for (int i = 0; i < source.keys.size; ++i) {
      this.transforms.add(LazyTransform.create((int) source.keyAt(i), i));
    }
  }

  /**
   * Returns null when the two lists differ in length. This leaves the transform unset, so it never
   * changes an id.
   */
  private static LongToLongMap buildSegmentMap(PinTransforms.TransformRule transformRule) {
    if (transformRule.transforms.size() != transformRule.transformsCopy.size()) {
      return null;
    }

    LongToLongHashMap builder = new LongToLongHashMap(transformRule.transforms.size());
    // -1 means "no mapping". transformStyleId keeps the old id on -1, so a mapped output of -1
    // behaves the same as a miss.
    builder.setDefaultValue(-1L);

    // Both lists hold deltas; the running sums form the key/value pairs.
    long input = 0;
    long output = 0;
    // Example: input deltas 3,2 and output deltas 10,-4 give the pairs 3→10 and 5→6.
    for (int i = 0; i < transformRule.transforms.size(); ++i) {
      input += transformRule.transforms.valueAt(i);
      output += transformRule.transformsCopy.valueAt(i);
      // If a running input sum repeats, the first output for it wins.
      if (builder.containsKey(input)) continue;
      builder.put(input, output);
    }

    return LongToLongMaps.unmodifiable(builder);
  }

  /**
   * Returns the transformed StyleId based on the current transformation context.
   *
   * @param styleId The StyleId that should be transformed.
   * @param styleProperties The style properties to query.
   */
  public final long transformStyleId(long styleId, StyleListener styleProperties) {
    // An empty property set returns the id unchanged and opens no trace section.
    if (styleProperties.isEmpty()) {
      return styleId;
    }
    try (TraceScope traceScope =
        Tracing.beginSection(
            "StyleTransforms.getTransformedStyleId")) {
      for (int i = 0, size = transforms.size(); i < size; ++i) {
        LazyTransform transform = transforms.get(i);
        if (styleProperties.contains(transform.index)) {
          // resolve checks the pending index again under its own lock, so a repeated call does
          // nothing.
          if (transform.isPending()) {
            transform.resolve(source);
          }
          LongToLongLookup mapping = transform.transform;
          if (mapping != null) {
            long result = mapping.get(styleId);
            // -1 is the map's default, returned for ids the rule does not cover.
            if (result != -1) {
              styleId = result;
            }
          }
        }
      }
    }
    return styleId;
  }

  /** Individual style transform, read from the table on first use. */
  static class LazyTransform {
    public final int index;
    /** Null until resolved, or when the rule could not be read. */
    public LongToLongMap transform;
    /** Index of the rule in the table, or -1 once resolved. */
    private volatile int pendingSourceIndex;

    private LazyTransform(int index, LongToLongMap transform, int pendingSourceIndex) {
      this.index = index;
      this.transform = transform;
      this.pendingSourceIndex = pendingSourceIndex;
    }

    public static LazyTransform create(int index, int pendingSourceIndex) {
      return new LazyTransform(index, null, pendingSourceIndex);
    }

    public synchronized void resolve(TransformTable source) {
      if (this.pendingSourceIndex >= 0) {
        try {
          transform = buildSegmentMap(source.ruleAt(this.pendingSourceIndex));
        } catch (ProtoParseException e) {
          // An unreadable rule leaves the transform unset.
        }
        // The rule is marked resolved even when parsing failed. A bad rule is therefore read once
        // and stays null.
        this.pendingSourceIndex = -1;
      }
    }

    final boolean isPending() {
      return this.pendingSourceIndex != -1;
    }
  }
}

/*
 * Collects (state set, color) pairs and turns them into one ColorSource that resolves every
 * entry's color again on each call, giving a StateListDrawable, a ColorStateList or a single
 * color. Entries keep insertion order.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.google.android.libraries.navigation.internal.aak.ar_2;

import java.util.ArrayList;
import java.util.List;

/** Builder of a {@link ColorSource} whose color depends on the view state. */
public final class ColorStateBuilder {
  private final List<ar_2<int[], ColorSource>> entries = new ArrayList<>(3);

  /**
   * Adds the given color for the given state set.
   */
  public ColorStateBuilder addState(ColorSource drawable, int... state) {
    // Order matters: StateListDrawable and ColorStateList take the first matching state set, so an
    // empty state set, which matches any state, belongs last.
    entries.add(ar_2.a(state, drawable));
    return this;
  }

  /** Returns the constructed dynamic StateListDrawable. */
  public ColorSource build() {
    // Snapshots the entries into parallel arrays, so addState calls after build do not change the
    // returned source.
    final int[][] stateSets = new int[entries.size()][];
    final ColorSource[] values = new ColorSource[entries.size()];
    for (int i = 0, n = entries.size(); i < n; i++) {
      ar_2<int[], ColorSource> entry = entries.get(i);
      stateSets[i] = entry.a;
      values[i] = entry.b;
    }
    // Computed here because the only key argument passed to the superclass is a DatePickerSpec,
    // which is neither Dynamic nor DynamicState.
    final boolean dynamic = DynamicValues.anyDynamic((Object[]) values);
    DatePickerSpec key = new DatePickerSpec(stateSets, values);
    return new ColorSource(new Object[] {key}) {
      @Override
      public Drawable resolveDrawable(Context c) {
        StateListDrawable stateList = new StateListDrawable();
        for (int i = 0; i < stateSets.length; i++) {
          int color = values[i].resolveColor(c);
          stateList.addState(stateSets[i], new ColorDrawable(color));
        }
        return stateList;
      }

      @Override
      public ColorStateList resolveColorStateList(Context c) {
        final int lengthToUse = values.length;
        final int[] colors = new int[lengthToUse];

        for (int i = 0; i < lengthToUse; i++) {
          colors[i] = values[i].resolveColor(c);
        }

        return new ColorStateList(stateSets, colors);
      }

      @Override
      public boolean isDynamic() {
        return dynamic || super.isDynamic();
      }

      @Override
      public int resolveColor(Context c) {
        // Builds a whole ColorStateList on each call just to read its default color.
        return resolveColorStateList(c).getDefaultColor();
      }
    };
  }
}

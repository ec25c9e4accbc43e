package com.google.android.libraries.navigation.internal.listitem;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.viewmodel.ItemInfo2;

// Maps a column index to a letter (A-Z, clamped to Z).
final class ColumnLabel implements ContextFieldReaderBase<ItemInfo2, String> {
  @Override
  public final String get(ItemInfo2 item, Context context) {
    // The context is unused; the label depends only on the item's index.
    return columnLetter(item);
  }

  // Returns "A" for column 0, "B" for column 1, etc. Columns beyond Z all
  // return "Z".
  private static String columnLetter(ItemInfo2 item) {
    // Index 0 gives 'A' and 25 gives 'Z'; any larger index is capped at 25, so e.g. index 30 also
    // yields "Z". A negative index is not clamped.
    return Character.toString((char) ('A' + Math.min(item.getIndex(), 25)));
  }
}

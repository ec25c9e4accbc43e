package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.List;

/**
 * Collapsible/expandable card holding a list of {@link ItemState}s.
 */
public interface ItemInfo2 extends ChipItem {

  /**
   * ExpandableCardImpl returns the value given at construction, independent of the size of
   * getItems().
   */
  int getCount();

  /** Toggles between the expanded and the collapsed state. */
  ChipItem.State getState();

  Boolean isExpanded();

  /** Returns the label for the expand control. */
  CharSequence getExpandLabel();

  /** Returns the label for the collapse control. */
  CharSequence getCollapseLabel();

  /** Returns the item states of the cards in this card. */
  List<ItemState> getItems();
}

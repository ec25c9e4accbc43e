package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.List;

/**
 * Card grouping several {@link ItemInfo2} cards.
 */
public interface CardGroup extends ChipItem {

  /** Returns the cards in this group. */
  List<? extends ItemInfo2> getCards();
}

/*
 * Implements ItemInfo2 as a card that starts collapsed and keeps a label, a fixed count and a
 * replaceable list of item states. getState flips the expanded flag, and update swaps the label
 * and items. Both then invalidate the view through the listener given to setListener.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewBindings2;
import com.google.android.libraries.navigation.internal.cards.ItemInfo2;
import com.google.android.libraries.navigation.internal.cards.ItemState;
import com.google.android.libraries.navigation.internal.res.NavStrings;

import java.util.List;

/**
 * Collapsible/expandable card that holds a list of item cards.
 */
public class ExpandableCardImpl implements ItemInfo2 {

  public ExpandableCardImpl(Context context, CharSequence expandLabel, int state, boolean highlighted,
      List<ItemState> items, int state2) {
    this.context = context;
    this.text = expandLabel;

    this.items = items;
    // The count comes from the constructor's third argument and never changes afterwards.
    this.count = state;
    this.expanded = false;
  }

  @Override
  public int getCount() {
    return this.count;
  }


  @Override
  public ChipItem.State getState() {
    // Each call flips the flag, so two calls restore the earlier state; the returned State is
    // always DEFAULT.
    this.expanded = !expanded;
    notifyChanged();
    return ChipItem.State.DEFAULT;
  }


  public void setListener(ChipItem listenerSource) {
    this.pendingListener = listenerSource;
  }

  @Override
  public Boolean isExpanded() {
    return this.expanded;
  }

  @Override
  public CharSequence getExpandLabel() {

    // The stored label fills the format argument of the resource string, so after update the next
    // call shows the new label.
    return context.getString(NavStrings.EXPAND_LABEL, text);
  }

  @Override
  public CharSequence getCollapseLabel() {
    return context.getString(NavStrings.COLLAPSE_LABEL, text);
  }

  @Override
  public List<ItemState> getItems() {
    return this.items;
  }

  private final void notifyChanged() {
    ChipItem itemValue = this.pendingListener;
    // Until setListener is called, changes are stored but no view is invalidated.
    if (itemValue != null) {
      ViewBindings2.invalidate(itemValue);
    }

  }


  public void update(CharSequence expandedLabel, List<ItemState> items) {
    this.text = expandedLabel;
    this.items = items;
    notifyChanged();
  }

  private final Context context;
  private CharSequence text;
  private List<ItemState> items;

  private final int count;
  private boolean expanded;
  private ChipItem pendingListener;
}

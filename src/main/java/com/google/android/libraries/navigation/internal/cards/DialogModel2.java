package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;

import java.util.List;

/**
 * Card with a state and a list of {@link ImageSourceData} buttons.
 */
public interface DialogModel2 extends ChipItem {

  ChipItem.State getSectionState();

  /**
   * Each button carries an icon, a label and a description.
   */
  List<ImageSourceData> getButtons();
}

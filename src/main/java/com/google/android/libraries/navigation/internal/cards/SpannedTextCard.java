/*
 * Declares a card whose main text and sub text are Spanned values, each with a setter, plus a
 * ChargingCue style setter; Marker is an empty nested interface.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.text.Spanned;

import com.google.android.libraries.navigation.internal.guidance2.ChargingCue;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;

/**
 * Card with a main text and a sub text.
 */
public interface SpannedTextCard extends ChipItem {

  Spanned getText();

  void setText(Spanned text);

  void setStyle(ChargingCue style);

  Spanned getSubText();

  void setSubText(Spanned subText);

  public interface Marker {}
}

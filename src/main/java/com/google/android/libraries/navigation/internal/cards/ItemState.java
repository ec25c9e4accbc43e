/*
 * Declares the contents of one card entry: text fields, an image, highlight and selection flags,
 * visibility, clickability, metadata and a list of action buttons. It extends ClickAction rather
 * than ChipItem, and ItemInfo2.getItems returns lists of these.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.cardinfo.CardMetadata;
import com.google.android.libraries.navigation.internal.labels5.ClickAction;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.base.Optional;

import java.util.List;

/**
 * Card contents, to be displayed on a card view.
 */
public interface ItemState extends ClickAction {

  ChipAccessibilityInfo buildStep(Optional<SerializableIdentifiable> position);

  CardMetadata getMetadata();

  ChipAccessibilityInfo getTrafficStep();

  /** Returns the type of state for this card */
  ChipItem.State getStateType();

  ChipIcon getImage();

  Boolean isHighlighted();

  Boolean isSelected2();

  /**
   * These are CharSequence, so styled text such as Spanned fits as well as a plain String.
   */
  CharSequence getTitle();
  CharSequence getSubtitle();
  CharSequence getDescription();

  CharSequence getLabel();

  CharSequence getHint();

  CharSequence getDetail();

  /**
   * Each action carries an icon, a label and a description.
   */
  List<ImageSourceData> getActions();

  boolean isVisible();

  boolean isClickable();
}

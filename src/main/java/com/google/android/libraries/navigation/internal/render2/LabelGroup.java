package com.google.android.libraries.navigation.internal.render2;

import java.util.Collection;

public interface LabelGroup {
  /** Returns the labels in this group. */
  Collection<Label> getLabels();

  int size();
}

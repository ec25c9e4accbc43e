/*
 * Wraps one StyleBuilder, which GuidedNavViewModel passes to its StepListModel when it builds the
 * step descriptions.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.time.SpannableFormatter;

/**
 * A holder class for a {@code StyleBuilder}.
 */
public final class LabelHolder {
  public final SpannableFormatter.StyleBuilder labelSpec;

  public LabelHolder(SpannableFormatter.StyleBuilder labelSpec) {
    this.labelSpec = labelSpec;
  }
}

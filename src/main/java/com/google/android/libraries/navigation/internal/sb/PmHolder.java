/*
 * Holder built from a Tag2 value that only same-package code can construct.
 */
package com.google.android.libraries.navigation.internal.sb;

import com.google.android.libraries.navigation.internal.marker4.Tag2;

public final class PmHolder {
  PmHolder(Tag2 pmConfig) {
  }
}

/*
 * Holder built from an AbConfig that only same-package code can construct.
 */
package com.google.android.libraries.navigation.internal.sa;

import com.google.android.libraries.navigation.internal.pi.AbConfig;

public final class AbHolder {
  AbHolder(AbConfig abConfig) {
  }
}

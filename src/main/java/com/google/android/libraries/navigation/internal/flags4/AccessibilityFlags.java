/*
 * Gives callers a static read of the zoom flag: isZoomFlagEnabled calls a() on the shared
 * INSTANCE, which returns getFlags(), that is flagsSupplier.a(), and casts the result to
 * ZoomFlagValues before querying it.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;

public final class AccessibilityFlags implements cc_2 {
  private static AccessibilityFlags INSTANCE = new AccessibilityFlags();
  private final cc_2<ZoomFlagValues> flagsSupplier = cf_2.a(new MarkerAccessibilityFlags());

  public static boolean isZoomFlagEnabled() {
  	return ((ZoomFlagValues) INSTANCE.a()).isZoomFlagEnabled();
  }

  private final ZoomFlagValues getFlags() {
  	return flagsSupplier.a();
  }

	@Override
	public final Object a() {
		return getFlags();
	}
}

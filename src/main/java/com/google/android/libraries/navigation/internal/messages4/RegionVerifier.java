/*
 * Accepts a number only when DensityUtils.forNumber maps it to a non-null value. One shared
 * instance is exposed.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class RegionVerifier implements EnumVerifier {
	public static final EnumVerifier INSTANCE = new RegionVerifier();

	private RegionVerifier() {
	}

	@Override
	public final boolean isValid(final int number) {
		return DensityUtils.forNumber(number) != null;
	}
}

/*
 * Answers whether an int is a known MetricsHistogram number by asking MetricsHistogram.forNumber;
 * one shared instance serves every caller.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class HistogramVerifier implements EnumVerifier {
	// singleton
	public static final EnumVerifier INSTANCE = new HistogramVerifier();
	
	// private constructor
	private HistogramVerifier() {}
	
	@Override
	public final boolean isInRange(int number) {
		// True only for 0 and 1; 2 or -1 give false.
		return MetricsHistogram.forNumber(number) != null;
	}
}

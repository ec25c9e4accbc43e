/*
 * Builds the DecayingSketch for sampling counts from the given Random.
 */
package com.google.android.libraries.navigation.internal.sampling;

import java.util.Random;

class RateLimiterFactory {

	static DecayingSketch createBucket(Random random) {
		return new DecayingSketch(random, 14400000L, 8);
	}
}

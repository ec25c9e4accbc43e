package com.google.android.libraries.navigation.internal.overlay5;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.base.Function;

/** Scores a rectangle by how close its aspect ratio is to a target ratio; 1 is an exact match. */
final class AspectRatioFunction implements Function {
	private final Double computeRatioScore(Rect rect) {
		double ratio = (double) rect.width() / (double) rect.height();
		// Smaller ratio over larger, so the score is in (0, 1]; with target 2.0, rects of ratio
		// 1.0 and 4.0 both score 0.5.
		double score = this.targetRatio <= ratio ? this.targetRatio / ratio : ratio / this.targetRatio;
		return score;
	}

	@Override
	public final Object apply(Object obj) {
		// Any argument that is not a Rect throws ClassCastException.
		return this.computeRatioScore((Rect) obj);
	}

	AspectRatioFunction(double d) {
		this.targetRatio = d;
	}

	private final double targetRatio;
}

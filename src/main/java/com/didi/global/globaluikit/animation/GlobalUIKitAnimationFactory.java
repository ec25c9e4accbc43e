package com.didi.global.globaluikit.animation;

/**
 * The UI kit's animation curves; {@link app.ui.animation.AnimationFactory} turns each type into
 * its interpolator.
 */
public final class GlobalUIKitAnimationFactory {

    public enum InterpolatorType {
        EASY_OUT, EASY_IN, CUBIC_OUT, CUBIC_IN, CUBIC_BOTH
    }

    private GlobalUIKitAnimationFactory() {
    }
}

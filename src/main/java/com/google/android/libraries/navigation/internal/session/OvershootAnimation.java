/*
 * Runs a marker's fade-in as a scale animation driven by repeated nextUpdate calls. Each call
 * measures the time elapsed since the first call, maps it through an overshoot curve between the
 * start and end values, and returns an update carrying that scale. Once the duration has passed,
 * it applies the end scale straight to the overlay and ends the animation there.
 */
package com.google.android.libraries.navigation.internal.session;

import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.renderer.AnimationProto;
import com.google.android.libraries.navigation.internal.renderer.AnimationStep;
import com.google.android.libraries.navigation.internal.renderer.OverlayHandle;

final class OvershootAnimation implements AnimationStep {
    private final long duration;
    private final float startValue;
    private final float endValue;
    private final OvershootInterpolator interpolator;
    /**
     * -1 means not started. The clock starts on the first nextUpdate, not at construction, so any
     * delay before the first frame does not shorten the animation.
     */
    private long startTime = -1;

    // Duration and range are fixed; the arguments are not used.
    OvershootAnimation(int durationMillis, float startValue, float endValue) {
        this.duration = 300L;
        this.startValue = 0.0f;
        this.endValue = 1.0f;
        this.interpolator = new OvershootInterpolator();
    }

    @Override
    public final AnimationProto.AnimationUpdate nextUpdate(OverlayHandle overlay) {
        if (this.startTime == -1) {
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
        }
        // Example: 150 ms after the first call, fraction is 150 / 300 = 0.5. The overshoot
        // interpolator can return values above 1 near the end, so the scale can briefly exceed
        // endValue.
        float fraction = ((AnimationUtils.currentAnimationTimeMillis() - this.startTime) * 1.0f) / ((float) this.duration);
        ProtoMessage.Builder update = (AnimationProto.AnimationUpdate.Builder) AnimationProto.AnimationUpdate.DEFAULT_INSTANCE.createBuilder();
        // Past the end, the exact end scale is pushed and the animation is stopped, so the overlay
        // settles at endValue instead of the last interpolated value.
        if (fraction > 1.0f) {
            float f = this.endValue;
            if (!update.instance.isMutable()) {
                update.copyOnWrite();
            }
            AnimationProto.AnimationUpdate animationUpdate = (AnimationProto.AnimationUpdate) update.instance;
            animationUpdate.bitField0_ |= 2;
            animationUpdate.scale = f;
            overlay.applyUpdate((AnimationProto.AnimationUpdate) update.build());
            overlay.endAnimation();
        } else {
            float newValue = this.startValue + this.interpolator.getInterpolation(fraction) * (this.endValue - this.startValue);
            if (!update.instance.isMutable()) {
                update.copyOnWrite();
            }
            AnimationProto.AnimationUpdate animationUpdate2 = (AnimationProto.AnimationUpdate) update.instance;
            animationUpdate2.bitField0_ |= 2;
            animationUpdate2.scale = newValue;
        }
        return (AnimationProto.AnimationUpdate) update.build();
    }
}

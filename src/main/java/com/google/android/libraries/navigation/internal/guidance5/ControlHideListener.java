/*
 * Finishes the slide-out that MapControlsController.addCustomControl starts when it is given a
 * null view. At the end of the animation it empties the container. For the secondary header
 * position it also marks that header as no longer shown.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.animation.Animator;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.CustomControlPosition;

final class ControlHideListener extends MapControlsController.EmptyAnimatorListener {
    private final ViewGroup container;

    private final CustomControlPosition position;

    private final MapControlsController controller;

    ControlHideListener(MapControlsController controller, ViewGroup container, CustomControlPosition position) {
        super();
        this.controller = controller;
        this.container = container;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.container.removeAllViews();
        // Resetting the translation to 0 lets a later slide-in start from the container's own
        // resting position. overlayState is read when the animation ends, not when the listener is
        // built, and it is skipped if it is still null.
        this.container.setTranslationY(0);
        if (this.position == CustomControlPosition.SECONDARY_HEADER) {
            ControlState state = this.controller.overlayState;
            if (state != null) {
                state.setSecondaryHeaderShown(Boolean.FALSE);
            }
        }
    }
}

package com.didi.map.sdk.trafficreport.feedback;

import android.animation.Animator;

/**
 * Told when a traffic feedback dialog that a submit opened is shown (with its fade-in) and
 * dismissed.
 */
public interface PickUpTipsHandler {
    void onDialogShown(Animator inAnimator);

    void onDialogDismissed();
}

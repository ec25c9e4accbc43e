package com.didi.map.sdk.trafficreport.feedback;

/**
 * Told when a traffic feedback dialog that a submit opened is dismissed.
 */
public interface PickUpTipsHandler {
    void onDialogDismissed();
}

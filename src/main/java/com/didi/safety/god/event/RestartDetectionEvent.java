/*
 * Field-less event posted by the error and upload-failure cards to restart detection.
 */
package com.didi.safety.god.event;

import androidx.annotation.Keep;

@Keep
public class RestartDetectionEvent {

    public RestartDetectionEvent() {
    }
}

/*
 * Field-less event posted by the detection error card when its localAlbum flag is true.
 */
package com.didi.safety.god.event;

import androidx.annotation.Keep;

@Keep
public class RestartFromBeginningEvent {

    public RestartFromBeginningEvent() {
    }
}

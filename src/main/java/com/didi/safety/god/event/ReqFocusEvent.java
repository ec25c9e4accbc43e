/*
 * Field-less event; the fact of posting it is its whole message.
 */
package com.didi.safety.god.event;

import androidx.annotation.Keep;

@Keep
public class ReqFocusEvent {

    public ReqFocusEvent() {
    }
}

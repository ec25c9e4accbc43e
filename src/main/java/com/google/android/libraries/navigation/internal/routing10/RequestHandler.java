/*
 * Contract for turning a prompt event into a ProtoMessage, with a flag that selects streaming
 * behaviour; RequestDispatcher implements it.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

public interface RequestHandler {
    public ProtoMessage dispatch(PromptBase event, ProtoMessage.Kind actionKind, boolean isStreaming);
}

/*
 * Two-argument dispatch contract without a streaming flag; FallbackRequestDispatcher implements
 * it.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

public interface RequestRouter {
    public ProtoMessage dispatch(PromptBase event, ProtoMessage.Kind actionKind);
}

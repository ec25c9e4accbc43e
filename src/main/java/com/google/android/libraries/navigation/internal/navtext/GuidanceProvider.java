/*
 * A ChipItem that also exposes its current ProtoMessage guidance; GuidedNavViewModel returns null
 * there when it has no prompt.
 */
package com.google.android.libraries.navigation.internal.navtext;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.guidance.ProtoMessage;

public interface GuidanceProvider extends ChipItem {
    /** Return current Guidance. */
    ProtoMessage getGuidance();
}

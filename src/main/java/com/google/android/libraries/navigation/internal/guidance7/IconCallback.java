/*
 * Receives the second icon for a PairedIconLoader and stores it in iconB, then calls publish,
 * which reports the combined icon only if iconA is already set.
 */
package com.google.android.libraries.navigation.internal.guidance7;

import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;

final class IconCallback implements IconRenderer.ResultCallback {

    @Override
    public final void onTileReady(ChipIcon imageB) {
      loader.iconB = imageB;
      loader.publish();
    }

    IconCallback(PairedIconLoader loader) {
      this.loader = loader;
    }

    private final PairedIconLoader loader;
}

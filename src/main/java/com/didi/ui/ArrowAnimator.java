package com.didi.ui;

import android.view.View;

/**
 * Turns an item's arrow: down when its content is open, back to its own direction when closed.
 */
final class ArrowAnimator {
    private static final long DURATION_MS = 200;

    private ArrowAnimator() {
    }

    static void expand(View arrow) {
        arrow.animate().rotation(90f).setDuration(DURATION_MS).start();
    }

    static void collapse(View arrow) {
        arrow.animate().rotation(0f).setDuration(DURATION_MS).start();
    }
}

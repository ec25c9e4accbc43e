package com.didiglobal.driver.core.support.util.hook;

import android.content.BroadcastReceiver;

/**
 * Finishes the pending result of an asynchronous broadcast.
 */
final class ToastManager {

    private ToastManager() {
    }

    static void finish(BroadcastReceiver.PendingResult pendingResult) {
        pendingResult.finish();
    }
}

package com.didi.drouter.router;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Told the result of a started request, once: when the target has opened, the handler has finished
 * (or released a held request), or the request found no route or was stopped.
 */
public interface RouterCallback {
    void onResult(@NonNull Result result);

    /**
     * For activity routes whose caller wants the started activity's result: the activity is started
     * for a result and onActivityResult gets it.
     */
    abstract class ActivityCallback implements RouterCallback {
        @Override
        public void onResult(@NonNull Result result) {
        }

        public abstract void onActivityResult(int resultCode, Intent data);
    }
}

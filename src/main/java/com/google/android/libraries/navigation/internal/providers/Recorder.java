/*
 * Single-method contract through which the registry passes each event to its recorder.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.batch.PickUpTipsHandler;

/** Receives recorded events. */
interface Recorder {
    void record(PickUpTipsHandler event);
}

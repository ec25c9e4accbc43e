/*
 * Single-method callback that receives a WorkerControl when invoked.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

interface UpdateListener {
    void onUpdate(WorkerControl workerControl);
}

/*
 * Receives an operation code and a seconds count when a countdown card acts.
 */
package com.didiglobal.driverfloatingwindows.customview;

public interface CountDownCallback {
    void onAction(int operationType, int elapsedTime);
}

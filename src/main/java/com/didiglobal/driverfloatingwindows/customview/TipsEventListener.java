/*
 * Listener for card actions with a seconds count, and for button presses.
 */
package com.didiglobal.driverfloatingwindows.customview;

public interface TipsEventListener {

    void onAction(int operationType, int elapsedTime);

    void onButtonClick(BTN_OPER_TYPE operationType);
}

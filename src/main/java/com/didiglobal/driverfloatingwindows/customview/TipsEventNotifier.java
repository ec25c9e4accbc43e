/*
 * Both notify methods have empty bodies, so calling them never reaches the given listener.
 */
package com.didiglobal.driverfloatingwindows.customview;

public final class TipsEventNotifier {
    public static void notifyButtonClick(TipsEventListener eventListener, BTN_OPER_TYPE actionType) {
    }

    public static void notifyAction(TipsEventListener eventListener, int actionType, int interval) {
    }
}

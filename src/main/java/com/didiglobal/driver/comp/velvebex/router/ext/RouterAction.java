/*
 * Pairs each router action with an integer code; UNKOWN carries -1.
 */
package com.didiglobal.driver.comp.velvebex.router.ext;

public enum RouterAction {
    TRIP_MONITOR(2),
    SHARE_MENU(3),
    CALL_POLICE(4),
    TRIP_RECORDING(5),
    CONTACT_PAGE(6),
    DASHCAM(7),
    CALL(8),
    UNKOWN(-1);

    private int code;

    RouterAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * The code lives on the shared enum constant, so a change here is seen by every user of that
     * constant.
     */
    public final void setCode(int code) {
        this.code = code;
    }
}

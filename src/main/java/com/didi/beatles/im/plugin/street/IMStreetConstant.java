/*
 * Integer action ids for the street plugin; the extension action item registers under the
 * get-space id.
 */
package com.didi.beatles.im.plugin.street;

public final class IMStreetConstant {
    private IMStreetConstant(){

    }

    public static final int IM_ACTION_GET_STREET_SPACE = 7;
    public static final int IM_ACTION_SEND_STREET_SPACE = 8;
}

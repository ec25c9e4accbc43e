/*
 * Stand-in for the map SDK's map label languages (the renderer is not rebuilt): the one the app
 * sets, traditional Chinese.
 */
package com.didi.common.map.constant;

public final class DiDiMapLanguage {
    public static final int LAN_CHINESE_FON = 1;

    private DiDiMapLanguage() {
    }
}

/*
 * Stand-in for the navigation engine's swig constants NaviBusinessBridge (the native library is
 * not shipped): the pass-point mode that passes points by itself, and the full and light guidance
 * models that the engine is switched between. Plain distinct values here.
 */
package com.fenrano.navigation.jni.swig;

public final class NaviBusinessBridge {

    private NaviBusinessBridge() {
    }

    public static int getAUTO_PASS_NAVI_MODE() {
        return 1;
    }

    public static int getNAVI_MODEL_FULL() {
        return 0;
    }

    public static int getNAVI_MODEL_LIGHT() {
        return 1;
    }
}

/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the camera switches a collection reads (c: Camera2, d: the whole car face, e: the camera experiment). */
package com.didi.safety.onesdk.business;

public final class a_2 {
    private static boolean camera2;
    private static boolean carFaceComplete;
    private static boolean cameraToggle;

    private a_2() {
    }

    public static void c(boolean enabled) {
        camera2 = enabled;
    }

    public static void d(boolean enabled) {
        carFaceComplete = enabled;
    }

    public static void e(boolean enabled) {
        cameraToggle = enabled;
    }
}

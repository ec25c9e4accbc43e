/* Stand-in for the face model pack of the face collection SDK (not served by any registry): no model pack is installed on this host. */
package com.didichuxing.security.diface;

public class DiFaceModel {
    public static boolean hasLocalModel() {
        return false;
    }
}

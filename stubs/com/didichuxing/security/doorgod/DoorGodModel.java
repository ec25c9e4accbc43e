/* Stand-in for the document (DoorGod) model pack of the OCR collection SDK (not served by any registry): no model pack is installed on this host. */
package com.didichuxing.security.doorgod;

public class DoorGodModel {
    public static boolean hasLocalModel() {
        return false;
    }
}

/*
 * Keeps one process-wide trip-state code in a static field. updateFromOrderStatus reads the car
 * type from OrderFacade and maps it to a code. getState returns whatever updateFromOrderStatus or
 * setState last wrote, or 1000 before any write.
 */
package com.didiglobal.driver.meter;

import app.driver.proxy.OrderFacade;

import meterlog.Logger2;

public class AppTripStateCache {
    private static int state = 1000;

    public static void updateFromOrderStatus() {
        // Types 1 and 1024 both map to 1001, type 2 maps to 1002 and type 4 maps to 1003. Any
        // other value, including 0, falls through to -1000. Every branch also writes a verbose log
        // line naming the chosen state.
        switch (OrderFacade.getInstance().getCarType()) {
            case 1: {
                setState(1001);
                Logger2.logVerbose("MLib_AppTripStateCache", "update AppTripState = YING_CHE by ORDER_STATUS_GETP");
                break;
            }
            case 2: {
                setState(1002);
                Logger2.logVerbose("MLib_AppTripStateCache", "update AppTripState = WAIT by ORDER_STATUS_WAITP");
                break;
            }
            case 4: {
                setState(1003);
                Logger2.logVerbose("MLib_AppTripStateCache", "update AppTripState = SHI_CHE by ORDER_STATUS_SENDP");
                break;
            }
            case 1024: {
                setState(1001);
                Logger2.logVerbose("MLib_AppTripStateCache", "update AppTripState = YING_CHE by ORDER_STATUS_APPOINTMENTGETP");
                break;
            }
            default: {
                setState(-1000);
                Logger2.logVerbose("MLib_AppTripStateCache", "update AppTripState = ORDER_STATUS_UNKNOWN by other");
                break;
            }
        }

    }

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        AppTripStateCache.state = state;
    }


}

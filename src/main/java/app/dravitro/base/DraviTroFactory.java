/*
 * Each create call builds a new DefaultYawHandler and returns it typed only as a HawaiiYawHandler.
 */
package app.dravitro.base;

import yaw.DefaultYawHandler;
import yaw.HawaiiYawHandler;

public class DraviTroFactory {

    public static HawaiiYawHandler create() {
        return new DefaultYawHandler();
    }
}

package com.didiglobal.driver.core.gsui.main;

/**
 * The start-up of the bus product (app_type "bus"), run by the splash. Nothing else in the program
 * tells what the bus product sets up at that point, so init sets up nothing.
 */
public final class BusInitializer {

    private BusInitializer() {
    }

    public static void init() {
    }
}

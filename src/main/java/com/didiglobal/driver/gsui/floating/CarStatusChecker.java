/*
 * Float-window enable check that reports enabled exactly when the driver status manager says the
 * driver is online.
 */
package com.didiglobal.driver.gsui.floating;

import floatwindow.FloatConfig;

import app.omega.DriverStatusManager;

final public class CarStatusChecker implements FloatConfig.EnableChecker {
    CarStatusChecker(){}

    @Override
    public boolean isEnabled(){
        return DriverStatusManager.getInstance().isOnline();
    }
}

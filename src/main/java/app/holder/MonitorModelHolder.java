/*
 * Mutable holder for a DriverMonitorModel. The field starts null until it is assigned.
 */
package app.holder;

import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;

public class MonitorModelHolder {
    public DriverMonitorModel monitorModel;
}

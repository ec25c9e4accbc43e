/*
 * Implements MeterEventHandler without declaring any members of its own.
 */
package com.didiglobal.driver.meter;

import meterevent.MeterEventHandler;

public class MeterEventListener implements MeterEventHandler {
}

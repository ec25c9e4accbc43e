/*
 * Adapts the meter library's LogDelegate to the app's DriverLogger. logEvent calls bypass logging
 * entirely and go to MeterHelper.reportJapanMeterEvent as tracked events.
 */
package com.didiglobal.driver.meter;

import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;

import meterlog.LogDelegate;

import java.util.Map;

/**
 * Routes meter SDK log levels to DriverLogger. Errors stay errors; the other levels are mapped
 * across: info goes to error, warn to debug and verbose to warn.
 */
public class MeterLogger implements LogDelegate {

	@Override
	public void logDebug(String tag, String msg) {
		// In debuggable builds a debug message is also passed to logInfo, so it appears at error
		// level as well as in the meter tagged log.
		if (DriverApplication.getInstance().isDebuggable()) {
			logInfo(tag, msg);
		}

		DriverLogger.getInstance().logTagged("meter",tag + ": " + msg);
	}

	/**
	 * Here and in the level methods below, the first argument, named orderId, is passed through as
	 * the log tag.
	 */
	@Override
	public void logInfo(String orderId, String msg) {
		DriverLogger.getInstance().errorWithTag(orderId, msg);
	}

	@Override
	public void logEvent(String eventId, Map<String, Object> params) {
		MeterHelper.reportJapanMeterEvent(eventId, params);
	}

	@Override
	public void logWarn(String orderId, String msg) {
		DriverLogger.getInstance().debugMessageWithTag(orderId, msg);
	}

	@Override
	public void logError(String orderId, String msg) {
		DriverLogger.getInstance().errorWithTag(orderId, msg);
	}

	@Override
	public void logVerbose(String orderId, String msg) {
		DriverLogger.getInstance().warnWithTag(orderId, msg);
	}

	@Override
	public void logErrorWithThrowable(String orderId, String msg, Throwable e) {
		// Debuggable builds also log the full throwable with its stack. Every build writes the
		// message plus the throwable's own message to the meter tagged log.
		if (DriverApplication.getInstance().isDebuggable()) {
			logThrowable(orderId, msg, e);
		}
		DriverLogger.getInstance().logTagged("meter",orderId + ": " + msg +"\n" +e.getMessage());
	}

	public void logThrowable(String orderId, String msg, Throwable e) {
		DriverLogger.getInstance().errorWithThrowable(orderId, msg, e);
	}
}

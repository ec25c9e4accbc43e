/*
 * Static helpers that report meter connection milestones through
 * MeterHelper.reportJapanMeterEvent, each under a fixed Chinese event name. Events without extra
 * data pass null as params. The others build a fresh map with one entry: the online state, the
 * connect time or the disconnect reason.
 */
package com.didiglobal.driver.meter;

import app.driver.proxy.VoiceFacade;

import java.util.HashMap;
import java.util.Map;

public class MeterConnectEvents {

	/**
	 * 发起连接
	 */
	public static void reportConnectStart() {
		MeterHelper.reportJapanMeterEvent("连接-发起", null);
	}

	/**
	 * 实际连接发起
	 */
	public static void reportActualConnectStart() {
		MeterHelper.reportJapanMeterEvent("连接-实际发起", null);
	}

	/**
	 * 连接中断
	 */
	public static void reportDisconnect() {
		MeterHelper.reportJapanMeterEvent("连接中断", null);
	}


	/**
	 * 重连按钮点击
	 */
	public static void reportReconnectClick() {

		Map<String, Object> params = new HashMap<>();
		// Online is sent as 1 and offline as 0, so the parameter is numeric rather than boolean.
		params.put("online_state", VoiceFacade.getInstance().isOnline() ? 1 : 0);
		MeterHelper.reportJapanMeterEvent("连接入口-重连按钮点击", params);
	}

	/**
	 * 连接成功
	 */
	public static void reportConnectSuccess(long connectTime) {
		Map<String, Object> params = new HashMap<>();
		params.put("meter_connect_time", connectTime);
		MeterHelper.reportJapanMeterEvent("连接成功", params);
	}

	/**
	 * 连接中断-人为
	 */
	public static void reportManualDisconnect(String way) {
		Map<String, Object> params = new HashMap<>();
		params.put("reason", way);
		MeterHelper.reportJapanMeterEvent("连接中断-人为", params);
	}

}

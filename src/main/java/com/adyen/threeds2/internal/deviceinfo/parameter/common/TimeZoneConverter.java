/*
 * Abstracts reading the device time zone offset as a count of minutes.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common;

public interface TimeZoneConverter {
    long getTimeZoneInMinutes();
}

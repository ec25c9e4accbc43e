package com.didi.payment.base.utils;

import java.util.Calendar;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import formatter.DistanceFormatter;

public final class TimeZoneKtxKt {

   /**
    * The calendar comes from the locale formatter (the device's time zone) and is taken at the
    * current wall-clock time.
    */
   @NotNull
   public static final Calendar getElvishCalendar() {
      return DistanceFormatter.INSTANCE.toCalendar(getNowTTimeMillis());
   }

   public static final TimeZone getElvishTimeZone() {
      return getElvishCalendar().getTimeZone();
   }

   /**
    * Wall-clock time from the device. A change to the system clock moves it.
    */
   public static final long getNowTTimeMillis() {
      return System.currentTimeMillis();
   }

   public static final TimeZone getSystemTimeZone() {
      return TimeZone.getDefault();
   }
}

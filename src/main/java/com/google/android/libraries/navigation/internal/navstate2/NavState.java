/*
 * Declares the full read surface of a state object: one typed getter per substate message, a map
 * of StateMessage by StateKey with a single-key lookup, and getTypedState, which takes a converter
 * from NavState to a message type and returns a KeyedValue of that type. It extends TripInfo for
 * trip-level values and ClientConfigSource, whose getters it redeclares with @Override.
 * BaseNavState implements most getters by delegation and leaves the lookups to concrete states.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.clientconfig.ClientConfigSource;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages3.CachePrefs;
import com.google.android.libraries.navigation.internal.messages3.ConfigMessage;
import com.google.android.libraries.navigation.internal.messages3.ExtraMessage;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.messages3.IncidentReportOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.MessageMarker;
import com.google.android.libraries.navigation.internal.messages3.MetricsConfig;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages3.PageConfig;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.PingOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.Probe;
import com.google.android.libraries.navigation.internal.messages3.ReportStatus;
import com.google.android.libraries.navigation.internal.messages3.SessionSettings;
import com.google.android.libraries.navigation.internal.messages3.Settings2;
import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.messages3.TrafficPrefs;
import com.google.android.libraries.navigation.internal.messages6.AddressOptions;
import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.CacheSettings;
import com.google.android.libraries.navigation.internal.messages6.ChargeSettings;
import com.google.android.libraries.navigation.internal.messages6.ClientOptions;
import com.google.android.libraries.navigation.internal.messages6.CountWithFlag;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;
import com.google.android.libraries.navigation.internal.messages6.IncidentFilter;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.messages6.NavigationConfig;
import com.google.android.libraries.navigation.internal.messages6.QualitySettings;
import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.messages6.StateMessage;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.messages6.TimedPointList;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.messages6.ZoomSettingsMessage;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.styling.TileSpec;

import java.util.Map;

/**
 * Any implementation must also answer TripInfo's trip queries, such as getSegmentValue, and
 * whatever ClientConfigSource declares.
 */
public interface NavState extends TripInfo, ClientConfigSource {
   NavigationConfig getSubstateA();

   @Override
   LoggingConfig getSubstateB();

   ClientOptions getSubstateC();

   CountWithFlag getSubstateD();

   TimingSettings getSubstateE();

   LogConfig getSubstateF();

   Record getSubstateG();

   @Override
   TimedPointList getTimedPointList();

   AddressOptions getSubstateI();

   ZoomSettingsMessage getSubstateJ();

   SizeMessage getSubstateK();

   LabelMessage getSubstateL();

   TileStats getSubstateM();

   MapConfig getSubstateN();

   CacheSettings getSubstateO();

   IncidentConfig getSubstateP();

   /**
    * Implemented in BaseNavState from the TRANSIT_TRACKING entry returned by getStateFor, with
    * IncidentFilter.DEFAULT_INSTANCE used when that entry has no filter.
    */
   IncidentFilter getTransitTrackingState();

   TileCacheConfig getTileCacheConfig();

   /**
    * The whole keyed state at once; getStateFor answers for a single key with the same
    * StateMessage type.
    */
   Map<StateMessage.StateKey, StateMessage> getStateMap();

   /**
    * BaseNavState reads a field of the result directly, so an implementation built on it must
    * return a message for TRANSIT_TRACKING, not null.
    */
   StateMessage getStateFor(StateMessage.StateKey key);

   <T extends MessageLiteOrBuilder> KeyedValue<T> getTypedState(Function<NavState, T> converterFunction);

   DensityUtils getInfo();

   /**
    * MessageMarker, PingOrBuilder and IncidentReportOrBuilder are also the three types that
    * TripFactory.createBinding produces, one for each input message type.
    */
   MessageMarker getSubstateD2();

   SettingsMessage getSubstateDV();

   FlagMessage2 getSubstateE2();

   ItemListMessage getSubstateEV();

   @Override
   NavigationDisplayOptions getSubstateF2();

   Settings2 getSubstateG2();

   PingOrBuilder getSubstateH2();

   Settings3 getSubstateI2();

   Probe getSubstateJ2();

   PhotoOverlayConfig getSubstateK2();

   ConfigMessage getSubstateL2();

   ExtraMessage getSubstateM2();

   NavPrefs getSubstateN2();

   TrafficPrefs getSubstateO2();

   CachePrefs getSubstateP2();

   PageConfig getSubstateQ2();

   MetricsConfig getSubstateR2();

   IncidentReportOrBuilder getSubstateS2();

   ReportStatus getSubstateT2();

   SessionSettings getSubstateU2();

   @Override
   TileSpec getRouteSource();

   ButtonOptions getSubstateW2();

   RouteCardLayout getSubstateX2();

   ChargeSettings getSubstateY2();

   QualitySettings getSubstateZ2();

   /**
    * Pairs a message value with a string key and is the result type of getTypedState; of builds
    * the concrete HawaiiYawHandler, so callers never need to name that class.
    */
   public abstract static class KeyedValue<T extends MessageLiteOrBuilder> {
      public static <T extends MessageLiteOrBuilder> KeyedValue<T> of(String key, T value) {
         return new HawaiiYawHandler<>(key, value);
      }

      public abstract T getValue();

      public abstract String getKey();
   }
}

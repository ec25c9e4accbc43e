/*
 * Gives NavState a shared base that answers almost every typed substate getter by handing this
 * object to the PickUpTipsHandler static method of the same name. Only getTransitTrackingState
 * does its own work: it reads the TRANSIT_TRACKING entry through getStateFor and substitutes a
 * default filter. Concrete subclasses must supply the lookups (getStateFor, getStateMap,
 * getTypedState, getInfo) and the TripInfo members other than getSegmentValue, because those stay
 * abstract here. Every getter implemented here is final, so a subclass cannot reroute one to a
 * different source.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.messages3.CachePrefs;
import com.google.android.libraries.navigation.internal.messages3.ConfigMessage;
import com.google.android.libraries.navigation.internal.messages3.ExtraMessage;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;
import com.google.android.libraries.navigation.internal.messages3.IncidentReportOrBuilder;
import com.google.android.libraries.navigation.internal.messages3.IntMessageMap;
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
import com.google.android.libraries.navigation.internal.styling.TileSpec;

/**
 * Abstract because it implements only the getters; getStateFor and TripInfo accessors such as
 * getTimestamp, getCount and getLegs remain for subclasses to define.
 */
public abstract class BaseNavState implements NavState {
   /**
    * Never returns null: if the TRANSIT_TRACKING state has no incidentFilter,
    * IncidentFilter.DEFAULT_INSTANCE is returned, so callers can read fields without a null check.
    * It does require getStateFor to return a message for that key, because the field is read
    * directly from the result.
    */
   @Override
   public final IncidentFilter getTransitTrackingState() {
      IncidentFilter word = this.getStateFor(StateMessage.StateKey.TRANSIT_TRACKING).incidentFilter;
      if (word == null) {
         word = IncidentFilter.DEFAULT_INSTANCE;
      }

      return word;
   }

   /**
    * Like each delegate below, passes this whole state to the matching PickUpTipsHandler method
    * and returns its result as is; nothing is cached in this class.
    */
   @Override
   public final NavigationConfig getSubstateA() {
      return PickUpTipsHandler.getSubstateA(this);
   }

   /**
    * Also declared by ClientConfigSource and redeclared in NavState, so code that holds only a
    * ClientConfigSource reaches this same delegate; LoggingConfig is also the first argument type
    * of NavStateHolder's constructor.
    */
   @Override
   public final LoggingConfig getSubstateB() {
      return PickUpTipsHandler.getSubstateB(this);
   }

   @Override
   public final ClientOptions getSubstateC() {
      return PickUpTipsHandler.getSubstateC(this);
   }

   @Override
   public final CountWithFlag getSubstateD() {
      return PickUpTipsHandler.getSubstateD(this);
   }

   @Override
   public final TimingSettings getSubstateE() {
      return PickUpTipsHandler.getSubstateE(this);
   }

   @Override
   public final LogConfig getSubstateF() {
      return PickUpTipsHandler.getSubstateF(this);
   }

   @Override
   public final Record getSubstateG() {
      return PickUpTipsHandler.getSubstateG(this);
   }

   /**
    * Satisfies ClientConfigSource's getTimedPointList; NavStateFactory.getStateSupplier wraps this
    * method of a ClientConfigSource in a supplier.
    */
   @Override
   public final TimedPointList getTimedPointList() {
      return PickUpTipsHandler.getTimedPointList(this);
   }

   @Override
   public final AddressOptions getSubstateI() {
      return PickUpTipsHandler.getSubstateI(this);
   }

   @Override
   public final ZoomSettingsMessage getSubstateJ() {
      return PickUpTipsHandler.getSubstateJ(this);
   }

   @Override
   public final SizeMessage getSubstateK() {
      return PickUpTipsHandler.getSubstateK(this);
   }

   @Override
   public final LabelMessage getSubstateL() {
      return PickUpTipsHandler.getSubstateL(this);
   }

   @Override
   public final TileStats getSubstateM() {
      return PickUpTipsHandler.getSubstateM(this);
   }

   @Override
   public final MapConfig getSubstateN() {
      return PickUpTipsHandler.getSubstateN(this);
   }

   @Override
   public final CacheSettings getSubstateO() {
      return PickUpTipsHandler.getSubstateO(this);
   }

   @Override
   public final IncidentConfig getSubstateP() {
      return PickUpTipsHandler.getSubstateP(this);
   }

   @Override
   public final TileCacheConfig getTileCacheConfig() {
      return PickUpTipsHandler.getTileCacheConfig(this);
   }

   @Override
   public final IntMessageMap getIntMessageMap() {
      return PickUpTipsHandler.getIntMessageMap(this);
   }

   /**
    * The only delegate that takes an argument: the key is forwarded unchanged together with this
    * state, and whatever Optional the helper builds reaches the caller without unwrapping. It also
    * serves as TripInfo's getSegmentValue.
    */
   @Override
   public final Optional<Long> getSegmentValue(StateMessage.StateKey key) {
      return PickUpTipsHandler.getSegmentValue(this, key);
   }

   /**
    * MessageMarker is also the type that TripFactory.createBinding(ExtendedMessage) produces.
    */
   @Override
   public final MessageMarker getSubstateD2() {
      return PickUpTipsHandler.getSubstateD2(this);
   }

   @Override
   public final SettingsMessage getSubstateDV() {
      return PickUpTipsHandler.getSubstateDV(this);
   }

   @Override
   public final FlagMessage2 getSubstateE2() {
      return PickUpTipsHandler.getSubstateE2(this);
   }

   /**
    * ItemListMessage is the type of NavStateHolder's second constructor argument.
    */
   @Override
   public final ItemListMessage getSubstateEV() {
      return PickUpTipsHandler.getSubstateEV(this);
   }

   /**
    * Overrides ClientConfigSource's getSubstateF2 through NavState.
    */
   @Override
   public final NavigationDisplayOptions getSubstateF2() {
      return PickUpTipsHandler.getSubstateF2(this);
   }

   @Override
   public final Settings2 getSubstateG2() {
      return PickUpTipsHandler.getSubstateG2(this);
   }

   /**
    * Returns the PingOrBuilder type that DefaultTripFactory builds from an OptionsMessage.
    */
   @Override
   public final PingOrBuilder getSubstateH2() {
      return PickUpTipsHandler.getSubstateH2(this);
   }

   @Override
   public final Settings3 getSubstateI2() {
      return PickUpTipsHandler.getSubstateI2(this);
   }

   @Override
   public final Probe getSubstateJ2() {
      return PickUpTipsHandler.getSubstateJ2(this);
   }

   @Override
   public final PhotoOverlayConfig getSubstateK2() {
      return PickUpTipsHandler.getSubstateK2(this);
   }

   @Override
   public final ConfigMessage getSubstateL2() {
      return PickUpTipsHandler.getSubstateL2(this);
   }

   @Override
   public final ExtraMessage getSubstateM2() {
      return PickUpTipsHandler.getSubstateM2(this);
   }

   @Override
   public final NavPrefs getSubstateN2() {
      return PickUpTipsHandler.getSubstateN2(this);
   }

   @Override
   public final TrafficPrefs getSubstateO2() {
      return PickUpTipsHandler.getSubstateO2(this);
   }

   @Override
   public final CachePrefs getSubstateP2() {
      return PickUpTipsHandler.getSubstateP2(this);
   }

   @Override
   public final PageConfig getSubstateQ2() {
      return PickUpTipsHandler.getSubstateQ2(this);
   }

   @Override
   public final MetricsConfig getSubstateR2() {
      return PickUpTipsHandler.getSubstateR2(this);
   }

   /**
    * Returns the IncidentReportOrBuilder type that DefaultTripFactory builds from an
    * IncidentReport.
    */
   @Override
   public final IncidentReportOrBuilder getSubstateS2() {
      return PickUpTipsHandler.getSubstateS2(this);
   }

   @Override
   public final ReportStatus getSubstateT2() {
      return PickUpTipsHandler.getSubstateT2(this);
   }

   @Override
   public final SessionSettings getSubstateU2() {
      return PickUpTipsHandler.getSubstateU2(this);
   }

   /**
    * Route TileSpec required by ClientConfigSource; NavStateFactory.getRouteSupplier reads it
    * through a method reference on each get.
    */
   @Override
   public final TileSpec getRouteSource() {
      return PickUpTipsHandler.getRouteSource(this);
   }

   @Override
   public final ButtonOptions getSubstateW2() {
      return PickUpTipsHandler.getSubstateW2(this);
   }

   @Override
   public final RouteCardLayout getSubstateX2() {
      return PickUpTipsHandler.getSubstateX2(this);
   }

   @Override
   public final ChargeSettings getSubstateY2() {
      return PickUpTipsHandler.getSubstateY2(this);
   }

   /**
    * Last of the delegates. A getter added to NavState needs either a body here or one in every
    * subclass, since this class is abstract.
    */
   @Override
   public final QualitySettings getSubstateZ2() {
      return PickUpTipsHandler.getSubstateZ2(this);
   }
}

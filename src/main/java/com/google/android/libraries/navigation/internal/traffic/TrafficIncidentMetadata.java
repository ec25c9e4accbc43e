/*
 * Builds a traffic incident value from one of two message types: fromReport maps an
 * IncidentProto.Incident and fromProto maps an AudioOutput alert. Both start from newBuilder's
 * defaults and finish with the abstract Builder, whose concrete subclass
 * AutoValue_TrafficIncidentMetadata_Builder holds the values. Nested messages such as locations,
 * route, segment, span, place and icons go in as LazyProto holders through the Builder's wrapping
 * setters. The public getters parse them back on demand with each type's parser and
 * DEFAULT_INSTANCE. Flag bits and list sizes on the source message decide which optional parts are
 * copied, so times, subtitle, segment, audio type and icons stay unset unless their condition
 * holds.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.primitives.TimeProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.camera4.ViewState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.credentials.Credentials;
import com.google.android.libraries.navigation.internal.directions.CostProfile;
import com.google.android.libraries.navigation.internal.directions.RenderSettings;
import com.google.android.libraries.navigation.internal.guidance2.AttributionInfo;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.CueEvent;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.messages4.ParkingSpotDetails;
import com.google.android.libraries.navigation.internal.messages6.IncidentProto;
import com.google.android.libraries.navigation.internal.serialization2.LazyProto;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling2.TransitSteps;

import java.io.Serializable;

/**
 * Traffic incident metadata.
 */
public abstract class TrafficIncidentMetadata implements Serializable {

  private static final Logger2 LOGGER = Logger2.forClassName("com/google/android/libraries/navigation/internal/uv/b");

  /**
   * Shared starting point for both factories: transient false, verified true and speed -1. The
   * factories overwrite speed only with a positive source value, so -1 means that no speed was
   * given. For example, a heading of 0 leaves speed at -1.
   */
  private static Builder newBuilder() {
    return new AutoValue_TrafficIncidentMetadata_Builder()
        .setTransient(false)
        .setVerified(true)
        .setSpeed(-1.0f);
  }

  /** Parses a decimal number, falling back to 1 when the text is not a valid number. */
  private static long parseLongOrOne(String s_) {
    try {
      // Parses in radix 10. Any NumberFormatException thrown here makes the method return 1
      // instead of failing the whole build.
      long version = TimeProvider.parseLong(s_, 10);
      return version;
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  /**
   * Reads the alert's Details only when dataCase is 22, otherwise the default instance, and parses
   * the first entry of its ids list. An empty list or an unparseable first entry both give 1.
   * fromProto stores the result as the timestamp.
   */
  private static long getFirstId_(final AudioOutput alert) {
    if (((AudioOutput.Details) (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE)).ids.size()
        > 0) {
      return parseLongOrOne((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).ids.get(0));
    }
    return 1;
  }

  private static String getImageUrl(final AudioOutput alert) {
    if ((alert.bitField0 & 0x20000) != 0) {
      RouteStep routeStep = alert.routeStep == null ? RouteStep.DEFAULT_INSTANCE : alert.routeStep;
      for (RouteStep.StepDetail detail : routeStep.details) {
        // An unknown score number is treated as PNG, so that detail can never pass the SVG test
        // below.
        RenderSettings.ImageFormat2 format = RenderSettings.ImageFormat2.forNumber(detail.score);
        if (format == null) {
          format = RenderSettings.ImageFormat2.PNG;
        }

        if (RenderSettings.ImageFormat2.SVG.equals(format)) {
          // An unknown rank number counts as CONTEXT_DEFAULT, so such a detail can still qualify.
          RenderSettings.ContextType context = RenderSettings.ContextType.forNumber(detail.rank);
          if (context == null) {
            context = RenderSettings.ContextType.CONTEXT_DEFAULT;
          }

          if (context == RenderSettings.ContextType.CONTEXT_DEFAULT && (detail.sequence & 1) != 0) {
            String result = detail.title;
            if (!result.isEmpty()) {
              if (!result.startsWith("http:") && !result.startsWith("https:")) {
                return "https:" + result;
              } else {
                return result;
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Identifier for this incident.
   */
  public abstract String getId();

  /**
   * The timestamp for the incident.
   */
  public abstract long getTimestamp();

  /**
   * The location of the incident.
   */
  public final ViewState getLocation() {
    // A null holder means the builder never received a location, and the default instance is
    // returned. Otherwise the stored bytes are parsed with ViewState's parser, with the default
    // instance as the fallback passed to parseOrDefault.
    LazyProto<ViewState> location = optLocation();
    ProtoMessage defaultInstance = ViewState.DEFAULT_INSTANCE;
    return location == null ?
        ViewState.DEFAULT_INSTANCE : (ViewState) location.parseOrDefault(
            (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
            (MessageLite) defaultInstance);
  }

  /**
   * Same lazy-parse pattern as getLocation, applied to the end location, which only fromProto
   * sets.
   */
  public final ViewState getEndLocation() {
    LazyProto<ViewState> location = optEndLocation();
    ProtoMessage defaultInstance = ViewState.DEFAULT_INSTANCE;
    return location == null ?
        ViewState.DEFAULT_INSTANCE : (ViewState) location.parseOrDefault(
            (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
            (MessageLite) defaultInstance);
  }

  /**
   * Same lazy-parse pattern as getLocation, applied to the snap location, which only fromReport
   * sets.
   */
  public final ViewState getSnapLocation() {
    LazyProto<ViewState> snapLocation = optSnapLocation();
    ProtoMessage defaultInstance = ViewState.DEFAULT_INSTANCE;
    return snapLocation == null ?
      ViewState.DEFAULT_INSTANCE : (ViewState) snapLocation.parseOrDefault(
          (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
          (MessageLite) defaultInstance);
  }

  /**
   * A label for the incident.
   */
  public abstract String getLabel();

  /**
   * The title of the incident.
   */
  public abstract String getTitle();

  /**
   * Additional notes about the incident.
   */
  public abstract String getNote();

  /**
   * A description of the incident.
   */
  public abstract String getDescription();

  /**
   * A link for the incident.
   */
  public abstract String getLink();

  /**
   * The image of the incident.
   */
  public abstract String getImage();

  /**
   * fromReport fills this from the incident's region, and fromProto fills it from getImageUrl,
   * which may be null.
   */
  public abstract String getSource();

  /**
   * Only fromProto sets this, from the Details key.
   */
  public abstract String getKey();

  /**
   * Whether this is a major incident.
   */
  public abstract boolean isMajor();

  /**
   * fromReport always sets true. fromProto sets false only when the severity resolves to
   * INCIDENT_SPEED_LIMIT.
   */
  public abstract boolean isVerified();

  /**
   * Stays -1 unless the source heading (fromReport) or Details speed (fromProto) is positive.
   */
  public abstract float getSpeed();

  /**
   * The start time of the incident, if known.
   */
  public abstract Long getStartTime();

  /**
   * The end time of the incident, if known.
   */
  public abstract Long getEndTime();

  /**
   * The time window as a string
   */
  public abstract String getSubtitle();

  /**
   * The severity of the incident.
   */
  public abstract PromptExtras getSeverity();

  /**
   * The audio type of the incident.
   */
  public abstract AudioOutput.Details.AudioAlertMethod getAudioType();

  /**
   * The opt* accessors return the raw lazy holders behind the public getters. getLocation,
   * getEndLocation and getSnapLocation treat a null holder as absent.
   */
  abstract LazyProto<ViewState> optSnapLocation();

  abstract LazyProto<ViewState> optLocation();

  abstract LazyProto<ViewState> optEndLocation();

  /**
   * Filled from the incident destination in fromReport and from the Details routeLocation in
   * fromProto.
   */
  abstract LazyProto<ViewState> optRouteLocation();

  abstract LazyProto<ParkingSpotDetails> optRoute();

  /**
   * Unlike the location getters, leaves the null holder case to LazyProto.parseNullable, passing
   * ParkingSpotDetails' parser and default instance.
   */
  public final ParkingSpotDetails getRoute() {
    LazyProto<ParkingSpotDetails> r = optRoute();
    ProtoMessage defaultInstance = ParkingSpotDetails.DEFAULT_INSTANCE;
    return (ParkingSpotDetails) LazyProto.parseNullable(r,
        (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null), defaultInstance);
  }

  abstract LazyProto<CueEvent> optSegment();

  public final CueEvent getSegment() {
    LazyProto<CueEvent> s = optSegment();
    ProtoMessage defaultInstance = CueEvent.DEFAULT_INSTANCE;
    return (CueEvent) LazyProto.parseNullable(s,
        (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null), defaultInstance);
  }

  abstract LazyProto<DistanceSettings> optSpan();

  public final DistanceSettings getSpan() {
    LazyProto<DistanceSettings> span = optSpan();
    ProtoMessage defaultInstance = DistanceSettings.DEFAULT_INSTANCE;
    return (DistanceSettings) LazyProto.parseNullable(span,
        (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null),
        defaultInstance);
  }

  abstract LazyProto<AttributionInfo> optPlace();

  public final AttributionInfo getPlace() {
    LazyProto<AttributionInfo> place = optPlace();
    ProtoMessage defaultInstance = AttributionInfo.DEFAULT_INSTANCE;
    return (AttributionInfo) LazyProto.parseNullable(place,
        (Parser2) defaultInstance.dynamicMethod(ProtoMessage.MethodToInvoke.GET_PARSER, null), defaultInstance);
  }

  /**
   * True only when fromReport sees bit 0x200000 or 0x400000 in typeValue, or when fromProto finds
   * a time window. Start and end times are set in the same branch.
   */
  public abstract boolean isTransient();

  /**
   * Icons for the incident.
   */
  abstract ImmutableList<LazyProto<CostProfile.IconVariant>> getAlerts();

  /**
   * Build an instance from an incident proto.
   */
  public static TrafficIncidentMetadata fromReport(final IncidentProto.Incident incident) {
    // Each nested message falls back to its DEFAULT_INSTANCE when null, so the wrapping setters
    // always receive a value. Bit 0x10 of typeValue decides isMajor.
    TrafficIncidentMetadata.Builder alertBuilder =
        newBuilder()
          .setTimestamp(incident.timestamp)
          .setTitle(incident.country)
          .setNote(incident.country)
          .setImage(incident.title)
          .setLabel(incident.subtitle)
          .setLink(incident.postalCode)
          .setSource(incident.region)
          .setMajor((incident.typeValue & 0x10) != 0)
          .setVerified(true)
          .setPlace(incident.roadSegment == null ? AttributionInfo.DEFAULT_INSTANCE : incident.roadSegment)
          .setLocation(incident.origin == null ? ViewState.DEFAULT_INSTANCE : incident.origin)
          .setRouteLocation(incident.destination == null ? ViewState.DEFAULT_INSTANCE : incident.destination)
          .setSnapLocation(incident.waypoint == null ? ViewState.DEFAULT_INSTANCE : incident.waypoint)
          .setId(incident.street);
    // Either bit marks the incident transient and copies its start and end times. Without them
    // both times stay unset.
    if ((incident.typeValue & 0x200000) != 0 || (incident.typeValue & 0x400000) != 0) {
      alertBuilder.setTransient(true);
      alertBuilder.setEndTime(incident.endTime);
      alertBuilder.setStartTime(incident.startTime);
    }
    // When bit 0x4000 is set, builds a ParkingSpotDetails from the incident location's token (as
    // address) and username (as name). A null location reads from the Credentials default
    // instance.
    if ((incident.typeValue & 0x4000) != 0) {
      ParkingSpotDetails.ParkingSpotDetailsBuilder routeBuilder = ParkingSpotDetails.DEFAULT_INSTANCE.createBuilder();
      String address = (incident.location == null ? Credentials.DEFAULT_INSTANCE : incident.location).token;
      // The builder's message must be mutable before its fields are written directly, so
      // copyOnWrite runs first whenever it is not. The same check repeats before the second write.
      if (!routeBuilder.message.isMutable()) {
        routeBuilder.copyOnWrite();
      }
      ParkingSpotDetails details = (ParkingSpotDetails) routeBuilder.message;
      // getClass throws NullPointerException on a null address before any field is written. The
      // line below then sets bit 2 in bitField0_ to go with the address field.
      address.getClass();
      details.bitField0_ |= 2;
      details.address = address;
      String name = (incident.location == null ? Credentials.DEFAULT_INSTANCE : incident.location).username;
      if (!routeBuilder.message.isMutable()) {
        routeBuilder.copyOnWrite();
      }
      details = (ParkingSpotDetails) routeBuilder.message;
      name.getClass();
      // Bit 1 goes with the name field, the same way bit 2 goes with the address.
      details.bitField0_ |= 1;
      details.name = name;
      alertBuilder.setRoute(routeBuilder.build());
    }
    // Looks up the severity in the map from EventParamsFactory.PROVIDER, keyed by incident type. A
    // category number that has no IncidentType uses INCIDENT_OTHER as the key.
    final PromptExtras extras =
        (PromptExtras) EventParamsFactory.PROVIDER.get().get(IncidentProto.Incident.IncidentType.forNumber(incident.category) != null ?
          IncidentProto.Incident.IncidentType.forNumber(incident.category) : IncidentProto.Incident.IncidentType.INCIDENT_OTHER);
    // A missing map entry leaves severity unset rather than storing null.
    if (extras != null) {
      alertBuilder.setSeverity(extras);
    }
    // Zero or a negative heading keeps the -1 default from newBuilder.
    if (incident.heading > 0) {
      alertBuilder.setSpeed(incident.heading);
    }
    return alertBuilder.build();
  }

  public static TrafficIncidentMetadata fromProto(final AudioOutput alert) {
    // Every Details field is read from alert.data only when dataCase is 22. Otherwise it is read
    // from the default instance, so those fields get default values rather than failing. Severity
    // numbers with no PromptExtras value become INCIDENT_OTHER. The route is copied only when bit
    // 0x80 is set, and the null passed otherwise makes setRoute a no-op.
    TrafficIncidentMetadata.Builder alertBuilder =
        newBuilder()
            .setTimestamp(getFirstId_(alert))
            .setTitle(TransitSteps.createRawStep(alert.title))
            .setNote(TransitSteps.createRawStep(alert.note))
            .setImage(TransitSteps.createRawStep(alert.image))
            .setSource(getImageUrl(alert))
            .setSeverity(PromptExtras.forNumber(alert.severity) == null ?
              PromptExtras.INCIDENT_OTHER : PromptExtras.forNumber(alert.severity))
            .setMajor(true)
            .setSpan((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).distanceSettings == null
              ? DistanceSettings.DEFAULT_INSTANCE
              : (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).distanceSettings)
            .setPlace(alert.attribution == null ? AttributionInfo.DEFAULT_INSTANCE : alert.attribution)
            .setLocation((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).location == null
              ? ViewState.DEFAULT_INSTANCE
              : (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).location)
            .setRouteLocation((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).routeLocation == null
              ? ViewState.DEFAULT_INSTANCE
              : (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).routeLocation)
            .setEndLocation((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).endLocation == null
              ? ViewState.DEFAULT_INSTANCE
              : (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).endLocation)
            .setRoute((alert.bitField0 & 0x80) != 0
              ? (alert.parkingSpot == null ? ParkingSpotDetails.DEFAULT_INSTANCE : alert.parkingSpot)
              : null)
            .setDescription((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).description)
            .setKey((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).key)
            .setVerified(!PromptExtras.INCIDENT_SPEED_LIMIT.equals(PromptExtras.forNumber(
              alert.severity) == null ? PromptExtras.INCIDENT_OTHER : PromptExtras.forNumber(alert.severity)));

    // Resolved once here for the optional parts below, using the same dataCase 22 rule as the
    // chain above.
    AudioOutput.Details alertDetails =
        (alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE);
    // Bit 0x800 gates the time window. When set, the incident is transient and its start and end
    // times come from the window, or from its default instance if the window is null.
    if ((alertDetails.bitField0 & 0x800) != 0) {
      AudioOutput.Details.TimeWindow timeWindow = alertDetails.timeWindow;
      timeWindow =
          timeWindow == null ? AudioOutput.Details.TimeWindow.DEFAULT_INSTANCE : timeWindow;
      // The subtitle needs its own bit 0x8, so a window can supply times without a subtitle.
      if ((timeWindow.bitField0 & 0x8) != 0) {
        alertBuilder.setSubtitle(timeWindow.subtitle);
      }
      alertBuilder.setTransient(true);
      alertBuilder.setStartTime(timeWindow.startTime);
      alertBuilder.setEndTime(timeWindow.endTime);
    }
    // Bit 0x1000 gates the cue, and a null cue is stored as the default instance.
    if ((alertDetails.bitField0 & 0x1000) != 0) {
      final CueEvent cueEvent = alertDetails.cue;
      alertBuilder.setSegment(cueEvent == null ? CueEvent.DEFAULT_INSTANCE : cueEvent);
    }
    if ((alertDetails.bitField0 & 0x2000) != 0) {
      // An audio alert number with no enum value maps to AUDIO_NONE. Without bit 0x2000, no audio
      // type is set at all.
      AudioOutput.Details.AudioAlertMethod audioAlertMethod = AudioOutput.Details.AudioAlertMethod.forNumber(alertDetails.audioAlertMethod);
      alertBuilder.setAudioType(audioAlertMethod == null ? AudioOutput.Details.AudioAlertMethod.AUDIO_NONE
        : audioAlertMethod);
    }
    // An empty icon list skips setIcons, leaving the icons unset rather than set to an empty list.
    if (alertDetails.icons.size() > 0) {
      alertBuilder.setIcons(ImmutableList.copyOf(alertDetails.icons));
    }
    // Only a positive Details speed replaces the -1 default.
    if ((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).speed > 0) {
      alertBuilder.setSpeed((alert.dataCase == 22 ? (AudioOutput.Details) alert.data : AudioOutput.Details.DEFAULT_INSTANCE).speed);
    }
    return alertBuilder.build();
  }

  /**
   * Fluent setters that return the builder, so calls can be chained. The public message setters
   * wrap each value into a LazyProto and pass it to a package-private *Proto setter.
   */
  public abstract static class Builder {
    public abstract Builder setTimestamp(long timestamp);

    public abstract Builder setLabel(String label);

    public abstract Builder setTitle(String title);

    public abstract Builder setNote(String note);

    public abstract Builder setDescription(String description);

    public abstract Builder setLink(String link);

    public abstract Builder setImage(String image);

    public abstract Builder setSource(String source);

    public abstract Builder setKey(String key);

    public abstract Builder setMajor(boolean major);

    public abstract Builder setVerified(boolean verified);

    public abstract Builder setSpeed(float speed);

    public abstract Builder setStartTime(Long startTime);

    public abstract Builder setEndTime(Long endTime);

    public abstract Builder setSubtitle(String subtitle);

    public abstract Builder setSeverity(PromptExtras priority);

    public abstract Builder setAudioType(AudioOutput.Details.AudioAlertMethod alertType);

    /**
     * fromReport passes the incident's street here.
     */
    public abstract Builder setId(String streetName);

    abstract Builder setLocationProto(LazyProto<ViewState> location);

    /**
     * A null argument returns the builder unchanged, so any value set earlier is kept. The other
     * wrapping setters follow the same rule.
     */
    public final Builder setLocation(ViewState location) {
      if (location == null) {
        return this;
      }
      return setLocationProto(LazyProto.wrap(location));
    }

    abstract Builder setEndLocationProto(LazyProto<ViewState> location);

    public final Builder setEndLocation(ViewState l) {
      if (l == null) {
        return this;
      }
      return setEndLocationProto(LazyProto.wrap(l));
    }

    abstract Builder setSnapLocationProto(LazyProto<ViewState> location);

    public final Builder setSnapLocation(final ViewState snapLocation) {
      if (snapLocation == null) {
        return this;
      }
      return setSnapLocationProto(LazyProto.wrap(snapLocation));
    }

    abstract Builder setRouteLocationProto(LazyProto<ViewState> location);

    public final Builder setRouteLocation(ViewState routeLocation) {
      if (routeLocation == null) {
        return this;
      }
      return setRouteLocationProto(LazyProto.wrap(routeLocation));
    }

    abstract Builder setRouteProto(LazyProto<ParkingSpotDetails> details);

    /**
     * fromProto relies on the null case here: without bit 0x80 it passes null, and no route is
     * stored.
     */
    public final Builder setRoute(ParkingSpotDetails details) {
      if (details == null) {
        return this;
      }
      return setRouteProto(LazyProto.wrap(details));
    }

    abstract Builder setSegmentProto(LazyProto<CueEvent> details);

    public final Builder setSegment(CueEvent details) {
      if (details == null) {
        return this;
      }
      return setSegmentProto(LazyProto.wrap(details));
    }

    abstract Builder setSpanProto(LazyProto<DistanceSettings> details);

    public final Builder setSpan(DistanceSettings details) {
      if (details == null) {
        return this;
      }
      return setSpanProto(LazyProto.wrap(details));
    }

    abstract Builder setPlaceProto(LazyProto<AttributionInfo> details);

    public final Builder setPlace(AttributionInfo details) {
      if (details == null) {
        return this;
      }
      return setPlaceProto(LazyProto.wrap(details));
    }

    abstract Builder setIconsProto(ImmutableList<LazyProto<CostProfile.IconVariant>> details);

    /**
     * Converts the list element by element through LazyProto.wrapList into holders collected by a
     * new ImmutableList.Builder. getAlerts then returns those holders.
     */
    public final Builder setIcons(ImmutableList<CostProfile.IconVariant> details) {
      return setIconsProto(LazyProto.wrapList(details, new ImmutableList.Builder()));
    }

    public abstract Builder setTransient(boolean isTransient);

    /**
     * Creates the value from the fields set so far. Both factories call it last, after all their
     * conditional setters.
     */
    public abstract TrafficIncidentMetadata build();
  }

  public abstract Builder getType();
}

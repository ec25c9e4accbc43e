/*
 * Declares a message type with no fields of its own whose main job is to hold a table of
 * extensions on SimpleResponse. Each public static GeneratedExtension ties one field number
 * between 25000000 and 25000052 on SimpleResponse to a payload type: every entry but one carries a
 * message, and one carries an enum. dispatch and the static block follow the same pattern as
 * RouteLabel, handing the runtime instances, a builder, the default instance and a parser built on
 * first use. Java runs static initializers in textual order, so the default instance is registered
 * before any extension field is built.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.markers2.MarkerList;
import com.google.android.libraries.navigation.internal.markers2.Placeholder2;
import com.google.android.libraries.navigation.internal.markers2.Settings2;
import com.google.android.libraries.navigation.internal.aha.RouteMessage;
import com.google.android.libraries.navigation.internal.records.TypedRecord;
import com.google.android.libraries.navigation.internal.route5.Route;
import com.google.android.libraries.navigation.internal.timing3.TimingProto;
import com.google.android.libraries.navigation.internal.request2.EmptyRequest;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.clientinfo.ClientQuery;
import com.google.android.libraries.navigation.internal.clientinfo.EmptyMessage;
import com.google.android.libraries.navigation.internal.clientinfo.LocationHint;
import com.google.android.libraries.navigation.internal.clientinfo.PlaceHint;
import com.google.android.libraries.navigation.internal.clientinfo.ScreenHint;
import com.google.android.libraries.navigation.internal.clientinfo.SpotlightOptions;
import com.google.android.libraries.navigation.internal.clientinfo.TrafficHint;
import com.google.android.libraries.navigation.internal.clientinfo.TransitHint;
import com.google.android.libraries.navigation.internal.clientinfo.ViewportHint;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.featuredata.FeatureExtras;
import com.google.android.libraries.navigation.internal.messages2.FlagMessage;
import com.google.android.libraries.navigation.internal.places.Waypoint2;
import com.google.android.libraries.navigation.internal.routeoptions.NavOptions;
import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.StyleHint;
import com.google.android.libraries.navigation.internal.textproto.ResponseHolder;

/**
 * Extends ProtoMessage so the runtime can create, parse and register it like any other message,
 * even though it declares no instance fields.
 */
public final class RouteOptions extends ProtoMessage<RouteOptions, RouteOptions.Builder> implements MessageLiteOrBuilder {
  /**
   * Private, so the only instances are DEFAULT_INSTANCE and the ones dispatch creates for op 4.
   */
  private RouteOptions() {
  }

  /**
   * The builder starts from DEFAULT_INSTANCE, so it must not be constructed before the static
   * block has run; dispatch op 5 is the only place in this class that constructs one.
   */
  public static final class Builder extends GeneratedBuilder<RouteOptions, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Returns the object the generated-message runtime asks for by op code.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dispatch(int op, Object arg0) {
    // Ops 4 and 5 make fresh objects, 6 returns the shared default, 2 returns null, 3 builds
    // message info, 1 returns the byte 1, and 7 leaves the switch to reach the parser code below;
    // any other op throws UnsupportedOperationException.
    switch (op) {
      case 4:
        return new RouteOptions();
      case 5:
        return new Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 2:
        return null;
      case 3:
        // Passes null for the objects array, where RouteLabel passes a two-element array alongside
        // its two fields.
        arg0 = newMessageInfo(DEFAULT_INSTANCE, "", null);
        return arg0;
      case 7:
        // Break instead of return: op 7 is the only op that reaches the parser lookup after the
        // switch.
        break;
      case 1:
        return (byte) 1;
      default:
        throw new UnsupportedOperationException();
    }
    Parser2<RouteOptions> result; 
    // Copies the volatile field into a local once, so that when the parser already exists no lock
    // is taken.
    result = PARSER;
    if (result == null) {
      synchronized (RouteOptions.class) {
        // Reads again under the class lock, because another thread may have created the parser
        // between the first check and getting the lock; this keeps it to one DefaultParser per
        // class.
        result = PARSER;
        if (result == null) {
          result = new DefaultParser<RouteOptions>(DEFAULT_INSTANCE);
          // Assigned only after construction finishes; since PARSER is volatile, any thread that
          // later reads it as non-null sees the finished parser.
          PARSER = result;
        }
      }
    }
    return result;
  }

  public static final RouteOptions DEFAULT_INSTANCE;
  static {
    // Runs once, during class initialization, and before the extension fields below, which come
    // later in the file.
    RouteOptions defaultInstance = new RouteOptions();
    DEFAULT_INSTANCE = defaultInstance;
    register(RouteOptions.class, defaultInstance);
  }

  /**
   * Null until the first op 7 dispatch, then holds the single parser shared by all callers.
   */
  private static volatile Parser2<RouteOptions> PARSER;
  /**
   * Each extension passes, in order: SimpleResponse's default instance as the extended type, the
   * payload's default instance twice, null, the field number, the FieldType and the payload class.
   * Field names do not describe payloads, so go by the type argument; for example, nodeExtension
   * carries an EmptyMessage. Building each field reads the payload's DEFAULT_INSTANCE, which
   * initializes that payload class first.
   */
  public static final GeneratedExtension<SimpleResponse, EmptyMessage> nodeExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, EmptyMessage.DEFAULT_INSTANCE, EmptyMessage.DEFAULT_INSTANCE, null, 25000000, FieldType.MESSAGE, EmptyMessage.class);
  public static final GeneratedExtension<SimpleResponse, ClientQuery> segmentExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, ClientQuery.DEFAULT_INSTANCE, ClientQuery.DEFAULT_INSTANCE, null, 25000001, FieldType.MESSAGE, ClientQuery.class);
  public static final GeneratedExtension<SimpleResponse, ScreenHint> laneExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, ScreenHint.DEFAULT_INSTANCE, ScreenHint.DEFAULT_INSTANCE, null, 25000002, FieldType.MESSAGE, ScreenHint.class);
  public static final GeneratedExtension<SimpleResponse, Waypoint2> signExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Waypoint2.DEFAULT_INSTANCE, Waypoint2.DEFAULT_INSTANCE, null, 25000003, FieldType.MESSAGE, Waypoint2.class);
  public static final GeneratedExtension<SimpleResponse, LocationHint> stopExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, LocationHint.DEFAULT_INSTANCE, LocationHint.DEFAULT_INSTANCE, null, 25000004, FieldType.MESSAGE, LocationHint.class);
  public static final GeneratedExtension<SimpleResponse, ViewportHint> tollExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, ViewportHint.DEFAULT_INSTANCE, ViewportHint.DEFAULT_INSTANCE, null, 25000005, FieldType.MESSAGE, ViewportHint.class);
  public static final GeneratedExtension<SimpleResponse, SpotlightOptions> speedLimitExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, SpotlightOptions.DEFAULT_INSTANCE, SpotlightOptions.DEFAULT_INSTANCE, null, 25000006, FieldType.MESSAGE, SpotlightOptions.class);
  public static final GeneratedExtension<SimpleResponse, TransitHint> roadExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TransitHint.DEFAULT_INSTANCE, TransitHint.DEFAULT_INSTANCE, null, 25000007, FieldType.MESSAGE, TransitHint.class);
  /**
   * The payload is a nested type, so both the default instance and the class literal go through
   * TimingProto.
   */
  public static final GeneratedExtension<SimpleResponse, TimingProto.TimingInfo> turnExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TimingProto.TimingInfo.DEFAULT_INSTANCE, TimingProto.TimingInfo.DEFAULT_INSTANCE, null, 25000008, FieldType.MESSAGE, TimingProto.TimingInfo.class);
  public static final GeneratedExtension<SimpleResponse, TypedRecord> placeExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TypedRecord.DEFAULT_INSTANCE, TypedRecord.DEFAULT_INSTANCE, null, 25000009, FieldType.MESSAGE, TypedRecord.class);
  public static final GeneratedExtension<SimpleResponse, CameraHint> transitExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, CameraHint.DEFAULT_INSTANCE, CameraHint.DEFAULT_INSTANCE, null, 25000010, FieldType.MESSAGE, CameraHint.class);
  /**
   * Another nested payload type, ResponseHolder.Response2, is named through its outer class in all
   * three places.
   */
  public static final GeneratedExtension<SimpleResponse, ResponseHolder.Response2> geometryExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, ResponseHolder.Response2.DEFAULT_INSTANCE, ResponseHolder.Response2.DEFAULT_INSTANCE, null, 25000011, FieldType.MESSAGE, ResponseHolder.Response2.class);
  public static final GeneratedExtension<SimpleResponse, Marker3> routeStepExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Marker3.DEFAULT_INSTANCE, Marker3.DEFAULT_INSTANCE, null, 25000012, FieldType.MESSAGE, Marker3.class);
  public static final GeneratedExtension<SimpleResponse, Sentinel> routeLegExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Sentinel.DEFAULT_INSTANCE, Sentinel.DEFAULT_INSTANCE, null, 25000013, FieldType.MESSAGE, Sentinel.class);
  public static final GeneratedExtension<SimpleResponse, TimedEvent> etaExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TimedEvent.DEFAULT_INSTANCE, TimedEvent.DEFAULT_INSTANCE, null, 25000014, FieldType.MESSAGE, TimedEvent.class);
  public static final GeneratedExtension<SimpleResponse, Marker> trafficExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Marker.DEFAULT_INSTANCE, Marker.DEFAULT_INSTANCE, null, 25000015, FieldType.MESSAGE, Marker.class);
  public static final GeneratedExtension<SimpleResponse, Polyline> pathExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Polyline.DEFAULT_INSTANCE, Polyline.DEFAULT_INSTANCE, null, 25000016, FieldType.MESSAGE, Polyline.class);
  /**
   * Fields 25000000 through 25000017 are declared in numeric order up to here; the next two
   * entries break that order.
   */
  public static final GeneratedExtension<SimpleResponse, PinCaption> guidanceExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, PinCaption.DEFAULT_INSTANCE, PinCaption.DEFAULT_INSTANCE, null, 25000017, FieldType.MESSAGE, PinCaption.class);
  /**
   * Field 25000039 is declared between 25000017 and 25000018. The number identifies the extension,
   * not its place in the file, so a new entry must take a number that no line in this list already
   * uses.
   */
  public static final GeneratedExtension<SimpleResponse, FlagMessage> imageExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, FlagMessage.DEFAULT_INSTANCE, FlagMessage.DEFAULT_INSTANCE, null, 25000039, FieldType.MESSAGE, FlagMessage.class);
  /**
   * Also out of numeric order: 25000049, which is higher than anything declared after it except
   * 25000050 and 25000052.
   */
  public static final GeneratedExtension<SimpleResponse, TrafficFlag> cameraExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TrafficFlag.DEFAULT_INSTANCE, TrafficFlag.DEFAULT_INSTANCE, null, 25000049, FieldType.MESSAGE, TrafficFlag.class);
  /**
   * Ties 25000018 to RouteLabel; reading RouteLabel.DEFAULT_INSTANCE here first runs RouteLabel's
   * static block, which creates and registers its default instance.
   */
  public static final GeneratedExtension<SimpleResponse, RouteLabel> zoneExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, RouteLabel.DEFAULT_INSTANCE, RouteLabel.DEFAULT_INSTANCE, null, 25000018, FieldType.MESSAGE, RouteLabel.class);
  public static final GeneratedExtension<SimpleResponse, NavigationStep> parkingExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, null, 25000019, FieldType.MESSAGE, NavigationStep.class);
  public static final GeneratedExtension<SimpleResponse, MarkerList> lightExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, MarkerList.DEFAULT_INSTANCE, MarkerList.DEFAULT_INSTANCE, null, 25000020, FieldType.MESSAGE, MarkerList.class);
  public static final GeneratedExtension<SimpleResponse, TileRequest> weatherExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TileRequest.DEFAULT_INSTANCE, TileRequest.DEFAULT_INSTANCE, null, 25000021, FieldType.MESSAGE, TileRequest.class);
  /**
   * Numbering stays consecutive from 25000018 through 25000034, one number per line.
   */
  public static final GeneratedExtension<SimpleResponse, EmptyResponseMessage> timingExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, EmptyResponseMessage.DEFAULT_INSTANCE, EmptyResponseMessage.DEFAULT_INSTANCE, null, 25000022, FieldType.MESSAGE, EmptyResponseMessage.class);
  /**
   * The only ENUM extension. Its default value is StyleType.TYPE_ALL, it passes null where the
   * message extensions repeat the default instance, and it passes StyleType.DEFAULT_VALUE where
   * they pass null. Copying a message line's argument pattern for a new enum extension would not
   * match this.
   */
  public static final GeneratedExtension<SimpleResponse, StyleHint.StyleType> modeExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, StyleHint.StyleType.TYPE_ALL, null, StyleHint.StyleType.DEFAULT_VALUE, 25000023, FieldType.ENUM, StyleHint.StyleType.class);
  public static final GeneratedExtension<SimpleResponse, EmptyMessage2> alertExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, EmptyMessage2.DEFAULT_INSTANCE, EmptyMessage2.DEFAULT_INSTANCE, null, 25000024, FieldType.MESSAGE, EmptyMessage2.class);
  /**
   * The payload is the nested GroupContainer.GroupList, named through its outer class in every
   * argument.
   */
  public static final GeneratedExtension<SimpleResponse, GroupContainer.GroupList> promptExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, GroupContainer.GroupList.DEFAULT_INSTANCE, GroupContainer.GroupList.DEFAULT_INSTANCE, null, 25000025, FieldType.MESSAGE, GroupContainer.GroupList.class);
  public static final GeneratedExtension<SimpleResponse, SearchRouteCallback> voiceExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, SearchRouteCallback.DEFAULT_INSTANCE, SearchRouteCallback.DEFAULT_INSTANCE, null, 25000026, FieldType.MESSAGE, SearchRouteCallback.class);
  public static final GeneratedExtension<SimpleResponse, StrokeEmpty> bannerExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, null, 25000027, FieldType.MESSAGE, StrokeEmpty.class);
  public static final GeneratedExtension<SimpleResponse, Dimensions> signalExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, null, 25000028, FieldType.MESSAGE, Dimensions.class);
  public static final GeneratedExtension<SimpleResponse, LoginInfo> hazardExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, LoginInfo.DEFAULT_INSTANCE, LoginInfo.DEFAULT_INSTANCE, null, 25000029, FieldType.MESSAGE, LoginInfo.class);
  public static final GeneratedExtension<SimpleResponse, Placeholder2> ferryExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Placeholder2.DEFAULT_INSTANCE, Placeholder2.DEFAULT_INSTANCE, null, 25000030, FieldType.MESSAGE, Placeholder2.class);
  public static final GeneratedExtension<SimpleResponse, Settings2> tunnelExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Settings2.DEFAULT_INSTANCE, Settings2.DEFAULT_INSTANCE, null, 25000031, FieldType.MESSAGE, Settings2.class);
  public static final GeneratedExtension<SimpleResponse, TrafficHint> bridgeExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, TrafficHint.DEFAULT_INSTANCE, TrafficHint.DEFAULT_INSTANCE, null, 25000032, FieldType.MESSAGE, TrafficHint.class);
  public static final GeneratedExtension<SimpleResponse, PlaceHint> junctionExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, PlaceHint.DEFAULT_INSTANCE, PlaceHint.DEFAULT_INSTANCE, null, 25000033, FieldType.MESSAGE, PlaceHint.class);
  /**
   * 25000034 closes the consecutive run; the numbers after it are 40 to 43, 45 to 47, 50 and 52.
   */
  public static final GeneratedExtension<SimpleResponse, Route> reportExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, null, 25000034, FieldType.MESSAGE, Route.class);
  /**
   * Numbering continues at 25000040. Because 25000039 and 25000049 are declared higher up, check
   * the whole list, not just this tail, before picking a number.
   */
  public static final GeneratedExtension<SimpleResponse, Marker4> ruleExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, Marker4.DEFAULT_INSTANCE, Marker4.DEFAULT_INSTANCE, null, 25000040, FieldType.MESSAGE, Marker4.class);
  public static final GeneratedExtension<SimpleResponse, ResolutionInfo> levelExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, ResolutionInfo.DEFAULT_INSTANCE, ResolutionInfo.DEFAULT_INSTANCE, null, 25000041, FieldType.MESSAGE, ResolutionInfo.class);
  public static final GeneratedExtension<SimpleResponse, RouteMessage> campusExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, RouteMessage.DEFAULT_INSTANCE, RouteMessage.DEFAULT_INSTANCE, null, 25000042, FieldType.MESSAGE, RouteMessage.class);
  public static final GeneratedExtension<SimpleResponse, FeatureDetails> indoorExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, FeatureDetails.DEFAULT_INSTANCE, FeatureDetails.DEFAULT_INSTANCE, null, 25000043, FieldType.MESSAGE, FeatureDetails.class);
  /**
   * Jumps from 25000043 to 25000045.
   */
  public static final GeneratedExtension<SimpleResponse, StrokeStyle> sensorExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, StrokeStyle.DEFAULT_INSTANCE, StrokeStyle.DEFAULT_INSTANCE, null, 25000045, FieldType.MESSAGE, StrokeStyle.class);
  public static final GeneratedExtension<SimpleResponse, FeatureExtras> arrivalExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, FeatureExtras.DEFAULT_INSTANCE, FeatureExtras.DEFAULT_INSTANCE, null, 25000046, FieldType.MESSAGE, FeatureExtras.class);
  public static final GeneratedExtension<SimpleResponse, NavOptions> tileExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, NavOptions.DEFAULT_INSTANCE, NavOptions.DEFAULT_INSTANCE, null, 25000047, FieldType.MESSAGE, NavOptions.class);
  /**
   * 25000050 follows 25000047 here; 25000049 is declared earlier as cameraExtension.
   */
  public static final GeneratedExtension<SimpleResponse, PingRequest> annotationExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, PingRequest.DEFAULT_INSTANCE, PingRequest.DEFAULT_INSTANCE, null, 25000050, FieldType.MESSAGE, PingRequest.class);
  /**
   * Highest number in the list, 25000052. As the last static initializer in the class, it runs
   * after every extension above it and after the default instance is registered.
   */
  public static final GeneratedExtension<SimpleResponse, EmptyRequest> feedbackExtension = newExtension(SimpleResponse.DEFAULT_INSTANCE, EmptyRequest.DEFAULT_INSTANCE, EmptyRequest.DEFAULT_INSTANCE, null, 25000052, FieldType.MESSAGE, EmptyRequest.class);
}

/*
 * Declares typed extension fields that attach extra payloads to several containing message types
 * (RenderOptions, Leg, PolylineStyle, LayoutSpec, TileRequest, EmptyProto, StyleReference,
 * CqPayloadMessage, StyleSet and EntryList), and hands all of them to an ExtensionRegistry in one
 * call. Each field is built once during class initialization by ProtoMessage.newExtension. Its
 * arguments are the containing type's default instance, a default value, a message prototype or
 * null, an enum value map or null, a field number, a wire type and the payload class. Callers pass
 * a registry to registerAllExtensions, which adds every field so that registry knows these numbers
 * on these containing types. The fields are public constants, so code can also name an extension
 * directly.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.marker2.MarkerMessage;
import com.google.android.libraries.navigation.internal.records.TypedRecord;
import com.google.android.libraries.navigation.internal.markers2.MarkerList;
import com.google.android.libraries.navigation.internal.markers2.Placeholder2;
import com.google.android.libraries.navigation.internal.markers2.Settings2;
import com.google.android.libraries.navigation.internal.styling.StylingEnums;
import com.google.android.libraries.navigation.internal.styling.StylingEnums.TypeKind;
import com.google.android.libraries.navigation.internal.textproto.ResponseHolder;
import com.google.android.libraries.navigation.internal.config.ConfigMessage;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.clientinfo.ClientQuery;
import com.google.android.libraries.navigation.internal.clientinfo.EmptyMessage;
import com.google.android.libraries.navigation.internal.clientinfo.LocationHint;
import com.google.android.libraries.navigation.internal.clientinfo.PlaceHint;
import com.google.android.libraries.navigation.internal.clientinfo.RoutePreference;
import com.google.android.libraries.navigation.internal.clientinfo.ScreenHint;
import com.google.android.libraries.navigation.internal.clientinfo.SpotlightOptions;
import com.google.android.libraries.navigation.internal.clientinfo.TrafficHint;
import com.google.android.libraries.navigation.internal.clientinfo.TransitHint;
import com.google.android.libraries.navigation.internal.clientinfo.ViewportHint;
import com.google.android.libraries.navigation.internal.places.Waypoint2;
import com.google.android.libraries.navigation.internal.route5.Route;
import com.google.android.libraries.navigation.internal.timing3.TimingProto;
import com.google.android.libraries.navigation.internal.style.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Holds no instance state: every member is static, so the class serves only as a namespace for the
 * extension constants and their registration method.
 */
public final class ExtensionRegistryHolder {

	/**
	 * Attaches a NavigationStep message to RenderOptions under number 53863091. Message payloads
	 * pass their DEFAULT_INSTANCE twice, as the default value and in the third slot, while the
	 * fourth slot stays null. The boolean and enum fields below show that the third slot is filled
	 * only for messages and the fourth only for enums. The same number carries NavigationStep on
	 * PolylineStyle, LayoutSpec and TileRequest too, which the protobuf rules allow because an
	 * extension number only has to be unique within one containing type.
	 */
	public final static ProtoMessage.Extension<RenderOptions, NavigationStep> messageExtension01 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, NavigationStep
					.DEFAULT_INSTANCE, null, 53863091, FieldType.MESSAGE, NavigationStep.class);

	/**
	 * Settings2 sits at 32819068 on RenderOptions but at 85448653 on TileRequest, so the two are
	 * separate fields and changing one number leaves the other untouched.
	 */
	public final static ProtoMessage.Extension<RenderOptions, Settings2> messageExtension02 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, Settings2.DEFAULT_INSTANCE, Settings2
					.DEFAULT_INSTANCE, null, 32819068, FieldType.MESSAGE, Settings2.class);

	/**
	 * MarkerList uses 42466818 here and again on LayoutSpec (messageExtension49), so the same
	 * payload type is reachable from both containers under one number.
	 */
	public final static ProtoMessage.Extension<RenderOptions, MarkerList> messageExtension03 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, MarkerList.DEFAULT_INSTANCE, MarkerList
					.DEFAULT_INSTANCE, null, 42466818, FieldType.MESSAGE, MarkerList.class);

	public final static ProtoMessage.Extension<RenderOptions, Placeholder2> messageExtension04 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, Placeholder2.DEFAULT_INSTANCE, Placeholder2
					.DEFAULT_INSTANCE, null, 52617685, FieldType.MESSAGE, Placeholder2.class);

	/**
	 * Scalar boolean extension: Boolean.FALSE is its default value, and both the third and fourth
	 * slots are null because a BOOL needs neither a message prototype nor an enum value map.
	 */
	public final static ProtoMessage.Extension<RenderOptions, Boolean> booleanExtension = ProtoMessage.newExtension(
			RenderOptions.DEFAULT_INSTANCE, Boolean.FALSE, null, null, 69077470, FieldType.BOOL, Boolean.class);

	/**
	 * CameraHint at 40154408 is declared here for RenderOptions and again for LayoutSpec
	 * (messageExtension39) with the same number.
	 */
	public final static ProtoMessage.Extension<RenderOptions, CameraHint> messageExtension06 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, CameraHint.DEFAULT_INSTANCE, CameraHint
					.DEFAULT_INSTANCE, null, 40154408, FieldType.MESSAGE, CameraHint.class);

	/**
	 * LocationHint at 30096869 appears on three containers: RenderOptions here, PolylineStyle
	 * (messageExtension19) and LayoutSpec (messageExtension32).
	 */
	public final static ProtoMessage.Extension<RenderOptions, LocationHint> messageExtension07 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, LocationHint.DEFAULT_INSTANCE, LocationHint
					.DEFAULT_INSTANCE, null, 30096869, FieldType.MESSAGE, LocationHint.class);

	/**
	 * Enum extension: TYPE_ALL is its default, the third slot is null because there is no message
	 * prototype, and TypeKind.VALUE_MAP is supplied so a number read from data can be mapped back
	 * to a TypeKind constant. The same enum and number 116878127 are also declared on
	 * PolylineStyle, LayoutSpec and TileRequest.
	 */
	public final static ProtoMessage.Extension<RenderOptions, StylingEnums.TypeKind> enumExtension = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, TypeKind.TYPE_ALL, null, TypeKind.VALUE_MAP,
					116878127, FieldType.ENUM, TypeKind.class);

	/**
	 * TypedRecord at 51650189 is shared with PolylineStyle (messageExtension21) and LayoutSpec
	 * (messageExtension37).
	 */
	public final static ProtoMessage.Extension<RenderOptions, TypedRecord> messageExtension09 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, TypedRecord.DEFAULT_INSTANCE, TypedRecord
					.DEFAULT_INSTANCE, null, 51650189, FieldType.MESSAGE, TypedRecord.class);

	public final static ProtoMessage.Extension<RenderOptions, StrokeFlags> messageExtension10 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, StrokeFlags.DEFAULT_INSTANCE, StrokeFlags
					.DEFAULT_INSTANCE, null, 177034656, FieldType.MESSAGE, StrokeFlags.class);

	/**
	 * StrokeEmpty at 216564156 is the one payload declared on all four of RenderOptions,
	 * PolylineStyle, LayoutSpec and TileRequest under an identical number.
	 */
	public final static ProtoMessage.Extension<RenderOptions, StrokeEmpty> messageExtension11 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, StrokeEmpty
					.DEFAULT_INSTANCE, null, 216564156, FieldType.MESSAGE, StrokeEmpty.class);

	/**
	 * Route and Dimensions on RenderOptions take the adjacent numbers 343593479 and 343593480.
	 * PolylineStyle uses 376862676 for Route and 376862677 for Dimensions. TileRequest puts
	 * Dimensions first at 474430528 and Route at 474430529, so the order within a pair is not the
	 * same from one container to the next.
	 */
	public final static ProtoMessage.Extension<RenderOptions, Route> messageExtension12 = ProtoMessage.newExtension(
			RenderOptions.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, null,
			343593479, FieldType.MESSAGE, Route.class);

	public final static ProtoMessage.Extension<RenderOptions, Dimensions> messageExtension13 = ProtoMessage
			.newExtension(RenderOptions.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, Dimensions
					.DEFAULT_INSTANCE, null, 343593480, FieldType.MESSAGE, Dimensions.class);

	/**
	 * The only two extensions whose container is Leg: NavigationStep at 491381901 and Route at
	 * 491381902, numbers that differ from those the same payloads use elsewhere.
	 */
	public final static ProtoMessage.Extension<Leg, NavigationStep> messageExtension14 = ProtoMessage
			.newExtension(Leg.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, NavigationStep
					.DEFAULT_INSTANCE, null, 491381901, FieldType.MESSAGE, NavigationStep.class);

	public final static ProtoMessage.Extension<Leg, Route> messageExtension15 = ProtoMessage.newExtension(
			Leg.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, null, 491381902,
			FieldType.MESSAGE, Route.class);

	/**
	 * Start of the twelve PolylineStyle extensions (messageExtension16 through
	 * messageExtension27). ScreenHint at 28517612 is also declared on LayoutSpec
	 * (messageExtension30).
	 */
	public final static ProtoMessage.Extension<PolylineStyle, ScreenHint> messageExtension16 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, ScreenHint.DEFAULT_INSTANCE, ScreenHint
					.DEFAULT_INSTANCE, null, 28517612, FieldType.MESSAGE, ScreenHint.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			TrafficHint> messageExtension17 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, TrafficHint.DEFAULT_INSTANCE, TrafficHint
					.DEFAULT_INSTANCE, null, 48343962, FieldType.MESSAGE, TrafficHint.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			PlaceHint> messageExtension18 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, PlaceHint.DEFAULT_INSTANCE, PlaceHint
					.DEFAULT_INSTANCE, null, 49095464, FieldType.MESSAGE, PlaceHint.class);

	/**
	 * The same LocationHint number as on RenderOptions; because the container type differs, this
	 * is a separate constant and needs its own add call.
	 */
	public final static ProtoMessage.Extension<PolylineStyle, LocationHint> messageExtension19 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, LocationHint.DEFAULT_INSTANCE, LocationHint
					.DEFAULT_INSTANCE, null, 30096869, FieldType.MESSAGE, LocationHint.class);

	public final static ProtoMessage.Extension<PolylineStyle, RoutePreference> messageExtension20 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, RoutePreference.DEFAULT_INSTANCE,
					RoutePreference.DEFAULT_INSTANCE, null, 132080860, FieldType.MESSAGE,
					RoutePreference.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			TypedRecord> messageExtension21 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, TypedRecord.DEFAULT_INSTANCE, TypedRecord
					.DEFAULT_INSTANCE, null, 51650189, FieldType.MESSAGE, TypedRecord.class);

	/**
	 * EmptyRequestMessage is attached only to PolylineStyle, at 49156371.
	 */
	public final static ProtoMessage.Extension<PolylineStyle,
			EmptyRequestMessage> messageExtension22 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, EmptyRequestMessage.DEFAULT_INSTANCE,
					EmptyRequestMessage.DEFAULT_INSTANCE, null, 49156371, FieldType.MESSAGE,
					EmptyRequestMessage.class);

	/**
	 * Although named like the message fields, this one is declared with FieldType.ENUM and passes
	 * TypeKind.VALUE_MAP and a null third slot, exactly like enumExtension. Its value is therefore
	 * a TypeKind, defaulting to TYPE_ALL.
	 */
	public final static ProtoMessage.Extension<PolylineStyle,
			TypeKind> messageExtension23 = ProtoMessage.newExtension(PolylineStyle.DEFAULT_INSTANCE,
					TypeKind.TYPE_ALL, null, TypeKind.VALUE_MAP, 116878127, FieldType.ENUM, TypeKind.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			NavigationStep> messageExtension24 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE,
					NavigationStep.DEFAULT_INSTANCE, null, 53863091, FieldType.MESSAGE,
					NavigationStep.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			StrokeEmpty> messageExtension25 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, StrokeEmpty
					.DEFAULT_INSTANCE, null, 216564156, FieldType.MESSAGE, StrokeEmpty.class);

	/**
	 * Route on PolylineStyle uses 376862676, not the 343593479 used on RenderOptions, so code
	 * keyed on the RenderOptions constant will not find this field.
	 */
	public final static ProtoMessage.Extension<PolylineStyle, Route> messageExtension26 = ProtoMessage.newExtension(
			PolylineStyle.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, null,
			376862676, FieldType.MESSAGE, Route.class);

	public final static ProtoMessage.Extension<PolylineStyle,
			Dimensions> messageExtension27 = ProtoMessage
			.newExtension(PolylineStyle.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, Dimensions
					.DEFAULT_INSTANCE, null, 376862677, FieldType.MESSAGE, Dimensions.class);

	/**
	 * Start of the LayoutSpec extensions (messageExtension28 through messageExtension59),
	 * thirty-one in all and more than any other container here. Several reuse numbers from
	 * RenderOptions and PolylineStyle: 28517612, 30096869, 40154408, 42466818, 51650189, 53863091,
	 * 116878127 and 216564156.
	 */
	public final static ProtoMessage.Extension<LayoutSpec, EmptyMessage> messageExtension28 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, EmptyMessage.DEFAULT_INSTANCE, EmptyMessage
					.DEFAULT_INSTANCE, null, 30929027, FieldType.MESSAGE, EmptyMessage.class);

	public final static ProtoMessage.Extension<LayoutSpec, ClientQuery> messageExtension29 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, ClientQuery.DEFAULT_INSTANCE, ClientQuery
					.DEFAULT_INSTANCE, null, 66786615, FieldType.MESSAGE, ClientQuery.class);

	public final static ProtoMessage.Extension<LayoutSpec, ScreenHint> messageExtension30 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, ScreenHint.DEFAULT_INSTANCE, ScreenHint
					.DEFAULT_INSTANCE, null, 28517612, FieldType.MESSAGE, ScreenHint.class);

	public final static ProtoMessage.Extension<LayoutSpec, Waypoint2> messageExtension31 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, Waypoint2.DEFAULT_INSTANCE, Waypoint2
					.DEFAULT_INSTANCE, null, 30511227, FieldType.MESSAGE, Waypoint2.class);

	public final static ProtoMessage.Extension<LayoutSpec, LocationHint> messageExtension32 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, LocationHint.DEFAULT_INSTANCE, LocationHint
					.DEFAULT_INSTANCE, null, 30096869, FieldType.MESSAGE, LocationHint.class);

	public final static ProtoMessage.Extension<LayoutSpec, ViewportHint> messageExtension33 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, ViewportHint.DEFAULT_INSTANCE, ViewportHint
					.DEFAULT_INSTANCE, null, 172661375, FieldType.MESSAGE, ViewportHint.class);

	public final static ProtoMessage.Extension<LayoutSpec, SpotlightOptions> messageExtension34 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, SpotlightOptions.DEFAULT_INSTANCE,
					SpotlightOptions.DEFAULT_INSTANCE, null, 33356690, FieldType.MESSAGE, SpotlightOptions.class);

	public final static ProtoMessage.Extension<LayoutSpec, TransitHint> messageExtension35 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, TransitHint.DEFAULT_INSTANCE, TransitHint
					.DEFAULT_INSTANCE, null, 40251317, FieldType.MESSAGE, TransitHint.class);

	public final static ProtoMessage.Extension<LayoutSpec, TimingProto.TimingInfo> messageExtension36 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, TimingProto.TimingInfo.DEFAULT_INSTANCE,
					TimingProto.TimingInfo.DEFAULT_INSTANCE, null, 43229016, FieldType.MESSAGE, TimingProto.TimingInfo.class);

	public final static ProtoMessage.Extension<LayoutSpec, TypedRecord> messageExtension37 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, TypedRecord.DEFAULT_INSTANCE, TypedRecord
					.DEFAULT_INSTANCE, null, 51650189, FieldType.MESSAGE, TypedRecord.class);

	public final static ProtoMessage.Extension<LayoutSpec, ResolutionInfo> messageExtension38 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, ResolutionInfo.DEFAULT_INSTANCE, ResolutionInfo
					.DEFAULT_INSTANCE, null, 525000000, FieldType.MESSAGE, ResolutionInfo.class);

	public final static ProtoMessage.Extension<LayoutSpec, CameraHint> messageExtension39 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, CameraHint.DEFAULT_INSTANCE, CameraHint
					.DEFAULT_INSTANCE, null, 40154408, FieldType.MESSAGE, CameraHint.class);

	public final static ProtoMessage.Extension<LayoutSpec, ResponseHolder.Response2> messageExtension40 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, ResponseHolder.Response2.DEFAULT_INSTANCE, ResponseHolder.Response2
					.DEFAULT_INSTANCE, null, 60681369, FieldType.MESSAGE, ResponseHolder.Response2.class);

	public final static ProtoMessage.Extension<LayoutSpec, Marker3> messageExtension41 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, Marker3.DEFAULT_INSTANCE, Marker3
					.DEFAULT_INSTANCE, null, 135491995, FieldType.MESSAGE, Marker3.class);

	public final static ProtoMessage.Extension<LayoutSpec, Sentinel> messageExtension42 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, Sentinel.DEFAULT_INSTANCE, Sentinel
					.DEFAULT_INSTANCE, null, 375119803, FieldType.MESSAGE, Sentinel.class);

	public final static ProtoMessage.Extension<LayoutSpec, TimedEvent> messageExtension43 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, TimedEvent.DEFAULT_INSTANCE, TimedEvent
					.DEFAULT_INSTANCE, null, 137907910, FieldType.MESSAGE, TimedEvent.class);

	public final static ProtoMessage.Extension<LayoutSpec, Marker> messageExtension44 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, Marker.DEFAULT_INSTANCE, Marker
					.DEFAULT_INSTANCE, null, 253079038, FieldType.MESSAGE, Marker.class);

	public final static ProtoMessage.Extension<LayoutSpec, PickUpTipsHandler> messageExtension45 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, PickUpTipsHandler.DEFAULT_INSTANCE,
					PickUpTipsHandler.DEFAULT_INSTANCE, null, 346648032, FieldType.MESSAGE, PickUpTipsHandler.class);

	public final static ProtoMessage.Extension<LayoutSpec,
			HawaiiYawHandler> messageExtension46 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, HawaiiYawHandler.DEFAULT_INSTANCE,
					HawaiiYawHandler.DEFAULT_INSTANCE, null, 448352827, FieldType.MESSAGE, HawaiiYawHandler.class);

	public final static ProtoMessage.Extension<LayoutSpec, RouteLabel> messageExtension47 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, RouteLabel.DEFAULT_INSTANCE, RouteLabel
					.DEFAULT_INSTANCE, null, 140063746, FieldType.MESSAGE, RouteLabel.class);

	public final static ProtoMessage.Extension<LayoutSpec, NavigationStep> messageExtension48 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, NavigationStep
					.DEFAULT_INSTANCE, null, 53863091, FieldType.MESSAGE, NavigationStep.class);

	public final static ProtoMessage.Extension<LayoutSpec, MarkerList> messageExtension49 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, MarkerList.DEFAULT_INSTANCE, MarkerList
					.DEFAULT_INSTANCE, null, 42466818, FieldType.MESSAGE, MarkerList.class);

	public final static ProtoMessage.Extension<LayoutSpec, StrokeMarker> messageExtension51 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, StrokeMarker.DEFAULT_INSTANCE, StrokeMarker
					.DEFAULT_INSTANCE, null, 145321205, FieldType.MESSAGE, StrokeMarker.class);

	public final static ProtoMessage.Extension<LayoutSpec, EmptyResponseMessage> messageExtension52 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, EmptyResponseMessage.DEFAULT_INSTANCE,
					EmptyResponseMessage.DEFAULT_INSTANCE, null, 252725312, FieldType.MESSAGE, EmptyResponseMessage.class);

	/**
	 * Enum-typed like enumExtension and messageExtension23, with the same number 116878127,
	 * TYPE_ALL default and VALUE_MAP, but keyed on LayoutSpec.
	 */
	public final static ProtoMessage.Extension<LayoutSpec, TypeKind> messageExtension53 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, TypeKind.TYPE_ALL, null, TypeKind.VALUE_MAP,
					116878127, FieldType.ENUM, TypeKind.class);

	public final static ProtoMessage.Extension<LayoutSpec, EmptyMessage2> messageExtension54 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, EmptyMessage2.DEFAULT_INSTANCE, EmptyMessage2
					.DEFAULT_INSTANCE, null, 190976051, FieldType.MESSAGE, EmptyMessage2.class);

	public final static ProtoMessage.Extension<LayoutSpec, GroupContainer.GroupList> messageExtension55 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, GroupContainer.GroupList.DEFAULT_INSTANCE,
					GroupContainer.GroupList.DEFAULT_INSTANCE, null, 282806283, FieldType.MESSAGE, GroupContainer.GroupList.class);

	public final static ProtoMessage.Extension<LayoutSpec, SearchRouteCallback> messageExtension56 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, SearchRouteCallback.DEFAULT_INSTANCE,
					SearchRouteCallback.DEFAULT_INSTANCE, null, 212656839, FieldType.MESSAGE, SearchRouteCallback.class);

	public final static ProtoMessage.Extension<LayoutSpec, StrokeEmpty> messageExtension57 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, StrokeEmpty
					.DEFAULT_INSTANCE, null, 216564156, FieldType.MESSAGE, StrokeEmpty.class);

	/**
	 * Dimensions on LayoutSpec sits at 379780825 with no neighbouring Route field, unlike the
	 * Route/Dimensions pairs on RenderOptions, PolylineStyle and TileRequest.
	 */
	public final static ProtoMessage.Extension<LayoutSpec, Dimensions> messageExtension58 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, Dimensions
					.DEFAULT_INSTANCE, null, 379780825, FieldType.MESSAGE, Dimensions.class);

	/**
	 * Attaches an EmptyProto to LayoutSpec at 436262924. messageExtension68 in turn attaches a
	 * MarkerMessage to EmptyProto under that same number, so reaching that MarkerMessage from a
	 * LayoutSpec goes through both extensions in turn.
	 */
	public final static ProtoMessage.Extension<LayoutSpec, EmptyProto> messageExtension59 = ProtoMessage
			.newExtension(LayoutSpec.DEFAULT_INSTANCE, EmptyProto.DEFAULT_INSTANCE, EmptyProto
					.DEFAULT_INSTANCE, null, 436262924, FieldType.MESSAGE, EmptyProto.class);

	/**
	 * Start of the seven TileRequest extensions (messageExtension61 through messageExtension67),
	 * again led by NavigationStep at 53863091.
	 */
	public final static ProtoMessage.Extension<TileRequest, NavigationStep> messageExtension61 = ProtoMessage
			.newExtension(TileRequest.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE, NavigationStep
					.DEFAULT_INSTANCE, null, 53863091, FieldType.MESSAGE, NavigationStep.class);

	/**
	 * Boolean extension on TileRequest at 36512758, defaulting to Boolean.FALSE, with null
	 * prototype and value-map slots like booleanExtension.
	 */
	public final static ProtoMessage.Extension<TileRequest, Boolean> booleanExtension62 = ProtoMessage.newExtension(
			TileRequest.DEFAULT_INSTANCE, Boolean.FALSE, null, null, 36512758, FieldType.BOOL, Boolean.class);

	public final static ProtoMessage.Extension<TileRequest, Settings2> messageExtension63 = ProtoMessage
			.newExtension(TileRequest.DEFAULT_INSTANCE, Settings2.DEFAULT_INSTANCE, Settings2
					.DEFAULT_INSTANCE, null, 85448653, FieldType.MESSAGE, Settings2.class);

	public final static ProtoMessage.Extension<TileRequest, TypeKind> messageExtension64 = ProtoMessage
			.newExtension(TileRequest.DEFAULT_INSTANCE, TypeKind.TYPE_ALL, null, TypeKind.VALUE_MAP,
					116878127, FieldType.ENUM, TypeKind.class);

	public final static ProtoMessage.Extension<TileRequest, StrokeEmpty> messageExtension65 = ProtoMessage
			.newExtension(TileRequest.DEFAULT_INSTANCE, StrokeEmpty.DEFAULT_INSTANCE, StrokeEmpty
					.DEFAULT_INSTANCE, null, 216564156, FieldType.MESSAGE, StrokeEmpty.class);

	/**
	 * Dimensions on TileRequest at 474430528, one below the Route field that follows.
	 */
	public final static ProtoMessage.Extension<TileRequest, Dimensions> messageExtension66 = ProtoMessage
			.newExtension(TileRequest.DEFAULT_INSTANCE, Dimensions.DEFAULT_INSTANCE, Dimensions
					.DEFAULT_INSTANCE, null, 474430528, FieldType.MESSAGE, Dimensions.class);

	public final static ProtoMessage.Extension<TileRequest, Route> messageExtension67 = ProtoMessage.newExtension(
			TileRequest.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, Route.DEFAULT_INSTANCE, null,
			474430529, FieldType.MESSAGE, Route.class);

	/**
	 * EmptyProto is used as a container here and as a payload in messageExtension59; this field is
	 * what lets the inner MarkerMessage be found.
	 */
	public final static ProtoMessage.Extension<EmptyProto,MarkerMessage> messageExtension68 = ProtoMessage
			.newExtension(EmptyProto.DEFAULT_INSTANCE, MarkerMessage.DEFAULT_INSTANCE, MarkerMessage
					.DEFAULT_INSTANCE, null, 436262924, FieldType.MESSAGE, MarkerMessage.class);

	/**
	 * StyleReference and CqPayloadMessage each carry NavigationStep under numbers of their own
	 * (514511905 and 516553663) rather than the 53863091 used on the render, style and tile
	 * containers.
	 */
	public final static ProtoMessage.Extension<StyleReference, NavigationStep> messageExtension69 = ProtoMessage
			.newExtension(StyleReference.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE,
					NavigationStep.DEFAULT_INSTANCE, null, 514511905, FieldType.MESSAGE, NavigationStep.class);

	public final static ProtoMessage.Extension<CqPayloadMessage,NavigationStep> messageExtension70 = ProtoMessage
			.newExtension(CqPayloadMessage.DEFAULT_INSTANCE, NavigationStep.DEFAULT_INSTANCE,
					NavigationStep.DEFAULT_INSTANCE, null, 516553663, FieldType.MESSAGE, NavigationStep.class);

	/**
	 * ConfigMessage is attached at 25000001 to both StyleSet and EntryList; the two constants
	 * differ only in their containing type.
	 */
	public final static ProtoMessage.Extension<StyleSet, ConfigMessage> messageExtension71 = ProtoMessage
			.newExtension(StyleSet.DEFAULT_INSTANCE, ConfigMessage.DEFAULT_INSTANCE,
					ConfigMessage.DEFAULT_INSTANCE, null, 25000001, FieldType.MESSAGE, ConfigMessage.class);

	public final static ProtoMessage.Extension<EntryList,ConfigMessage> messageExtension72 = ProtoMessage
			.newExtension(EntryList.DEFAULT_INSTANCE, ConfigMessage.DEFAULT_INSTANCE, ConfigMessage
					.DEFAULT_INSTANCE, null, 25000001, FieldType.MESSAGE, ConfigMessage.class);

	/**
	 * Adds each of the seventy extension constants exactly once, in the order they are declared.
	 * The registry argument must not be null, because the first add call would throw a
	 * NullPointerException. The constants are static finals built during class initialization, so
	 * they are all set before this body runs. A newly declared extension reaches a registry only
	 * once a matching add line is placed here.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		// The RenderOptions block (messageExtension01 through messageExtension13) is added first;
		// the other containers follow in declaration order.
		registry.add(messageExtension01);
		registry.add(messageExtension02);
		registry.add(messageExtension03);
		registry.add(messageExtension04);
		// booleanExtension fills the fifth place in the RenderOptions run under its own name
		// rather than a numbered messageExtension name.
		registry.add(booleanExtension);
		registry.add(messageExtension06);
		registry.add(messageExtension07);
		// enumExtension likewise fills the eighth place in the RenderOptions run.
		registry.add(enumExtension);
		registry.add(messageExtension09);
		registry.add(messageExtension10);
		registry.add(messageExtension11);
		registry.add(messageExtension12);
		registry.add(messageExtension13);
		// Leg has two extensions, NavigationStep and Route, added on this line and the next.
		registry.add(messageExtension14);
		registry.add(messageExtension15);
		// PolylineStyle block, twelve adds ending with messageExtension27.
		registry.add(messageExtension16);
		registry.add(messageExtension17);
		registry.add(messageExtension18);
		registry.add(messageExtension19);
		registry.add(messageExtension20);
		registry.add(messageExtension21);
		registry.add(messageExtension22);
		registry.add(messageExtension23);
		registry.add(messageExtension24);
		registry.add(messageExtension25);
		registry.add(messageExtension26);
		registry.add(messageExtension27);
		// LayoutSpec block, thirty-one adds from messageExtension28 to messageExtension59.
		registry.add(messageExtension28);
		registry.add(messageExtension29);
		registry.add(messageExtension30);
		registry.add(messageExtension31);
		registry.add(messageExtension32);
		registry.add(messageExtension33);
		registry.add(messageExtension34);
		registry.add(messageExtension35);
		registry.add(messageExtension36);
		registry.add(messageExtension37);
		registry.add(messageExtension38);
		registry.add(messageExtension39);
		registry.add(messageExtension40);
		registry.add(messageExtension41);
		registry.add(messageExtension42);
		registry.add(messageExtension43);
		registry.add(messageExtension44);
		registry.add(messageExtension45);
		registry.add(messageExtension46);
		registry.add(messageExtension47);
		registry.add(messageExtension48);
		registry.add(messageExtension49);
		registry.add(messageExtension51);
		registry.add(messageExtension52);
		registry.add(messageExtension53);
		registry.add(messageExtension54);
		registry.add(messageExtension55);
		registry.add(messageExtension56);
		registry.add(messageExtension57);
		registry.add(messageExtension58);
		registry.add(messageExtension59);
		// TileRequest block, seven adds including booleanExtension62.
		registry.add(messageExtension61);
		registry.add(booleanExtension62);
		registry.add(messageExtension63);
		registry.add(messageExtension64);
		registry.add(messageExtension65);
		registry.add(messageExtension66);
		registry.add(messageExtension67);
		// Registers the EmptyProto-to-MarkerMessage field that pairs with messageExtension59 added
		// above.
		registry.add(messageExtension68);
		registry.add(messageExtension69);
		registry.add(messageExtension70);
		// The two ConfigMessage fields share 25000001 but differ in containing type, so both are
		// added.
		registry.add(messageExtension71);
		registry.add(messageExtension72);
	}

}

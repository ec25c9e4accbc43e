/*
 * Immutable value holding the parameters of one logged request: a required request type plus
 * fourteen optional GeneratedMessageLite messages, each exposed through a RequestLogParamsBase
 * getter. Instances are made through the package constructor with the trailing byte, which
 * RequestLogParamsBuilder calls; the private constructor only stores its arguments. equals,
 * hashCode and toString each cover all fifteen fields, so two instances match when their request
 * types are equal and each message is either null on both sides or equal by the message's own
 * equals. Because equals reads the other object only through getters, it can also match another
 * RequestLogParamsBase implementation with the same values.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.actions.Empty;
import com.google.android.libraries.navigation.internal.actions.EmptyMarker;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage4;
import com.google.android.libraries.navigation.internal.actions.EmptyRequest;
import com.google.android.libraries.navigation.internal.actions.EmptyResult;
import com.google.android.libraries.navigation.internal.actions.MetricsMessages;
import com.google.android.libraries.navigation.internal.actions.Placeholder2;
import com.google.android.libraries.navigation.internal.actions.RouteConfig;
import com.google.android.libraries.navigation.internal.actions.SensorReading;
import com.google.android.libraries.navigation.internal.actions.TimingReport;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.mapstyle.ColorProtos;
import com.google.android.libraries.navigation.internal.mapstyle.EmptyResponse;
import com.google.android.libraries.navigation.internal.mapstyle.IdentifiableOption;
import com.google.android.libraries.navigation.internal.mapstyle.NamedProtoHolder;

final class RequestLogParams extends RequestLogParamsBase {
    /**
     * Required: equals and hashCode call its methods without a null check, and
     * RequestLogParamsBuilder refuses to build without it.
     */
    private final IdentifiableOption requestType;
    /**
     * Optional, and the only message field that RequestLogParamsBuilder can set, through
     * setNavigationSdkParams.
     */
    private final TimingReport navigationSdkParams;
    /**
     * This field and the twelve after it may be null, and RequestLogParamsBuilder.build passes
     * null for all thirteen.
     */
    private final EmptyRequest placesheetParams;
    private final EmptyMessage freeScrollingBottomSheetParams;
    private final EmptyResult notificationBlockChange;
    private final Empty arParams;
    private final RouteConfig arPerformance;
    private final SensorReading arData;
    private final Placeholder2 kartoData;
    private final MetricsMessages streamData;
    private final EmptyResponse streetViewData;
    private final EmptyMessage4 egmmProcessReaperParams;
    private final EmptyMarker evChargingIntentInteractionMetadata;
    private final NamedProtoHolder.NamedProtoMessage geoPhotoData;
    private final ColorProtos.ColorSettings liveTripsData;

    /**
     * Stores every argument as given, with no checks and no copies of the messages, so the caller
     * must pass a non-null requestType.
     */
    private RequestLogParams(IdentifiableOption identifiableOption, TimingReport timingReport, EmptyRequest emptyRequest, EmptyMessage emptyMessage, EmptyResult emptyResult, Empty empty, RouteConfig routeConfig, SensorReading sensorReading, Placeholder2 placeholder2, MetricsMessages metricsMessages, EmptyResponse emptyResponse, EmptyMessage4 emptyMessage4, EmptyMarker emptyMarker, NamedProtoHolder.NamedProtoMessage namedProtoMessage, ColorProtos.ColorSettings colorSettings) {
        this.requestType = identifiableOption;
        this.navigationSdkParams = timingReport;
        this.placesheetParams = emptyRequest;
        this.freeScrollingBottomSheetParams = emptyMessage;
        this.notificationBlockChange = emptyResult;
        this.arParams = empty;
        this.arPerformance = routeConfig;
        this.arData = sensorReading;
        this.kartoData = placeholder2;
        this.streamData = metricsMessages;
        this.streetViewData = emptyResponse;
        this.egmmProcessReaperParams = emptyMessage4;
        this.evChargingIntentInteractionMetadata = emptyMarker;
        this.geoPhotoData = namedProtoMessage;
        this.liveTripsData = colorSettings;
    }

    /**
     * Stops at the first differing field, so the order of the checks changes only how much work a
     * mismatch costs, never the result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null obj also fails this instanceof test and returns false.
        if (!(obj instanceof RequestLogParamsBase)) {
            return false;
        }
        // From here the other object is read only through its getters, so its own fields are never
        // accessed.
        RequestLogParamsBase requestLogParamsBase = (RequestLogParamsBase) obj;
        // requestType is compared first and is the only field compared without a null guard, since
        // it is required.
        if (this.requestType.equals(requestLogParamsBase.getRequestType())) {
            GeneratedMessageLite protoMessage = this.navigationSdkParams;
            // Each optional field uses the same pattern: null matches only null, and otherwise the
            // message's own equals decides. Example: this navigationSdkParams null against a
            // non-null one on the other side gives false.
            if (protoMessage == null ? requestLogParamsBase.getNavigationSdkParams() == null : protoMessage.equals(requestLogParamsBase.getNavigationSdkParams())) {
                GeneratedMessageLite protoMessage2 = this.placesheetParams;
                if (protoMessage2 == null ? requestLogParamsBase.getPlacesheetParams() == null : protoMessage2.equals(requestLogParamsBase.getPlacesheetParams())) {
                    GeneratedMessageLite protoMessage3 = this.freeScrollingBottomSheetParams;
                    if (protoMessage3 == null ? requestLogParamsBase.getFreeScrollingBottomSheetParams() == null : protoMessage3.equals(requestLogParamsBase.getFreeScrollingBottomSheetParams())) {
                        GeneratedMessageLite protoMessage4 = this.notificationBlockChange;
                        if (protoMessage4 == null ? requestLogParamsBase.getNotificationBlockChange() == null : protoMessage4.equals(requestLogParamsBase.getNotificationBlockChange())) {
                            GeneratedMessageLite protoMessage5 = this.arParams;
                            if (protoMessage5 == null ? requestLogParamsBase.getArParams() == null : protoMessage5.equals(requestLogParamsBase.getArParams())) {
                                GeneratedMessageLite protoMessage6 = this.arPerformance;
                                if (protoMessage6 == null ? requestLogParamsBase.getArPerformance() == null : protoMessage6.equals(requestLogParamsBase.getArPerformance())) {
                                    GeneratedMessageLite protoMessage7 = this.arData;
                                    if (protoMessage7 == null ? requestLogParamsBase.getArData() == null : protoMessage7.equals(requestLogParamsBase.getArData())) {
                                        GeneratedMessageLite protoMessage8 = this.kartoData;
                                        if (protoMessage8 == null ? requestLogParamsBase.getKartoData() == null : protoMessage8.equals(requestLogParamsBase.getKartoData())) {
                                            GeneratedMessageLite protoMessage9 = this.streamData;
                                            if (protoMessage9 == null ? requestLogParamsBase.getStreamData() == null : protoMessage9.equals(requestLogParamsBase.getStreamData())) {
                                                GeneratedMessageLite protoMessage10 = this.streetViewData;
                                                if (protoMessage10 == null ? requestLogParamsBase.getStreetViewData() == null : protoMessage10.equals(requestLogParamsBase.getStreetViewData())) {
                                                    GeneratedMessageLite protoMessage11 = this.egmmProcessReaperParams;
                                                    if (protoMessage11 == null ? requestLogParamsBase.getEgmmProcessReaperParams() == null : protoMessage11.equals(requestLogParamsBase.getEgmmProcessReaperParams())) {
                                                        GeneratedMessageLite protoMessage12 = this.evChargingIntentInteractionMetadata;
                                                        if (protoMessage12 == null ? requestLogParamsBase.getEvChargingIntentInteractionMetadata() == null : protoMessage12.equals(requestLogParamsBase.getEvChargingIntentInteractionMetadata())) {
                                                            GeneratedMessageLite protoMessage13 = this.geoPhotoData;
                                                            if (protoMessage13 == null ? requestLogParamsBase.getGeoPhotoData() == null : protoMessage13.equals(requestLogParamsBase.getGeoPhotoData())) {
                                                                GeneratedMessageLite protoMessage14 = this.liveTripsData;
                                                                // The last field's result is returned directly;
                                                                // reaching here means all fourteen earlier fields
                                                                // matched.
                                                                return protoMessage14 == null ? requestLogParamsBase.getLiveTripsData() == null : protoMessage14.equals(requestLogParamsBase.getLiveTripsData());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check above, including a differing requestType.
        return false;
    }

    /**
     * Returns null for instances built by RequestLogParamsBuilder, as does every getter below
     * except getRequestType and getNavigationSdkParams.
     */
    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final SensorReading getArData() {
        return this.arData;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final Empty getArParams() {
        return this.arParams;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final RouteConfig getArPerformance() {
        return this.arPerformance;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final NamedProtoHolder.NamedProtoMessage getGeoPhotoData() {
        return this.geoPhotoData;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final ColorProtos.ColorSettings getLiveTripsData() {
        return this.liveTripsData;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyResponse getStreetViewData() {
        return this.streetViewData;
    }

    /**
     * Never null when built through RequestLogParamsBuilder, which rejects a null request type.
     */
    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final IdentifiableOption getRequestType() {
        return this.requestType;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyMessage4 getEgmmProcessReaperParams() {
        return this.egmmProcessReaperParams;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyMarker getEvChargingIntentInteractionMetadata() {
        return this.evChargingIntentInteractionMetadata;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyMessage getFreeScrollingBottomSheetParams() {
        return this.freeScrollingBottomSheetParams;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final Placeholder2 getKartoData() {
        return this.kartoData;
    }

    /**
     * Holds whatever was last passed to setNavigationSdkParams before build, which may be null.
     */
    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final TimingReport getNavigationSdkParams() {
        return this.navigationSdkParams;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyResult getNotificationBlockChange() {
        return this.notificationBlockChange;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final EmptyRequest getPlacesheetParams() {
        return this.placesheetParams;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBase
    public final MetricsMessages getStreamData() {
        return this.streamData;
    }

    /**
     * Covers the same fields as equals and gives each optional field a null-safe value, so two
     * instances of this class that are equal also hash alike.
     */
    @Override
    public final int hashCode() {
        // Seeds with requestType's hash xor 1000003, times 1000003; each following line xors in
        // one field's hash and multiplies again, letting int overflow wrap. Example: a requestType
        // hash of 1000003 makes the seed 0, and with every optional field null each later step
        // stays 0.
        int hash = (this.requestType.hashCode() ^ 1000003) * 1000003;
        // A null field adds 0, the same as a message whose hash is 0, so such pairs collide
        // without breaking equals.
        hash = (hash ^ (this.navigationSdkParams == null ? 0 : this.navigationSdkParams.hashCode())) * 1000003;
        hash = (hash ^ (this.placesheetParams == null ? 0 : this.placesheetParams.hashCode())) * 1000003;
        hash = (hash ^ (this.freeScrollingBottomSheetParams == null ? 0 : this.freeScrollingBottomSheetParams.hashCode())) * 1000003;
        hash = (hash ^ (this.notificationBlockChange == null ? 0 : this.notificationBlockChange.hashCode())) * 1000003;
        hash = (hash ^ (this.arParams == null ? 0 : this.arParams.hashCode())) * 1000003;
        hash = (hash ^ (this.arPerformance == null ? 0 : this.arPerformance.hashCode())) * 1000003;
        hash = (hash ^ (this.arData == null ? 0 : this.arData.hashCode())) * 1000003;
        hash = (hash ^ (this.kartoData == null ? 0 : this.kartoData.hashCode())) * 1000003;
        hash = (hash ^ (this.streamData == null ? 0 : this.streamData.hashCode())) * 1000003;
        hash = (hash ^ (this.streetViewData == null ? 0 : this.streetViewData.hashCode())) * 1000003;
        hash = (hash ^ (this.egmmProcessReaperParams == null ? 0 : this.egmmProcessReaperParams.hashCode())) * 1000003;
        hash = (hash ^ (this.evChargingIntentInteractionMetadata == null ? 0 : this.evChargingIntentInteractionMetadata.hashCode())) * 1000003;
        hash = (hash ^ (this.geoPhotoData == null ? 0 : this.geoPhotoData.hashCode())) * 1000003;
        // The last field is xored in without a final multiply, the same fold ImpressionReference
        // uses.
        return hash ^ (this.liveTripsData == null ? 0 : this.liveTripsData.hashCode());
    }

    /**
     * Lists the fields in constructor order, and String.valueOf prints each null field as "null".
     * The label for navigationSdkParams is spelled navigationSDKParams, so any text matching on
     * this output must use that spelling.
     */
    @Override
    public final String toString() {
        return "RequestLogParams{requestType=" + String.valueOf(this.requestType) + ", navigationSDKParams=" + String.valueOf(this.navigationSdkParams) + ", placesheetParams=" + String.valueOf(this.placesheetParams) + ", freeScrollingBottomSheetParams=" + String.valueOf(this.freeScrollingBottomSheetParams) + ", notificationBlockChange=" + String.valueOf(this.notificationBlockChange) + ", arParams=" + String.valueOf(this.arParams) + ", arPerformance=" + String.valueOf(this.arPerformance) + ", arData=" + String.valueOf(this.arData) + ", kartoData=" + String.valueOf(this.kartoData) + ", streamData=" + String.valueOf(this.streamData) + ", streetViewData=" + String.valueOf(this.streetViewData) + ", egmmProcessReaperParams=" + String.valueOf(this.egmmProcessReaperParams) + ", evChargingIntentInteractionMetadata=" + String.valueOf(this.evChargingIntentInteractionMetadata) + ", geoPhotoData=" + String.valueOf(this.geoPhotoData) + ", liveTripsData=" + String.valueOf(this.liveTripsData) + "}";
    }

    /**
     * Package-visible entry used by RequestLogParamsBuilder; the trailing byte is ignored and only
     * gives this signature a shape distinct from the private constructor, which is why the builder
     * passes (byte) 0.
     */
    RequestLogParams(IdentifiableOption identifiableOption, TimingReport timingReport, EmptyRequest emptyRequest, EmptyMessage emptyMessage, EmptyResult emptyResult, Empty empty, RouteConfig routeConfig, SensorReading sensorReading, Placeholder2 placeholder2, MetricsMessages metricsMessages, EmptyResponse emptyResponse, EmptyMessage4 emptyMessage4, EmptyMarker emptyMarker, NamedProtoHolder.NamedProtoMessage namedProtoMessage, ColorProtos.ColorSettings colorSettings, byte b) {
        // Forwards all fifteen values unchanged and in the same order.
        this(identifiableOption, timingReport, emptyRequest, emptyMessage, emptyResult, empty, routeConfig, sensorReading, placeholder2, metricsMessages, emptyResponse, emptyMessage4, emptyMarker, namedProtoMessage, colorSettings);
    }
}

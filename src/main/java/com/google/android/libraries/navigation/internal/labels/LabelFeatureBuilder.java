/*
 * Collects the properties of a RenderOpInfo one setter at a time, then build() turns them into a
 * RenderOpInfoImpl or throws IllegalStateException naming every property left unset. A builder
 * starts either empty or as a full copy of an existing RenderOpInfo. Reference properties count as
 * unset while null, and build() requires five of them: renderOp, featureId, position, featureCase
 * and topLevelNamedStyle. The 28 primitive properties cannot be null, so each of their setters
 * marks its own bit in setFlags, and build() requires all 28 bits. The as_2 properties start at
 * a_2.a and are never required, and styleInfo and tileCoord may stay null.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.analytics.LoggedFeature;
import com.google.android.libraries.navigation.internal.labels.RenderOpInfo.RenderOpInfoBuilder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.mapfeatures.MapFeature;
import com.google.android.libraries.navigation.internal.mapfeatures.TertiaryLabel;
import com.google.android.libraries.navigation.internal.metadata.LoggingMetadata;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTable;
import com.google.android.libraries.navigation.internal.spatialindex.Tiles;

import java.util.List;
import java.util.Objects;

/**
 * Setters may be called in any order and more than once; the last value wins, and a property once
 * marked set stays marked because nothing clears a bit of setFlags.
 */
final class LabelFeatureBuilder extends RenderOpInfoBuilder {
    /**
     * Required: build() throws while this is null. It is set only through the setRenderOp overload
     * that takes a plain LayoutSpec.
     */
    private LayoutSpec renderOp;
    /**
     * Taken from originalRenderOp() when copying, and set through the setRenderOp overload that
     * takes an as_2. It starts at a_2.a and build() does not check it.
     */
    private as_2<LayoutSpec> renderOp2;
    /**
     * Primitive properties such as this one have no null state, so whether they were set is
     * tracked by a bit in setFlags. This one uses bit 1.
     */
    private int styleNamespaceIndex;
    private long fprint;
    private FeatureId featureId;
    private as_2<String> mid;
    private as_2<RepresentationInfo> representationInfo;
    private boolean isSelectableRepresentation;
    private as_2<List<Feature>> multiRepresentationInstances;
    private as_2<String> placeResolverKey;
    /**
     * Required: build() throws while this is null.
     */
    private LabelStyle position;
    private float minZoomLevel;
    private float maxZoomLevel;
    /**
     * Required: build() throws while this is null.
     */
    private MapFeature.FeatureCase featureCase;
    private boolean isPrimaryInvisibleHackForBeck;
    private boolean isSelectedPlacemark;
    private boolean isSplatted;
    private boolean isSdkInfoWindow;
    private boolean isInjectedHotel;
    private boolean isSearchNearbyPoi;
    private boolean renderWhileOffscreen;
    private boolean isNavigationPoi;
    private boolean useGoogleMapPickHandler;
    private boolean isSuitableForTransitDepartureBoard;
    private boolean isSearchResult;
    private boolean isAd;
    private boolean isCounterfactual;
    private boolean isMajorEvent;
    private as_2<LoggedFeature> loggedFeature;
    /**
     * Along with tileCoord, one of two reference fields that no setter null-checks and build()
     * does not require, so it can reach RenderOpInfoImpl as null.
     */
    private StyleTable.StyleTableData styleInfo;
    private int zoomForDedupe;
    /**
     * Required: build() throws while this is null.
     */
    private SegmentInfo topLevelNamedStyle;
    private boolean hasInteractivityMetadata;
    private boolean hasAdMetadata;
    private boolean hasPromotedPlacesLoggingMetadata;
    private as_2<LoggingMetadata> loggingMetadata;
    private boolean hasIncidentMetadata;
    private boolean hasStreetViewMetadata;
    private boolean isMyMapsLabel;
    private boolean isTrafficIncident;
    private as_2<TertiaryLabel> tertiaryLabel;
    private boolean isSdkInjected;
    private as_2<Object> extraData;
    private Tiles.TileCoord tileCoord;
    // One bit per required primitive property that has been set.
    private int setFlags;

    /**
     * Starts each as_2 field at the shared a_2.a value, so a builder that never sets them still
     * passes non-null values for them to RenderOpInfoImpl. All required properties start unset:
     * setFlags is 0 and the required references are null.
     */
    LabelFeatureBuilder() {
        a_2 absent = a_2.a;
        this.renderOp2 = absent;
        this.mid = absent;
        this.representationInfo = absent;
        this.multiRepresentationInstances = absent;
        this.placeResolverKey = absent;
        this.loggedFeature = absent;
        this.loggingMetadata = absent;
        this.tertiaryLabel = absent;
        this.extraData = absent;
    }

    /**
     * Copies every property of an existing RenderOpInfo so a caller can change some of them and
     * build a new one. Each a_2.a assignment before the copy is replaced by the source's value.
     */
    LabelFeatureBuilder(RenderOpInfo source) {
        a_2 absent = a_2.a;
        this.renderOp2 = absent;
        this.mid = absent;
        this.representationInfo = absent;
        this.multiRepresentationInstances = absent;
        this.placeResolverKey = absent;
        this.loggedFeature = absent;
        this.loggingMetadata = absent;
        this.tertiaryLabel = absent;
        this.extraData = absent;
        this.renderOp = source.renderOp();
        this.renderOp2 = source.originalRenderOp();
        this.styleNamespaceIndex = source.styleNamespaceIndex();
        this.fprint = source.fprint();
        this.featureId = source.featureId();
        this.mid = source.mid();
        this.representationInfo = source.representationInfo();
        this.isSelectableRepresentation = source.isSelectableRepresentation();
        this.multiRepresentationInstances = source.multiRepresentationInstances();
        this.placeResolverKey = source.placeResolverKey();
        this.position = source.position();
        this.minZoomLevel = source.minZoomLevel();
        this.maxZoomLevel = source.maxZoomLevel();
        this.featureCase = source.featureCase();
        this.isPrimaryInvisibleHackForBeck = source.isPrimaryInvisibleHackForBeck();
        this.isSelectedPlacemark = source.isSelectedPlacemark();
        this.isSplatted = source.isSplatted();
        this.isSdkInfoWindow = source.isSdkInfoWindow();
        this.isInjectedHotel = source.isInjectedHotel();
        this.isSearchNearbyPoi = source.isSearchNearbyPoi();
        this.renderWhileOffscreen = source.renderWhileOffscreen();
        this.isNavigationPoi = source.isNavigationPoi();
        this.useGoogleMapPickHandler = source.useGoogleMapPickHandler();
        this.isSuitableForTransitDepartureBoard = source.isSuitableForTransitDepartureBoard();
        this.isSearchResult = source.isSearchResult();
        this.isAd = source.isAd();
        this.isCounterfactual = source.isCounterfactual();
        this.isMajorEvent = source.isMajorEvent();
        this.loggedFeature = source.loggedFeature();
        this.styleInfo = source.styleInfo();
        this.zoomForDedupe = source.zoomForDedupe();
        this.topLevelNamedStyle = source.topLevelNamedStyle();
        this.hasInteractivityMetadata = source.hasInteractivityMetadata();
        this.hasAdMetadata = source.hasAdMetadata();
        this.hasPromotedPlacesLoggingMetadata = source.hasPromotedPlacesLoggingMetadata();
        this.loggingMetadata = source.loggingMetadata();
        this.hasIncidentMetadata = source.hasIncidentMetadata();
        this.hasStreetViewMetadata = source.hasStreetViewMetadata();
        this.isMyMapsLabel = source.isMyMapsLabel();
        this.isTrafficIncident = source.isTrafficIncident();
        this.tertiaryLabel = source.tertiaryLabel();
        this.isSdkInjected = source.isSdkInjected();
        this.extraData = source.extraData();
        this.tileCoord = source.tileCoord();
        // 268435455 is 0x0FFFFFFF, the 28 low bits from 1 up to 134217728 (2^27) that the
        // primitive setters set. The copy therefore counts as fully set, and build() succeeds with
        // no further calls as long as the five required references taken from source are non-null.
        this.setFlags = 268435455;
    }

    @Override
    final RenderOpInfoBuilder setFeatureCase(MapFeature.FeatureCase featureCase) {
        // Reference properties need no bit, because a null check here and another in build() are
        // enough to tell set from unset. Passing null throws NullPointerException with this
        // message immediately, not later at build().
        this.featureCase = Objects.requireNonNull(featureCase, "Null featureCase");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setHasIncidentMetadata(boolean hasIncidentMetadata) {
        this.hasIncidentMetadata = hasIncidentMetadata;
        // Each primitive setter ORs in its own distinct power of two; ORing an already-set bit
        // changes nothing, so a repeated call only overwrites the value.
        this.setFlags |= 8388608;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setHasInteractivityMetadata(boolean hasInteractivityMetadata) {
        this.hasInteractivityMetadata = hasInteractivityMetadata;
        // 1048576 is 2^20. Bits follow the declaration order of the primitive fields, and this is
        // the 21st primitive.
        this.setFlags |= 1048576;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setHasPromotedPlacesLoggingMetadata(boolean hasPromotedPlacesLoggingMetadata) {
        this.hasPromotedPlacesLoggingMetadata = hasPromotedPlacesLoggingMetadata;
        this.setFlags |= 4194304;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setHasStreetViewMetadata(boolean hasStreetViewMetadata) {
        this.hasStreetViewMetadata = hasStreetViewMetadata;
        this.setFlags |= 16777216;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsAd(boolean isAd) {
        this.isAd = isAd;
        // 65536 is 2^16. For example, if every property except isAd has been set, setFlags is
        // 268435455 - 65536 = 268369919, and build() throws naming only isAd.
        this.setFlags |= 65536;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsCounterfactual(boolean isCounterfactual) {
        this.isCounterfactual = isCounterfactual;
        this.setFlags |= 131072;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsInjectedHotel(boolean isInjectedHotel) {
        this.isInjectedHotel = isInjectedHotel;
        this.setFlags |= 512;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsMajorEvent(boolean isMajorEvent) {
        this.isMajorEvent = isMajorEvent;
        this.setFlags |= 262144;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsMyMapsLabel(boolean isMyMapsLabel) {
        this.isMyMapsLabel = isMyMapsLabel;
        this.setFlags |= 33554432;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsNavigationPoi(boolean isNavigationPoi) {
        this.isNavigationPoi = isNavigationPoi;
        this.setFlags |= 4096;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsPrimaryInvisibleHackForBeck(boolean isPrimaryInvisibleHackForBeck) {
        this.isPrimaryInvisibleHackForBeck = isPrimaryInvisibleHackForBeck;
        // This is the sixth primitive field in declaration order, so it gets 2^5 = 32.
        this.setFlags |= 32;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSdkInfoWindow(boolean isSdkInfoWindow) {
        this.isSdkInfoWindow = isSdkInfoWindow;
        this.setFlags |= 256;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSdkInjected(boolean isSdkInjected) {
        this.isSdkInjected = isSdkInjected;
        // 134217728 = 2^27 is the highest bit in use. A new primitive property would need 2^28,
        // and the 268435455 constant in both the copy constructor and build() would have to change
        // with it, or build() could never succeed.
        this.setFlags |= 134217728;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSearchNearbyPoi(boolean isSearchNearbyPoi) {
        this.isSearchNearbyPoi = isSearchNearbyPoi;
        this.setFlags |= 1024;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSearchResult(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
        this.setFlags |= 32768;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSelectableRepresentation(boolean isSelectableRepresentation) {
        this.isSelectableRepresentation = isSelectableRepresentation;
        this.setFlags |= 4;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSelectedPlacemark(boolean isSelectedPlacemark) {
        this.isSelectedPlacemark = isSelectedPlacemark;
        this.setFlags |= 64;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSplatted(boolean isSplatted) {
        this.isSplatted = isSplatted;
        this.setFlags |= 128;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsSuitableForTransitDepartureBoard(boolean isSuitableForTransitDepartureBoard) {
        this.isSuitableForTransitDepartureBoard = isSuitableForTransitDepartureBoard;
        this.setFlags |= 16384;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setIsTrafficIncident(boolean isTrafficIncident) {
        this.isTrafficIncident = isTrafficIncident;
        this.setFlags |= 67108864;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setRenderWhileOffscreen(boolean renderWhileOffscreen) {
        this.renderWhileOffscreen = renderWhileOffscreen;
        this.setFlags |= 2048;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setUseGoogleMapPickHandler(boolean useGoogleMapPickHandler) {
        this.useGoogleMapPickHandler = useGoogleMapPickHandler;
        this.setFlags |= 8192;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setFeatureId(FeatureId featureId) {
        // A null featureId throws here immediately; build() also checks for null in case this
        // setter was never called.
        this.featureId = Objects.requireNonNull(featureId, "Null featureId");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setLoggingMetadata(as_2<LoggingMetadata> loggingMetadata) {
        // The as_2 wrapper itself must not be null. build() never checks these fields, since they
        // already hold a_2.a from the constructors.
        this.loggingMetadata = Objects.requireNonNull(loggingMetadata, "Null loggingMetadata");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setMid(as_2<String> mid) {
        this.mid = Objects.requireNonNull(mid, "Null mid");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setMultiRepresentationInstances(as_2<List<Feature>> multiRepresentationInstances) {
        this.multiRepresentationInstances = Objects.requireNonNull(multiRepresentationInstances, "Null multiRepresentationInstances");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setRenderOp(as_2<LayoutSpec> originalRenderOp) {
        // This overload is chosen when the argument is an as_2, and it fills renderOp2 (the value
        // the copy constructor takes from originalRenderOp()), not renderOp. The LayoutSpec
        // overload further down sets renderOp.
        this.renderOp2 = Objects.requireNonNull(originalRenderOp, "Null originalRenderOp");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setPlaceResolverKey(as_2<String> placeResolverKey) {
        this.placeResolverKey = Objects.requireNonNull(placeResolverKey, "Null placeResolverKey");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setRepresentationInfo(as_2<RepresentationInfo> representationInfo) {
        this.representationInfo = Objects.requireNonNull(representationInfo, "Null representationInfo");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setTertiaryLabel(as_2<TertiaryLabel> tertiaryLabel) {
        this.tertiaryLabel = Objects.requireNonNull(tertiaryLabel, "Null tertiaryLabel");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setFprint(long fprint) {
        // Bit 2 lets an fprint of 0 count as set once this is called; the zero default of the
        // field could not show that on its own.
        this.fprint = fprint;
        this.setFlags |= 2;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
        // A minZoomLevel of 0.0f is a valid set value; bit 8 is what records that it was given.
        this.setFlags |= 8;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setHasAdMetadata(boolean hasAdMetadata) {
        this.hasAdMetadata = hasAdMetadata;
        this.setFlags |= 2097152;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setZoomForDedupe(int zoomForDedupe) {
        this.zoomForDedupe = zoomForDedupe;
        // 524288 is 2^19, the 20th primitive field in declaration order.
        this.setFlags |= 524288;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setLoggedFeature(as_2<LoggedFeature> loggedFeature) {
        this.loggedFeature = Objects.requireNonNull(loggedFeature, "Null loggedFeature");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
        // maxZoomLevel is tracked separately from minZoomLevel with bit 16, so setting one does
        // not satisfy build() for the other.
        this.setFlags |= 16;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setPosition(LabelStyle position) {
        this.position = Objects.requireNonNull(position, "Null position");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setRenderOp(LayoutSpec renderOp) {
        // Required, unlike renderOp2 from the as_2 overload, which may stay at a_2.a.
        this.renderOp = Objects.requireNonNull(renderOp, "Null renderOp");
        return this;
    }

    @Override
    final RenderOpInfoBuilder setStyleNamespaceIndex(int styleNamespaceIndex) {
        this.styleNamespaceIndex = styleNamespaceIndex;
        // Bit 1 is the lowest, since styleNamespaceIndex is the first primitive field.
        this.setFlags |= 1;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setStyleInfo(StyleTable.StyleTableData styleInfo) {
        // Sets no bit and checks nothing, so styleInfo may be null or never set and build() still
        // succeeds.
        this.styleInfo = styleInfo;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setTileCoord(Tiles.TileCoord tileCoord) {
        // Same as styleInfo: neither required nor null-checked.
        this.tileCoord = tileCoord;
        return this;
    }

    @Override
    final RenderOpInfoBuilder setTopLevelNamedStyle(SegmentInfo topLevelNamedStyle) {
        // Required: a null argument throws here, and a builder that never calls this fails in
        // build().
        this.topLevelNamedStyle = Objects.requireNonNull(topLevelNamedStyle, "Null topLevelNamedStyle");
        return this;
    }

    @Override
    final RenderOpInfo build() {
        // Reads setFlags once for the success test; the failure branch rereads the field, which
        // has the same value at that point.
        int flags = this.setFlags;
        // Setters only ever set the 28 bits that make up 268435455, so equality means every
        // primitive property was set. The five reference checks cover the properties that have no
        // bit.
        if (flags == 268435455 && this.renderOp != null && this.featureId != null && this.position != null && this.featureCase != null && this.topLevelNamedStyle != null) {
            // The arguments follow field declaration order. The as_2 fields, styleInfo and
            // tileCoord are passed as they stand, including a_2.a or null.
            return new RenderOpInfoImpl(this.renderOp, this.renderOp2, this.styleNamespaceIndex, this.fprint, this.featureId, this.mid, this.representationInfo, this.isSelectableRepresentation, this.multiRepresentationInstances, this.placeResolverKey, this.position, this.minZoomLevel, this.maxZoomLevel, this.featureCase, this.isPrimaryInvisibleHackForBeck, this.isSelectedPlacemark, this.isSplatted, this.isSdkInfoWindow, this.isInjectedHotel, this.isSearchNearbyPoi, this.renderWhileOffscreen, this.isNavigationPoi, this.useGoogleMapPickHandler, this.isSuitableForTransitDepartureBoard, this.isSearchResult, this.isAd, this.isCounterfactual, this.isMajorEvent, this.loggedFeature, this.styleInfo, this.zoomForDedupe, this.topLevelNamedStyle, this.hasInteractivityMetadata, this.hasAdMetadata, this.hasPromotedPlacesLoggingMetadata, this.loggingMetadata, this.hasIncidentMetadata, this.hasStreetViewMetadata, this.isMyMapsLabel, this.isTrafficIncident, this.tertiaryLabel, this.isSdkInjected, this.extraData, this.tileCoord);
        } else {
            // Checks each property in declaration order, with reference properties tested for null
            // and primitives for their bit, and puts a space before each missing name.
            StringBuilder missing = new StringBuilder();
            if (this.renderOp == null) {
                missing.append(" renderOp");
            }

            if ((this.setFlags & 1) == 0) {
                missing.append(" styleNamespaceIndex");
            }

            if ((this.setFlags & 2) == 0) {
                missing.append(" fprint");
            }

            if (this.featureId == null) {
                missing.append(" featureId");
            }

            if ((this.setFlags & 4) == 0) {
                missing.append(" isSelectableRepresentation");
            }

            if (this.position == null) {
                missing.append(" position");
            }

            if ((this.setFlags & 8) == 0) {
                missing.append(" minZoomLevel");
            }

            if ((this.setFlags & 16) == 0) {
                missing.append(" maxZoomLevel");
            }

            if (this.featureCase == null) {
                missing.append(" featureCase");
            }

            if ((this.setFlags & 32) == 0) {
                missing.append(" isPrimaryInvisibleHackForBeck");
            }

            if ((this.setFlags & 64) == 0) {
                missing.append(" isSelectedPlacemark");
            }

            if ((this.setFlags & 128) == 0) {
                missing.append(" isSplatted");
            }

            if ((this.setFlags & 256) == 0) {
                missing.append(" isSdkInfoWindow");
            }

            if ((this.setFlags & 512) == 0) {
                missing.append(" isInjectedHotel");
            }

            if ((this.setFlags & 1024) == 0) {
                missing.append(" isSearchNearbyPoi");
            }

            if ((this.setFlags & 2048) == 0) {
                missing.append(" renderWhileOffscreen");
            }

            if ((this.setFlags & 4096) == 0) {
                missing.append(" isNavigationPoi");
            }

            if ((this.setFlags & 8192) == 0) {
                missing.append(" useGoogleMapPickHandler");
            }

            if ((this.setFlags & 16384) == 0) {
                missing.append(" isSuitableForTransitDepartureBoard");
            }

            if ((this.setFlags & 32768) == 0) {
                missing.append(" isSearchResult");
            }

            if ((this.setFlags & 65536) == 0) {
                missing.append(" isAd");
            }

            if ((this.setFlags & 131072) == 0) {
                missing.append(" isCounterfactual");
            }

            if ((this.setFlags & 262144) == 0) {
                missing.append(" isMajorEvent");
            }

            if ((this.setFlags & 524288) == 0) {
                missing.append(" zoomForDedupe");
            }

            if (this.topLevelNamedStyle == null) {
                missing.append(" topLevelNamedStyle");
            }

            if ((this.setFlags & 1048576) == 0) {
                missing.append(" hasInteractivityMetadata");
            }

            if ((this.setFlags & 2097152) == 0) {
                missing.append(" hasAdMetadata");
            }

            if ((this.setFlags & 4194304) == 0) {
                missing.append(" hasPromotedPlacesLoggingMetadata");
            }

            if ((this.setFlags & 8388608) == 0) {
                missing.append(" hasIncidentMetadata");
            }

            if ((this.setFlags & 16777216) == 0) {
                missing.append(" hasStreetViewMetadata");
            }

            if ((this.setFlags & 33554432) == 0) {
                missing.append(" isMyMapsLabel");
            }

            if ((this.setFlags & 67108864) == 0) {
                missing.append(" isTrafficIncident");
            }

            if ((this.setFlags & 134217728) == 0) {
                missing.append(" isSdkInjected");
            }

            String missingProperties = missing.toString();
            // For a new builder on which only setFprint was called, the message begins "Missing
            // required properties: renderOp styleNamespaceIndex featureId
            // isSelectableRepresentation position" and omits fprint.
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
    }
}

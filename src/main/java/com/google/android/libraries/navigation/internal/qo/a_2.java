/*
 * Holds one record of render-op data as final fields, each set once by the constructor and read
 * back through the overridden eq_2 getters. The constructor checks its reference arguments one at
 * a time, in parameter order, and throws NullPointerException naming the first null one.
 * styleTableData, tileCoord and every primitive argument are stored unchecked. Most wrapped values
 * are held in as_2 instances and returned as the very same references. toString prints every field
 * under the label RenderOpInfoImpl, and h() passes this instance to a new c_2 on each call.
 */
package com.google.android.libraries.navigation.internal.qo;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;

import java.util.List;

/**
 * Package-private subclass, so code outside the qo package can reach it only through eq_2 or
 * another supertype.
 */
class a_2 extends eq_2 {
    /**
     * Every as_2 field is null-checked by the constructor, so the getters returning them never
     * return null.
     */
    private final as_2<String> mid;
    private final as_2<er_2> representationInfo;
    private final boolean isSelectableRepresentation;
    private final as_2<List<ep_2>> multiRepresentationInstances;
    private final int styleNamespaceIndex;
    private final as_2<String> placeResolverKey;
    /**
     * position is null-checked in the constructor, so g() never returns null.
     */
    private final cs_2 position;
    /**
     * The zoom bounds are stored as given and no ordering between minZoomLevel and maxZoomLevel is
     * checked here. b() returns the minimum and a() returns the maximum.
     */
    private final float minZoomLevel;
    private final float maxZoomLevel;
    /**
     * fprint is a raw long with no validation; any value, including zero, is accepted.
     */
    private final long fprint;
    private final com.google.android.libraries.geo.mapcore.api.model.h featureId;
    private final com.google.android.libraries.navigation.internal.afm.h.b_2 featureCase;
    private final boolean isPrimaryInvisibleHackForBeck;
    private final boolean isSelectedPlacemark;
    private final boolean isSplatted;
    private final boolean isSdkInfoWindow;
    private final boolean isInjectedHotel;
    private final boolean isSearchNearbyPoi;
    private final boolean renderWhileOffscreen;
    private final boolean isNavigationPoi;
    private final boolean useGoogleMapPickHandler;
    private final boolean isSuitableForTransitDepartureBoard;
    /**
     * The boolean flags are stored as given with no cross-checks. For instance, isAd and
     * hasAdMetadata are independent fields, and nothing here ties one to the other.
     */
    private final boolean isSearchResult;
    private final boolean isAd;
    private final boolean isCounterfactual;
    private final boolean isMajorEvent;
    private final as_2<com.google.android.libraries.navigation.internal.afr.ad_2> loggedFeature;
    /**
     * Besides tileCoord, styleTableData is the only reference field the constructor never checks,
     * so i() can return null.
     */
    private final com.google.android.libraries.navigation.internal.rf.y_2.a_2 styleTableData;
    /**
     * zoomForDedupe is stored as passed; negative values are not rejected.
     */
    private final int zoomForDedupe;
    private final com.google.android.libraries.navigation.internal.afh.cc_2 topLevelNamedStyle;
    private final boolean hasInteractivityMetadata;
    private final boolean hasAdMetadata;
    private final boolean hasPromotedPlacesLoggingMetadata;
    private final as_2<com.google.android.libraries.navigation.internal.afo.e_2> loggingMetadata;
    private final boolean hasIncidentMetadata;
    private final boolean hasStreetViewMetadata;
    private final boolean isMyMapsLabel;
    private final boolean isTrafficIncident;
    private final as_2<com.google.android.libraries.navigation.internal.afm.o_2> tertiaryLabel;
    private final boolean isSdkInjected;
    /**
     * zoomOverrides is typed as as_2 of Object, so this class places no constraint on what it
     * wraps.
     */
    private final as_2<Object> zoomOverrides;
    /**
     * tileCoord is assigned without a null check, so j() may return null.
     */
    private final com.google.android.libraries.navigation.internal.rf.ax_2.b_2 tileCoord;
    private final as_2<bs_2> originalRenderOp;
    private final bs_2 renderOp;

    /**
     * j() and s() are the only getters left package-private; every other getter is a public final
     * override.
     */
    @Override
    final com.google.android.libraries.navigation.internal.rf.ax_2.b_2 j() {
        return this.tileCoord;
    }

    /**
     * Takes its arguments in a different order from the field declarations, starting with renderOp
     * and ending with tileCoord. Callers pass them positionally, and many adjacent booleans share
     * a type, so swapping two of them still compiles. Checks run in parameter order: if both mid
     * and position are null, the message is Null mid, because mid is tested before position.
     */
    a_2(bs_2 renderOp, as_2<bs_2> originalRenderOp, int styleNamespaceIndex, long fprint, com.google.android.libraries.geo.mapcore.api.model.h featureId, as_2<String> mid, as_2<er_2> representationInfo, boolean isSelectableRepresentation, as_2<List<ep_2>> multiRepresentationInstances, as_2<String> placeResolverKey, cs_2 position, float minZoomLevel, float maxZoomLevel, com.google.android.libraries.navigation.internal.afm.h.b_2 featureCase, boolean isPrimaryInvisibleHackForBeck, boolean isSelectedPlacemark, boolean isSplatted, boolean isSdkInfoWindow, boolean isInjectedHotel, boolean isSearchNearbyPoi, boolean renderWhileOffscreen, boolean isNavigationPoi, boolean useGoogleMapPickHandler, boolean isSuitableForTransitDepartureBoard, boolean isSearchResult, boolean isAd, boolean isCounterfactual, boolean isMajorEvent, as_2<com.google.android.libraries.navigation.internal.afr.ad_2> loggedFeature, com.google.android.libraries.navigation.internal.rf.y_2.a_2 styleTableData, int zoomForDedupe, com.google.android.libraries.navigation.internal.afh.cc_2 topLevelNamedStyle, boolean hasInteractivityMetadata, boolean hasAdMetadata, boolean hasPromotedPlacesLoggingMetadata, as_2<com.google.android.libraries.navigation.internal.afo.e_2> loggingMetadata, boolean hasIncidentMetadata, boolean hasStreetViewMetadata, boolean isMyMapsLabel, boolean isTrafficIncident, as_2<com.google.android.libraries.navigation.internal.afm.o_2> tertiaryLabel, boolean isSdkInjected, as_2<Object> zoomOverrides, com.google.android.libraries.navigation.internal.rf.ax_2.b_2 tileCoord) {
        // Each nested if guards one required argument. On success the field is stored and the next
        // check runs; the matching throw sits just after that if's closing brace.
        if (renderOp != null) {
            this.renderOp = renderOp;
            if (originalRenderOp != null) {
                this.originalRenderOp = originalRenderOp;
                // Primitive arguments that fall between checks, such as styleNamespaceIndex and
                // fprint here, are copied with no test.
                this.styleNamespaceIndex = styleNamespaceIndex;
                this.fprint = fprint;
                // fprint is already stored at this point. A null featureId still makes the
                // constructor throw, so the caller never receives the half-filled object.
                if (featureId != null) {
                    this.featureId = featureId;
                    if (mid != null) {
                        this.mid = mid;
                        if (representationInfo != null) {
                            this.representationInfo = representationInfo;
                            this.isSelectableRepresentation = isSelectableRepresentation;
                            if (multiRepresentationInstances != null) {
                                this.multiRepresentationInstances = multiRepresentationInstances;
                                if (placeResolverKey != null) {
                                    this.placeResolverKey = placeResolverKey;
                                    if (position != null) {
                                        this.position = position;
                                        this.minZoomLevel = minZoomLevel;
                                        this.maxZoomLevel = maxZoomLevel;
                                        // featureCase is the last check before the block of
                                        // fourteen boolean flags that are copied unconditionally.
                                        if (featureCase != null) {
                                            this.featureCase = featureCase;
                                            this.isPrimaryInvisibleHackForBeck = isPrimaryInvisibleHackForBeck;
                                            this.isSelectedPlacemark = isSelectedPlacemark;
                                            this.isSplatted = isSplatted;
                                            this.isSdkInfoWindow = isSdkInfoWindow;
                                            this.isInjectedHotel = isInjectedHotel;
                                            this.isSearchNearbyPoi = isSearchNearbyPoi;
                                            this.renderWhileOffscreen = renderWhileOffscreen;
                                            this.isNavigationPoi = isNavigationPoi;
                                            this.useGoogleMapPickHandler = useGoogleMapPickHandler;
                                            this.isSuitableForTransitDepartureBoard = isSuitableForTransitDepartureBoard;
                                            this.isSearchResult = isSearchResult;
                                            this.isAd = isAd;
                                            this.isCounterfactual = isCounterfactual;
                                            this.isMajorEvent = isMajorEvent;
                                            if (loggedFeature != null) {
                                                this.loggedFeature = loggedFeature;
                                                // styleTableData is stored before topLevelNamedStyle
                                                // is checked, and it is never itself tested for
                                                // null.
                                                this.styleTableData = styleTableData;
                                                this.zoomForDedupe = zoomForDedupe;
                                                if (topLevelNamedStyle != null) {
                                                    this.topLevelNamedStyle = topLevelNamedStyle;
                                                    this.hasInteractivityMetadata = hasInteractivityMetadata;
                                                    this.hasAdMetadata = hasAdMetadata;
                                                    this.hasPromotedPlacesLoggingMetadata = hasPromotedPlacesLoggingMetadata;
                                                    if (loggingMetadata != null) {
                                                        this.loggingMetadata = loggingMetadata;
                                                        this.hasIncidentMetadata = hasIncidentMetadata;
                                                        this.hasStreetViewMetadata = hasStreetViewMetadata;
                                                        this.isMyMapsLabel = isMyMapsLabel;
                                                        this.isTrafficIncident = isTrafficIncident;
                                                        if (tertiaryLabel != null) {
                                                            this.tertiaryLabel = tertiaryLabel;
                                                            this.isSdkInjected = isSdkInjected;
                                                            if (zoomOverrides != null) {
                                                                this.zoomOverrides = zoomOverrides;
                                                                // Reaching this return is the only way the
                                                                // constructor completes normally; every other path
                                                                // ends in a throw.
                                                                this.tileCoord = tileCoord;
                                                                return;
                                                            }
                                                            // Each message is Null followed by the parameter
                                                            // name, so the exception text identifies which
                                                            // argument failed.
                                                            throw new NullPointerException("Null zoomOverrides");
                                                        }
                                                        throw new NullPointerException("Null tertiaryLabel");
                                                    }
                                                    throw new NullPointerException("Null loggingMetadata");
                                                }
                                                throw new NullPointerException("Null topLevelNamedStyle");
                                            }
                                            throw new NullPointerException("Null loggedFeature");
                                        }
                                        throw new NullPointerException("Null featureCase");
                                    }
                                    throw new NullPointerException("Null position");
                                }
                                throw new NullPointerException("Null placeResolverKey");
                            }
                            throw new NullPointerException("Null multiRepresentationInstances");
                        }
                        throw new NullPointerException("Null representationInfo");
                    }
                    throw new NullPointerException("Null mid");
                }
                throw new NullPointerException("Null featureId");
            }
            throw new NullPointerException("Null originalRenderOp");
        }
        // renderOp is validated first, so a null renderOp is reported ahead of any other null
        // argument.
        throw new NullPointerException("Null renderOp");
    }

    @Override
    public final bs_2 t() {
        return this.renderOp;
    }

    @Override
    public final as_2<bs_2> o() {
        // Returns the stored wrapper itself, not a copy, so callers share the same as_2 instance.
        return this.originalRenderOp;
    }

    @Override
    public final int c() {
        // Returns the int exactly as passed; no range is enforced on the namespace index.
        return this.styleNamespaceIndex;
    }

    @Override
    public final long e() {
        return this.fprint;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.h f() {
        return this.featureId;
    }

    @Override
    public final as_2<String> m() {
        return this.mid;
    }

    @Override
    public final as_2<er_2> q() {
        return this.representationInfo;
    }

    @Override
    public final boolean M() {
        return this.isSelectableRepresentation;
    }

    @Override
    public final as_2<List<ep_2>> n() {
        return this.multiRepresentationInstances;
    }

    @Override
    public final as_2<String> p() {
        return this.placeResolverKey;
    }

    @Override
    public final cs_2 g() {
        return this.position;
    }

    /**
     * b() is the minimum and a() the maximum zoom, which is the reverse of their letter order.
     */
    @Override
    public final float b() {
        return this.minZoomLevel;
    }

    @Override
    public final float a() {
        return this.maxZoomLevel;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.afm.h.b_2 v() {
        return this.featureCase;
    }

    @Override
    public final boolean H() {
        return this.isPrimaryInvisibleHackForBeck;
    }

    @Override
    public final boolean N() {
        return this.isSelectedPlacemark;
    }

    @Override
    public final boolean O() {
        return this.isSplatted;
    }

    @Override
    public final boolean I() {
        return this.isSdkInfoWindow;
    }

    @Override
    public final boolean D() {
        return this.isInjectedHotel;
    }

    @Override
    public final boolean K() {
        return this.isSearchNearbyPoi;
    }

    @Override
    public final boolean R() {
        return this.renderWhileOffscreen;
    }

    /**
     * Getter letters do not follow field order: S() returns useGoogleMapPickHandler, while G()
     * below returns isNavigationPoi.
     */
    @Override
    public final boolean S() {
        return this.useGoogleMapPickHandler;
    }

    @Override
    public final boolean P() {
        return this.isSuitableForTransitDepartureBoard;
    }

    @Override
    public final boolean G() {
        return this.isNavigationPoi;
    }

    @Override
    public final boolean L() {
        return this.isSearchResult;
    }

    @Override
    public final boolean B() {
        return this.isAd;
    }

    @Override
    public final boolean C() {
        return this.isCounterfactual;
    }

    @Override
    public final boolean E() {
        return this.isMajorEvent;
    }

    /**
     * Never null, because loggedFeature is checked in the constructor.
     */
    @Override
    public final as_2<com.google.android.libraries.navigation.internal.afr.ad_2> k() {
        return this.loggedFeature;
    }

    /**
     * Can return null, since the constructor accepts a null styleTableData.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rf.y_2.a_2 i() {
        return this.styleTableData;
    }

    @Override
    public final int d() {
        return this.zoomForDedupe;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.afh.cc_2 u() {
        return this.topLevelNamedStyle;
    }

    @Override
    public final boolean y() {
        return this.hasInteractivityMetadata;
    }

    @Override
    public final boolean w() {
        return this.hasAdMetadata;
    }

    @Override
    public final boolean z() {
        return this.hasPromotedPlacesLoggingMetadata;
    }

    @Override
    public final as_2<com.google.android.libraries.navigation.internal.afo.e_2> l() {
        return this.loggingMetadata;
    }

    @Override
    public final boolean x() {
        return this.hasIncidentMetadata;
    }

    @Override
    public final boolean A() {
        return this.hasStreetViewMetadata;
    }

    @Override
    public final boolean F() {
        return this.isMyMapsLabel;
    }

    @Override
    public final boolean Q() {
        return this.isTrafficIncident;
    }

    @Override
    public final as_2<com.google.android.libraries.navigation.internal.afm.o_2> r() {
        return this.tertiaryLabel;
    }

    @Override
    public final boolean J() {
        return this.isSdkInjected;
    }

    /**
     * Package-private like j(); the value is never null after construction.
     */
    @Override
    final as_2<Object> s() {
        return this.zoomOverrides;
    }

    /**
     * Builds the text by plain concatenation in constructor parameter order. String.valueOf turns
     * a null styleTableData or tileCoord into the text null instead of throwing.
     */
    @Override
    public String toString() {
        // The first eight values are copied to locals before concatenation; the result is the same
        // as reading the fields inline.
        String valueOf = String.valueOf(this.renderOp);
        String valueOf2 = String.valueOf(this.originalRenderOp);
        int i = this.styleNamespaceIndex;
        long j = this.fprint;
        String valueOf3 = String.valueOf(this.featureId);
        String valueOf4 = String.valueOf(this.mid);
        String valueOf5 = String.valueOf(this.representationInfo);
        boolean z = this.isSelectableRepresentation;
        // Floats and longs are appended with Java's default formatting, so a maxZoomLevel of 21
        // prints as 21.0.
        return "RenderOpInfoImpl{renderOp=" + valueOf + ", originalRenderOp=" + valueOf2 + ", styleNamespaceIndex=" + i + ", fprint=" + j + ", featureId=" + valueOf3 + ", mid=" + valueOf4 + ", representationInfo=" + valueOf5 + ", isSelectableRepresentation=" + z + ", multiRepresentationInstances=" + String.valueOf(this.multiRepresentationInstances) + ", placeResolverKey=" + String.valueOf(this.placeResolverKey) + ", position=" + String.valueOf(this.position) + ", minZoomLevel=" + this.minZoomLevel + ", maxZoomLevel=" + this.maxZoomLevel + ", featureCase=" + String.valueOf(this.featureCase) + ", isPrimaryInvisibleHackForBeck=" + this.isPrimaryInvisibleHackForBeck + ", isSelectedPlacemark=" + this.isSelectedPlacemark + ", isSplatted=" + this.isSplatted + ", isSdkInfoWindow=" + this.isSdkInfoWindow + ", isInjectedHotel=" + this.isInjectedHotel + ", isSearchNearbyPoi=" + this.isSearchNearbyPoi + ", renderWhileOffscreen=" + this.renderWhileOffscreen + ", isNavigationPoi=" + this.isNavigationPoi + ", useGoogleMapPickHandler=" + this.useGoogleMapPickHandler + ", isSuitableForTransitDepartureBoard=" + this.isSuitableForTransitDepartureBoard + ", isSearchResult=" + this.isSearchResult + ", isAd=" + this.isAd + ", isCounterfactual=" + this.isCounterfactual + ", isMajorEvent=" + this.isMajorEvent + ", loggedFeature=" + String.valueOf(this.loggedFeature) + ", styleTableData=" + String.valueOf(this.styleTableData) + ", zoomForDedupe=" + this.zoomForDedupe + ", topLevelNamedStyle=" + String.valueOf(this.topLevelNamedStyle) + ", hasInteractivityMetadata=" + this.hasInteractivityMetadata + ", hasAdMetadata=" + this.hasAdMetadata + ", hasPromotedPlacesLoggingMetadata=" + this.hasPromotedPlacesLoggingMetadata + ", loggingMetadata=" + String.valueOf(this.loggingMetadata) + ", hasIncidentMetadata=" + this.hasIncidentMetadata + ", hasStreetViewMetadata=" + this.hasStreetViewMetadata + ", isMyMapsLabel=" + this.isMyMapsLabel + ", isTrafficIncident=" + this.isTrafficIncident + ", tertiaryLabel=" + String.valueOf(this.tertiaryLabel) + ", isSdkInjected=" + this.isSdkInjected + ", zoomOverrides=" + String.valueOf(this.zoomOverrides) + ", tileCoord=" + String.valueOf(this.tileCoord) + "}";
    }

    /**
     * Each call creates a new c_2 from this instance, so two calls return distinct objects.
     */
    @Override
    public final eq_2.a_2 h() {
        return new c_2(this);
    }
}

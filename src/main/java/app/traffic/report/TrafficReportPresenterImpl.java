/*
 * Forwards traffic event reports to the shared ContributionService and turns the device's current
 * location into an address for the view. showSugDriverInfo reads the location from TrackReporter,
 * reverse-geocodes it with a lazily created GeoInfoFetcher, and calls the view's
 * onLocationChanged. The view gets the first address found, or a null address when none is found
 * or the lookup fails. When no location is available at all, the view receives null for both the
 * address and the position.
 */
package app.traffic.report;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.trafficreport.ReportResultHandler;
import com.didi.map.sdk.trafficreport.view.secondary.LocationChangeListener;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventBasicParam;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailParam;
import com.didi.map.sug.business.data.GeoInfo;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import app.map.feedback.TrackReporter;
import app.rpc.RpcResultCallback;

import sug.search.GeoInfoFetcher;

import java.util.Iterator;

import traffic.report.ContributionService;

public class TrafficReportPresenterImpl implements TrafficReportPresenter {
    private final ContributionService eventReporter;
    private GeoInfoFetcher geoFetcher;
    protected Context context;
    protected LocationChangeListener view;

    public TrafficReportPresenterImpl(@NonNull Context context, LocationChangeListener view) {
        // Stores the application context, so the presenter does not keep a reference to the
        // caller's context, such as an activity.
        this.context = context.getApplicationContext();
        this.view = view;
        this.eventReporter = ContributionService.getInstance();
    }

    @Override
    public void reportEvent(EventBasicParam basicParam, EventDetailParam detailParam, ReportResultHandler handler) {
        // A report with a missing parameter is dropped silently, and in that case the handler is
        // never called here.
        if (this.eventReporter != null && basicParam != null && detailParam != null) {
            this.eventReporter.reportTrafficWithDetail(basicParam, detailParam, handler);
        }
    }

    @Override
    public void showSugDriverInfo(Context context, SugDriverInfo info) {
        // A null context or info ends the call before any location is read, so the view is not
        // notified.
        if (context == null || info == null) {
            return;
        }
        fetchAddress(context, info);
    }

    private void fetchAddress(Context context, final SugDriverInfo info) {
        // The fetcher is built once, using the context from the first call, and is reused after
        // that.
        if (this.geoFetcher == null) {
            this.geoFetcher = new GeoInfoFetcher(context);
        }
        DIDILocation location = TrackReporter.getLocation(context);
        // With no location, the view is still notified, with both the address and the position set
        // to null.
        if (location == null) {
            if (this.view != null) {
                this.view.onLocationChanged(null, null);
                return;
            }
            return;
        }
        // latLng is captured by the callback, so every reply, whether success or error, reports
        // the same position that was geocoded.
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        this.geoFetcher.reverseGeocode(context, info, latLng, new RpcResultCallback<GeoInfo>() {

            @Override // app.rpc.RpcResultCallback
            public void onResult(GeoInfo geoInfo) {
                // report the first item that carries an address
                if (geoInfo != null && geoInfo.geoInfo != null && geoInfo.geoInfo.size() > 0) {
                    Iterator<GeoInfo.RgeoItem> it = geoInfo.geoInfo.iterator();
                    while (it.hasNext()) {
                        GeoInfo.RgeoItem rgeoItem = it.next();
                        // Items that are null or lack baseInfo or an address are skipped, and the
                        // loop stops at the first usable item.
                        if (!(rgeoItem == null || rgeoItem.baseInfo == null || rgeoItem.baseInfo.address == null)) {
                            if (TrafficReportPresenterImpl.this.view != null) {
                                TrafficReportPresenterImpl.this.view.onLocationChanged(rgeoItem.baseInfo.address, latLng);
                                return;
                            }
                            return;
                        }
                    }
                }
                // Reached when the result is null or empty, or when no item has an address; the
                // view then gets the position with a null address.
                if (TrafficReportPresenterImpl.this.view != null) {
                    TrafficReportPresenterImpl.this.view.onLocationChanged(null, latLng);
                }
            }

            @Override // app.rpc.RpcResultCallback
            public void onError(Throwable e) {
                // A failed lookup is reported in the same way as an empty result, with a null
                // address and the geocoded position.
                if (TrafficReportPresenterImpl.this.view != null) {
                    TrafficReportPresenterImpl.this.view.onLocationChanged(null, latLng);
                }
            }
        });
    }
}

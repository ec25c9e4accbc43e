package safetydata;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.safetyToolkit.model.DSettingData;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reverse.ReverseGeoResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LocationFacade;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserSession;
import app.net.BffClient;
import app.net.BffRequest;
import geo.ReverseGeoCallback;

/**
 * The share settings' requests to the back end (through the Bff host, as the toolkit's other
 * requests): the driver's share setting with its channel, the trusted contacts, and a change of
 * the channel (1: the trusted contacts, 2: the third-party apps). The paths are not named by the
 * first commit's code: they are ours, like VelveBexApi's. The emergency page's requests take the
 * routes of safetyalert.SafetyRequests; its address comes from the platform's geocoder.
 */
public final class EventParamsFactory {

    private EventParamsFactory() {
    }

    /** Asks for the share setting and, beside it, the trusted contacts; each answer goes to its callback. */
    public static void requestShareSettings(ResponseCallback<DSettingData> settingCallback,
                                            ResponseCallback<SfContactsManageModel> contactsCallback) {
        BffClient.getInstance().callRequest(new BffRequest<>("safety/share_setting", settingCallback));
        BffClient.getInstance().callRequest(new BffRequest<>("safety/contacts", contactsCallback));
    }

    /** Saves the share channel; the answer carries the setting as it now stands. */
    public static void updateShareChannel(int shareChannel, ResponseCallback<DSettingData> callback) {
        BffRequest<DSettingData> request = new BffRequest<>("safety/update_share_channel", callback);
        request.addParam("share_channel", shareChannel);
        BffClient.getInstance().callRequest(request);
    }

    /** The emergency help page's content for the signed-in driver. */
    public static <T> void requestEmergencyInfo(ResponseCallback<T> callback) {
        BffRequest<T> request = new BffRequest<>("heimdallr/dGetEmergencyInfo", callback);
        request.addParam("uid", UserSession.getInstance().getUserId());
        BffClient.getInstance().callRequest(request);
    }

    /** Reports the driver's emergency call, with the current order and trip; the answer is not read. */
    public static void onEmergencyCall() {
        BffRequest<NBaseResponse> request = new BffRequest<>("heimdallr/dReportEmergencyInfo", new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String requestTag, NBaseResponse response) {
            }

            @Override
            public void onFailure(String requestTag, NBaseResponse response) {
            }
        });
        request.addParam("uid", UserSession.getInstance().getUserId());
        String orderId = OrderFacade.getInstance().getEndAddress();
        if (!TextUtils.isEmpty(orderId)) {
            request.addParam("order_id", orderId);
            request.addParam("travel_id", OrderFacade.getInstance().getStartAddress());
        }
        BffClient.getInstance().callRequest(request);
    }

    /**
     * The address at the driver's last known location, looked up off the main thread and answered
     * on it; a failed lookup is a failure. Without a location (or at 0,0) nothing is asked and the
     * callback hears nothing, as safetyalert.SafetyRequests does.
     */
    public static void requestReverseGeo(ReverseGeoCallback<ReverseGeoResult> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        DIDILocation location = LocationFacade.getInstance().getLastKnownLocation();
        double lat = location == null ? 0 : location.getLatitude();
        double lng = location == null ? 0 : location.getLongitude();
        if (lat == 0 && lng == 0) {
            return;
        }
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(DriverApplication.getInstance()).getFromLocation(lat, lng, 1);
                ReverseGeoResult result = new ReverseGeoResult();
                result.result = new ArrayList<>();
                if (addresses != null) {
                    for (Address address : addresses) {
                        RpcPoi poi = new RpcPoi();
                        poi.base_info = new RpcPoiBaseInfo();
                        poi.base_info.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
                        result.result.add(poi);
                    }
                }
                main.post(() -> callback.onSuccess(result));
            } catch (IOException | RuntimeException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                main.post(() -> callback.onFailure(failure));
            }
        }, "reverse-geo").start();
    }
}

/*
 * Static helpers that build safety toolkit requests: contact and setting calls to heimdallr routes
 * through BffClient, an emergency info fetch and report, and a reverse geocode of the last known
 * location. Each method takes its parameters from its arguments or from session singletons such as
 * UserSession and OrderFacade, sends the request and returns at once. Results arrive only through
 * the callbacks passed in, and no state is kept between calls.
 */
package safetyalert;

import android.text.TextUtils;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserSession;
import app.net.BffClient;
import app.net.BffRequest;

import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.util.NumberParseUtils;
import com.didiglobal.safetyToolkit.model.DSettingData;
import com.sdk.poibase.PoiServiceFactory;
import com.sdk.poibase.model.reverse.ReverseGeoParam;
import com.sdk.poibase.model.reverse.ReverseGeoResult;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.support.ActivityStateChecker;

import net.melsatia.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

public class SafetyRequests {

    /**
     * Forwards type and contacts unchanged to heimdallr/dContact through a new BffClient.
     */
    public static void requestContacts(
            int type,
            String contacts,
            ResponseCallback<SfContactsManageModel> callback
    ) {
        String route = "heimdallr/dContact";

        new BffClient().callVarargs(route, callback,
                new BffClient.BffParam("type", type),
                new BffClient.BffParam("contacts", contacts));
    }

    /**
     * Sends the setting request (type 2) and the contacts request (type 1) in one batch, each
     * carrying its own callback; null is passed as the batch's first argument.
     */
    public static void requestSettingAndContacts(
            ResponseCallback<DSettingData> settingDataCallback,
            ResponseCallback<SfContactsManageModel> callback) {

        BffRequest<DSettingData> settingRequest = new BffRequest<>("heimdallr/dSetting", settingDataCallback);
        settingRequest.addParam("type", 2);

        BffRequest<SfContactsManageModel> contactsRequest = new BffRequest<>("heimdallr/dContact", callback);
        contactsRequest.addParam("type", 1);

        List<BffRequest> list = new ArrayList<>();
        list.add(settingRequest);
        list.add(contactsRequest);

        new BffClient().callBatch(null, list);
    }

    /**
     * Same dSetting route as the batch, but with type 1 plus the share channel.
     */
    public static void requestShareSetting(
            int shareChannel,
            ResponseCallback<DSettingData> callback
    ) {

        String route = "heimdallr/dSetting";

        new BffClient().callVarargs(route,
                callback,
                new BffClient.BffParam("type", 1),
                new BffClient.BffParam("share_channel", shareChannel)
        );
    }

    /**
     * Generic so the caller picks the response type; uses the shared BffClient instance and sends
     * only the current user id.
     */
    public static <T extends Object> void requestEmergencyInfo(ResponseCallback<T> callback) {
        String route = "heimdallr/dGetEmergencyInfo";

        BffRequest<T> request = new BffRequest<>(route, callback);

        BffClient client = BffClient.getInstance();
        request.addParam("uid", UserSession.getInstance().getUserId());

        client.callRequest(request);
    }

    /**
     * Fills a ReverseGeoParam from the last known fix plus session, country, version and language
     * data, then hands it and the callback to the POI service.
     */
    public static void requestReverseGeo(
            ResultCallback2<ReverseGeoResult> callback
    ) {
        ReverseGeoParam param = new ReverseGeoParam();

        // 1.获取最后一定位点
        DIDILocation lastLocation = LocationFacade.getInstance().getLastKnownLocation();
        // The user position and the selected position are both taken from the same fix, along with
        // its accuracy and provider.
        if (lastLocation != null && lastLocation.isValid()) {
            param.user_loc_lng = lastLocation.getLongitude();
            param.user_loc_lat = lastLocation.getLatitude();

            param.select_lng = lastLocation.getLongitude();
            param.select_lat = lastLocation.getLatitude();
            param.accuracy = lastLocation.getAccuracy();
            param.provider = lastLocation.getProvider();
        }

        // 2.可以判断一下，不要传一个0,0 的坐标
        if (param.select_lat == 0 && param.select_lng == 0) {
            return;
        }

        // 3.设置城市、产品线、应用版本、用户相关
        param.productId = "" + UserSession.getInstance().getProductInfo().productId;
        param.appVersion = ActivityStateChecker.getVersionName(DriverApplication.getInstance());
        param.uid = UserSession.getInstance().getUserId();
        param.countryId = CountryInfo.getInstance().getCountryCode();
        // The session keeps the city id as a String, so it is parsed to an int here.
        param.cityId = NumberParseUtils.parseInt(UserSession.getInstance().getCityId());
        param.requester_type = "2";
        param.coordinate_type = "wgs84";
        param.token = UserSession.getInstance().getToken();
        param.phone = UserSession.getInstance().getPhone();

        // 4.语言
        param.lang = LanguageManager.getInstance().getLanguageOrDefault();

        // 5.真正请求
        PoiServiceFactory.create(DriverApplication.getInstance()).getReverseGeoResult(param, callback);
    }



    /**
     * Sends the current uid to the report route and ignores the response, since both callback
     * methods are empty.
     */
    public static void reportEmergencyInfo() {
        String route = "heimdallr/dReportEmergencyInfo";


        BffRequest<NBaseResponse> request = new BffRequest<>(route, new ResponseCallback<NBaseResponse>() {

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
            }

            @Override
            public void onSuccess(String s, NBaseResponse nBaseResponse) {
            }
        });
        request.addParam("uid", UserSession.getInstance().getUserId());
        //当前的订单信息
        String orderId = OrderFacade.getInstance().getEndAddress();
        String travelId = OrderFacade.getInstance().getStartAddress();
        if (!TextUtils.isEmpty(orderId)) {
            request.addParam("order_id", orderId);
            request.addParam("travel_id", travelId);
        }
        BffClient.getInstance().callRequest(request);
    }

}

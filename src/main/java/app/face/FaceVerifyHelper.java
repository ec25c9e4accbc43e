/*
 * Configures the face SDK and builds its verification requests. startFaceVerify assembles a
 * DiFaceParam from the user's company, region, token and session id, plus a JSON extra payload of
 * driver id, city id and location, then hands it to FaceSdk.verify with the caller's callback.
 * startFaceVerifyDefault fills in the region constant.
 */
package app.face;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.diface.DiFaceParam;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.support.util.SystemUtil2;

import app.config5.AppConfig;
import app.config5.FaceSdk;
import app.core.log.DriverLogger;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public final class FaceVerifyHelper {

    /**
     * Fixed once at class load: 100000 when RegionChecker reports brazil, otherwise 100002.
     */
    public static final int regionId = RegionChecker.isAnyRegion("brazil") ? 100000 : 100002;

    public static void initSdk(Context context, boolean debug) {
        FaceSdk.init(new AppConfig.AppConfigBuilder().setContext(context).setDebug(debug).build());
    }

    /**
     * The company is set only when non-empty, so an empty value leaves the SDK default in place.
     */
    public static void startFaceVerify(String sessionId, int region, String token, FaceSdk.ResultCallback resultCallback) {
        DriverLogger.getInstance().logWithDefaultTag("DiFace startFaceVerify, sessionId : " + sessionId);
        DiFaceParam diFaceParam = new DiFaceParam();
        String company = UserInfoFacade.getInstance().getCompany();
        if (!TextUtils.isEmpty(company)) {
            diFaceParam.setCompany(company);
        }
        diFaceParam.setRegionId(region);
        diFaceParam.setToken(token);
        diFaceParam.setSessionId(sessionId);
        // A failing put prints the exception and skips the remaining keys; whatever was added
        // still becomes the extra data.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("a3", UserSession.getInstance().getDriverId());
            jSONObject.put("area", UserSession.getInstance().getCityId());
            jSONObject.put("lat", SystemUtil2.formatCoordinate(LocationFacade.getInstance().getLatitude()));
            jSONObject.put("lng", SystemUtil2.formatCoordinate(LocationFacade.getInstance().getLongitude()));
            jSONObject.put("alt", String.valueOf(LocationFacade.getInstance().getAltitude()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        diFaceParam.setExtraData(jSONObject.toString());
        FaceSdk.verify(diFaceParam, resultCallback);
    }

    public static boolean isErrorCode(int code) {
        // The threshold is exclusive: 99 is an error code, 100 is not.
        return code < 100;
    }

    public static void startFaceVerifyDefault(String sessionId, String token, FaceSdk.ResultCallback resultCallback) {
        startFaceVerify(sessionId, regionId, token, resultCallback);
    }
}

/*
 * Writes navigation settings into the DriverSession singleton, one static setter per value, with
 * no state of its own. The setters for start, end, via, plate, traffic source, order id and search
 * keyword skip null or empty input, so they leave any earlier value in place rather than replacing
 * it. The remaining setters pass their argument through unchanged, null included.
 */
package map.nav;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.quarovan.MapType;

import session.DriverSession;

public class NavSetter {

    public static void setStartName(String startName) {
        // TextUtils.isEmpty is true for both null and "", so setStartName("") does nothing at all.
        if (!TextUtils.isEmpty(startName)) {
            DriverSession.getInstance().setStartName(startName);
        }
    }

    public static void setEndName(String endName) {
        if (!TextUtils.isEmpty(endName)) {
            DriverSession.getInstance().setEndName(endName);
        }
    }

    @Deprecated
    public static void setViaName(String via) {
        if (!TextUtils.isEmpty(via)) {
            DriverSession.getInstance().setViaName(via);
        }
    }

    /**
     * 设置车牌号
     */
    public static void setPlateNumber(String plateNum) {
        if (!TextUtils.isEmpty(plateNum)) {
            DriverSession.getInstance().setPlateNumber(plateNum);
        }
    }

    /**
     * 设置导航的业务类型
     *
     * @param source 业务source
     */
    public static void setTrafficSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            DriverSession.getInstance().setTrafficSource(source);
        }
    }

    /**
     * 设置订单id
     */
    public static void setOrderId(String id) {
        if (!TextUtils.isEmpty(id)) {
            DriverSession.getInstance().setOrderId(id);
        }
    }

    /**
     * 设置搜索关键字
     */
    public static void setSearchKeyword(String multiKey) {
        if (!TextUtils.isEmpty(multiKey)) {
            DriverSession.getInstance().setSearchKeyword(multiKey);
        }
    }

    /**
     * 设置显示模式
     */
    public static void setDisplayMode(int mode) {
        // Any int is forwarded; no range is checked here.
        DriverSession.getInstance().setDisplayMode(mode);
    }

    /**
     * 设置导航语音
     */
    public static void setVoiceEnabled(boolean enable) {
        DriverSession.getInstance().setVoiceEnabled(enable);
    }

    /**
     * CityCode
     */
    public static void setCityCode(@NonNull String cityCode) {
        // Unlike the string setters above there is no empty check; the @NonNull annotation is the
        // only guard on the argument.
        DriverSession.getInstance().setCityCode(cityCode);
    }

    public static void setTimestamp(long ts) {
        DriverSession.getInstance().setTimestamp(ts);
    }

    public static void setNavModel(MapNavModel model) {
        DriverSession.getInstance().setNavModel(model);
    }

    public static void setMapType(MapType mapType) {
        DriverSession.getInstance().setMapType(mapType);
    }

    /**
     * The name differs from the session member: the config is stored as the session's event params
     * factory.
     */
    public static void setRouteConfig(EventParamsFactory config) {
        DriverSession.getInstance().setEventParamsFactory(config);
    }

    /**
     * Unlike setStartName, null or empty values are forwarded as they are.
     */
    public static void setCarType(String carType) {
        DriverSession.getInstance().setCarType(carType);
    }

    public static void setScreenOrientation(int orientation) {
        DriverSession.getInstance().setScreenOrientation(orientation);
    }

    public static void setVoiceMode(int voiceMode) {
        DriverSession.getInstance().setVoiceMode(voiceMode);
    }

}

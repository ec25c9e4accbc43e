/*
 * Holds app and device description strings plus a volume, filled through setters and flattened by
 * toMap into a string-keyed map, which the channel code sends back as the result of getAppInfo.
 */
package app.uni;

import app.util8.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class AppInfo2 extends BaseModel {

    private String flavor;
    private String appName;
    private String versionName;
    private String versionCode;
    private String phoneBrandAndModel;
    private String deviceSystemVersion;

    private double volume;

    /**
     * Three keys differ from their field names: flavor goes out as appFlavorStr, versionName as
     * appVersionName and versionCode as appVersionCode. Unset strings stay null in the map, and
     * volume is boxed to a Double.
     */
    public Map<String, java.lang.Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("appFlavorStr", this.flavor);
        map.put("appVersionName", this.versionName);
        map.put("appVersionCode", this.versionCode);
        map.put("phoneBrandAndModel", this.phoneBrandAndModel);
        map.put("deviceSystemVersion", this.deviceSystemVersion);
        map.put("appName", this.appName);
        map.put("volume", this.volume);
        return map;
    }


    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public void setPhoneBrandAndModel(String phoneBrandAndModel) {
        this.phoneBrandAndModel = phoneBrandAndModel;
    }
}

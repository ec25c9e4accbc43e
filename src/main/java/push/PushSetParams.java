package push;

import java.util.Map;

/**
 * The device's registration with the push server: its tokens, app version, place and consent.
 */
public class PushSetParams {
    public String channelId;
    public String versionName;
    public String imei;
    public int cityId;
    public String model;
    public String gmsToken;
    public String hmsToken;
    public double latitude;
    public double longitude;
    public String deviceToken;
    public long firstLaunchTime;
    public int privacyAllowed;
    public long privacyAllowedTime;
    public String collectorUrl;
    private Map<String, Object> trackParams;

    public void setTrackParams(Map<String, Object> trackParams) {
        this.trackParams = trackParams;
    }

    public Map<String, Object> getTrackParams() {
        return trackParams;
    }
}

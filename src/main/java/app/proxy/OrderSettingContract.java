package app.proxy;

import com.garvidor.didi.tnet.NBaseResponse;

/**
 * The order settings as the other parts of the app reach them: the listen level and its name, the
 * vehicle type preference, and the listen mode answers to keep.
 */
public interface OrderSettingContract {
    String getSettingName();

    int getSettingType();

    boolean isOrderSettingEnabled();

    void clearOrderSettingCache();

    void refreshOrderSettings();

    void saveOrderSettingResponse(NBaseResponse response);

    void saveOrderSettingV2Response(NBaseResponse res);

    void setOrderSettingType(int type);

    void setOrderSettingPref(int pref);

    int getOrderSettingPref();

    void setOrderSettingName(String listenLevelName);
}

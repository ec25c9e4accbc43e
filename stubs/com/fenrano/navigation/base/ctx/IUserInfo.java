/*
 * Stand-in for the navigation engine's driver details (the engine is not rebuilt), as its
 * requests carry them.
 */
package com.fenrano.navigation.base.ctx;

public interface IUserInfo {

    String getUserId();

    void setUserId(String userId);

    String getCountryId();

    void setCountryId(String countryId);

    int getBizType();

    void setBizType(int bizType);

    String getDidiVersion();

    void setDidiVersion(String version);

    String getImei();

    void setImei(String imei);

    String getOs();

    void setOs(String os);

    String getTicket();

    void setTicket(String ticket);

    String getPhone();

    void setPhone(String phone);

    String getMapType();

    void setMapType(String mapType);

    boolean getBluetoothstatus();

    void setBluetoothstatus(boolean on);
}

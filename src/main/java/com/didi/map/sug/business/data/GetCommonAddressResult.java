package com.didi.map.sug.business.data;

/**
 * The address server's reply to /mapapi/gethomeandcompany: the driver's saved home, if any.
 */
public class GetCommonAddressResult extends HttpResultBase {
    public AddressItem homePoi;

    public static class AddressItem {
        public PoiBaseInfo baseInfo;
    }

    /** The saved home as a POI; null when none is set. */
    public POI buildHomePoi() {
        if (homePoi == null || homePoi.baseInfo == null) {
            return null;
        }
        return homePoi.baseInfo.toPoi();
    }
}

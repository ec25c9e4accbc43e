package com.didi.map.sug.business.data;

import java.util.List;

/**
 * The address server's reverse-geocode reply (/mapapi/reversegeo): the places at the asked point,
 * nearest first.
 */
public class GeoInfo extends HttpResultBase {
    public List<RgeoItem> geoInfo;

    public static class RgeoItem {
        public PoiBaseInfo baseInfo;
    }
}

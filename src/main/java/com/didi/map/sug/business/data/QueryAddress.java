package com.didi.map.sug.business.data;

import java.util.List;

/**
 * The address server's reply to a text search (/mapapi/textsearch): the places found, best first,
 * with the search's id that the search events carry.
 */
public class QueryAddress extends HttpResultBase {
    public String searchID;
    public List<PoiBaseInfo> result;
}

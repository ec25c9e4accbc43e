package com.didi.map.sug.business.data;

/**
 * The address server's reply to a text search (/mapapi/textsearch), with the search's id that the
 * search events carry.
 */
public class QueryAddress extends HttpResultBase {
    public String searchID;
}

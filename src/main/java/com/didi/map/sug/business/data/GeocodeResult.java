package com.didi.map.sug.business.data;

/**
 * The address server's reply to /mapapi/geocode.
 */
public class GeocodeResult extends HttpResultBase {
}

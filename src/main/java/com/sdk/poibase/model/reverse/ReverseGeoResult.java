package com.sdk.poibase.model.reverse;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * A reverse geocoding answer: the places found at a point, nearest first.
 */
public class ReverseGeoResult {
    public ArrayList<RpcPoi> result;
}

package com.sdk.poibase.model;

/**
 * A place, with its base information.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;
}

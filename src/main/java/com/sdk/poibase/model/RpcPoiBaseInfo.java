package com.sdk.poibase.model;

/**
 * A place's base information: its address as a person reads it.
 */
public class RpcPoiBaseInfo {
    public String address;
}

package com.sdk.poibase;

/**
 * Trang trước
 * 
 */
public enum  PrePage {
    /**
     *  khác
     */
    OTHER,

    /**
     * đón khách
     */
    PICK_UP
}

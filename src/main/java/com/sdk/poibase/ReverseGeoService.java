package com.sdk.poibase;

import com.sdk.poibase.model.reverse.ReverseGeoParam;
import com.sdk.poibase.model.reverse.ReverseGeoResult;

import net.melsatia.ResultCallback2;

/**
 * mô tả：Dịch vụ chế độ nghịch đảo toạ độ địa lí
 */
public interface ReverseGeoService {
    /**
     * @param param các thông số yêu cầu
     * @param callback hàm gọi lại kết quả
     */
    void reverseGeo(ReverseGeoParam param, ResultCallback2<ReverseGeoResult> callback);
}

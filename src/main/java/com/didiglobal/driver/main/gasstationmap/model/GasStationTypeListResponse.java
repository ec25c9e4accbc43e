/*
 * Network response whose "data" JSON field maps to a GasStationTypeList through Gson; getData is
 * null whenever that field is missing or null.
 */
package com.didiglobal.driver.main.gasstationmap.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

import app.gasstation.GasStationTypeList;

public final class GasStationTypeListResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private GasStationTypeList data;

    @Nullable
    public final GasStationTypeList getData() {
        return this.data;
    }
}

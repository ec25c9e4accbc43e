/*
 * Network response whose JSON "data" field Gson fills with a GasStationList; getData returns null
 * when that field is absent or null.
 */
package com.didiglobal.driver.main.gasstationmap.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

import app.gasstation.GasStationList;

public final class GasStationListResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private GasStationList data;

    @Nullable
    public final GasStationList getData() {
        return this.data;
    }
}

/*
 * Network response wrapping a GasStationTagList parsed by Gson from the "data" key; getData
 * returns null if that key is absent or null.
 */
package com.didiglobal.driver.main.gasstationmap.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

import app.gasstation.GasStationTagList;

public final class GasStationTagResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private GasStationTagList data;

    @Nullable
    public final GasStationTagList getData() {
        return this.data;
    }
}

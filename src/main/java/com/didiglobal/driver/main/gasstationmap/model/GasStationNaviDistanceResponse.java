/*
 * Network response carrying a GasStationNaviDistance under the JSON key "data", read through
 * getData, which yields null when the server omits it.
 */
package com.didiglobal.driver.main.gasstationmap.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import org.jetbrains.annotations.Nullable;

import app.gasstation.GasStationNaviDistance;

public final class GasStationNaviDistanceResponse extends NBaseResponse {

    @SerializedName("data")
    @Nullable
    private GasStationNaviDistance data;

    @Nullable
    public final GasStationNaviDistance getData() {
        return this.data;
    }
}

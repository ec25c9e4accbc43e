/*
 * Gson model whose data object carries one is_hot integer, read as 0 when the key is missing.
 */
package com.didiglobal.driver.gsui.manager;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class CheckInHotResponse extends NBaseResponse {

    @SerializedName("data")
    public CheckInHotData data;

    public class CheckInHotData {
        @SerializedName("is_hot")
        public int is_hot;
    }
}

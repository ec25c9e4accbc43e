/*
 * Gson response type whose "data" key maps to an empty nested holder, so nothing inside it is
 * read.
 */
package com.didi.gsui.orderflow.common.biz;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class CashPayNoticeTTSResponse extends NBaseResponse {

    @SerializedName("data")
    protected TtsData data;

    class TtsData{

    }


}

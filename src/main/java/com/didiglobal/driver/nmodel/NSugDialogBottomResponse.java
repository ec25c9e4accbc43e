/*
 * Gson model for a response whose data object carries a dialog's common text plus its confirm and
 * cancel button titles; DialogContent is an inner, non-static class.
 */
package com.didiglobal.driver.nmodel;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NSugDialogBottomResponse extends NBaseResponse{

    @SerializedName("data")
    public DialogContent data;

    public class DialogContent {
        @SerializedName("common_text")
        public String mCommonText;

        @SerializedName("confirm_title")
        public String mConfirmTitle;

        @SerializedName("cancel_title")
        public String mCancelTitle;

    }

}

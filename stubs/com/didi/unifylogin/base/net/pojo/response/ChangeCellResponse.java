// Stand-in for the sign-in SDK's (com.didi.unifylogin) answer ChangeCellResponse of the sign-in
// service, which is not rebuilt: the session to go on with, or a dialog to show.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class ChangeCellResponse extends BaseResponse {
    public String sessionId;
    public String accessToken;
    public String bizCode;
    public DialogData dialogData;

    public static class DialogData {
        public String title;
        public String text;
        public List<Operation> operations;
    }

    /** A button of the dialog: its kind (0 or 1) and its text. */
    public static class Operation {
        public int btnType;
        public String title;
    }
}

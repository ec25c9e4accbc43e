/*
 * Holds MsgBoxCallback, the listener that receives a parsed message box, along with static helpers
 * through which StatusDataManagerClosure reaches the manager using a null instance.
 */
package com.didi.gsui.orderflow.common.component.statusbar.model.data;

import com.didichuxing.driver.orderflow.common.net.model.MsgBoxData;

public class StatusDataManager {

    static MsgBoxData.GetMsgBox access$16000(StatusDataManager manager, String data) {
        throw null;
    }

    static MsgBoxCallback access$18200(StatusDataManager manager) {
        throw null;
    }

    static void access$19300(StatusDataManager manager, MsgBoxData.GetMsgBox msgBox) {
        throw null;
    }

    public interface MsgBoxCallback {
        /**
         * Receives the GetMsgBox parsed from a push broadcast's data extra.
         */
        public void onMsgBoxReceived(MsgBoxData.GetMsgBox msgBox);

    }
}

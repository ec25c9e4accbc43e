/*
 * Broadcast receiver for message-box pushes. For "action_receive_control_msg_by_push" it logs
 * under the tag StatusDataManager, parses the "parameter_receive_msg_data_by_push" extra and hands
 * the result to the MsgBoxCallback that access$18200 returns. For any other non-null action it
 * parses the same extra and passes the result to access$19300.
 */
package com.didi.gsui.orderflow.common.component.statusbar.model.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.log.DriverLogger;

import com.didichuxing.driver.orderflow.common.net.model.MsgBoxData;

class StatusDataManagerClosure extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        if (action.equals("action_receive_control_msg_by_push")) {
            DriverLogger.getInstance().debugMessageWithTag("StatusDataManager", "强制显示消息");
            MsgBoxData.GetMsgBox  msgBox = StatusDataManager.access$16000( null, intent.getStringExtra("parameter_receive_msg_data_by_push"));
            // The callback is looked up once for the null check and again for the call; with no
            // callback the parsed box is dropped.
            if( StatusDataManager.access$18200( null )   != null )  StatusDataManager.access$18200( null  ).onMsgBoxReceived(msgBox);
            return;
        }
        StatusDataManager.access$19300( null, StatusDataManager.access$16000( null, intent.getStringExtra("parameter_receive_msg_data_by_push")));
    }
}

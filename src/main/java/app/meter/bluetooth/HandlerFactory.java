/*
 * Routes meter messages onto the main thread through one static handler bound to the DeviceInfo2
 * singleton. Message 100 rebroadcasts a connection-state change locally and, while connected,
 * schedules a status poll two seconds later. Message 101 carries a MeterRecord, which is fed to
 * the driver's updateInfo, reported to the monitor and rebroadcast with the idle flag.
 */
package app.meter.bluetooth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import logging.Logger2;
import meter.model.MeterRecord;
import monitor.MeterMonitor;

public class HandlerFactory {
    private static MessageHandler HANDLER = new MessageHandler(DeviceInfo2.getInstance());

    public static Handler getHandler() {
        return HANDLER;
    }

    public static class MessageHandler extends Handler {
        private DeviceInfo2 manager;
        /**
         * A single status request. It checks the connection again because it runs two seconds
         * after being posted.
         */
        private Runnable pollTask = new Runnable() {
            public void run() {
                if (manager.isConnectedState()) {
                    manager.requestStatus();
                }
            }
        };

        public MessageHandler(DeviceInfo2 manager) {
            super(Looper.getMainLooper());
            this.manager = manager;
        }

        public void handleMessage(Message msg) {
            LocalBroadcastManager bm;
            Intent it;
            switch (msg.what) {
                case 100:
                    bm = LocalBroadcastManager.getInstance(this.manager.getContext());
                    it = new Intent("MT_ACTION_CON_STATE_CHANGED");
                    it.putExtra("MT_PARAM_CON_STATE", msg.arg1);
                    it.putExtra("MT_PARAM_CON_STATE", msg.arg2);
                    bm.sendBroadcast(it);
                    if (this.manager.isConnectedState()) {
                        // Removing before posting keeps at most one poll pending, so repeated
                        // state messages restart the 2 s delay instead of stacking polls.
                        this.removeCallbacks(this.pollTask);
                        this.postDelayed(this.pollTask, 2000L);
                    }
                    break;
                case 101:
                    // Records that arrive while disconnected are dropped and not broadcast.
                    if (!this.manager.isConnectedState()) {
                        return;
                    }

                    MeterRecord curModel = (MeterRecord)msg.obj;
                    Logger2.log("MLib_MsgCenter", curModel.toString());
                    manager.getMeterDriver().updateInfo(curModel);
                    MeterMonitor.onNewData();
                    bm = LocalBroadcastManager.getInstance(this.manager.getContext());
                    it = new Intent("MT_ACTION_NEW_DATA");
                    // Computed after updateInfo, so it reflects the record just applied.
                    it.putExtra("MT_PARAM_KONG_CHE", this.manager.isIdle());
                    bm.sendBroadcast(it);
            }

        }
    }
}

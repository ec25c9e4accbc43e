/*
 * Keeps the driver's online and listen-mode flags in one lazily created instance.
 * fetchOnlineStatus sends a batched request. On a good reply, its callback sets the online flag
 * through setOnline, fires event 9999 or 10000, tells OnlineStatusManager listeners, sends local
 * broadcasts and copies level and vehicle settings into NavSkin. An error reply or a failed call
 * goes through notifyCarStatusOff, which forces the driver offline and sends the matching offline
 * signals. setOnline ties the flag to a wake lock, shared preferences and driver state observers.
 */
package app.omega;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.driverstate.DriverStateObserver;
import app.net.BffClient;
import app.net.BffRequest;
import app.proxy.LocalOrderNotifier;
import app.proxy.NavSkin;
import app.services.ServiceLocator;
import app.tracking2.SharedPrefs;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.listen.NListenModeResponse;
import com.didiglobal.driver.online.NGetOnlineStatus;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机当前状态管理
 */
public final class DriverStatusManager {

    /**
     * Last known online state; it starts false and is written only by setOnline.
     */
    private boolean online = false;
    /**
     * Listen-mode flag, written only through setListenMode.
     */
    private boolean listenMode = false;

    /**
     * Initialising this holder class creates INSTANCE once, on the first getInstance call, and the
     * JVM does the locking.
     */
    private static class InstanceHolder {
        private final static DriverStatusManager INSTANCE = new DriverStatusManager();
    }

    private DriverStatusManager() {
    }

    public final static DriverStatusManager getInstance() {
        return DriverStatusManager.InstanceHolder.INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isListenMode() {
        return listenMode;
    }

    /**
     * 获取司机上下班状态
     */
    public void fetchOnlineStatus() {
        final ResponseCallback<NGetOnlineStatus> callback = new ResponseCallback<NGetOnlineStatus>() {

            @Override
            public void onSuccess(String url, NGetOnlineStatus response) {
                // A null reply or a non-zero errno is handled exactly like a network failure: the
                // driver is forced offline.
                if (response != null && response.getErrno() == 0) {
                    // isOnline is an int flag: 1 means online and any other value means offline.
                    // setOnline runs before the events below, so listeners read the new state.
                    DriverStatusManager.this.setOnline(response.isOnline == 1);

                    // 9999：上班事件，10000：下班事件
                    if (DriverStatusManager.this.online) {
                        LocalOrderNotifier.getInstance().notifyEvent(9999);
                    } else {
                        LocalOrderNotifier.getInstance().notifyEvent(10000);
                    }

                    // The start and end listeners and the start-off or car-status-off broadcast
                    // run only while some launched activity exists; the status-change broadcast
                    // below is sent either way.
                    if (BaseRawActivity.findLaunchedActivity() != null) {
                        // 通知司机状态发生变化
                        Intent intent;
                        if (DriverStatusManager.this.online) {
                            intent = new Intent("action_start_off_success");
                            OnlineStatusManager.getInstance().notifyListenersStartOff(true, response);
                        } else {
                            intent = new Intent("action_car_status_off");
                            OnlineStatusManager.getInstance().notifyListenersEndOff(true, response);
                        }
                        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
                    }

                    // Sent on every good reply, even when the state did not change; the extra is 1
                    // for online and 0 for offline.
                    Intent receviceIntent = new Intent("action_car_status_change");
                    receviceIntent.putExtra("online", DriverStatusManager.this.online ? 1 : 0);
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(receviceIntent);

                    // Only positive values replace NavSkin's settings, so a level type or vehicle
                    // type of 0 or below leaves the previous value in place.
                    if (response.receiveLevelsType > 0) {
                        NavSkin.getInstance().setReceiveLevelsType(response.receiveLevelsType);
                    }

                    if (response.vehicle_type > 0) {
                        NavSkin.getInstance().setVehicleType(response.vehicle_type);
                    }

                    // Required levels are passed on whatever the reply contains.
                    NavSkin.getInstance().setDriverRequireLevels(response.driver_require_levels);
                } else {
                    DriverStatusManager.this.notifyCarStatusOff();
                }
            }

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                DriverStatusManager.this.notifyCarStatusOff();
            }
        };

        // The single status request goes through the batch API as a one-element list.
        List<BffRequest> bffRequests = new ArrayList<>();

        BffRequest request = new BffRequest<NGetOnlineStatus>("driver/dGetOnlineStatus", callback);
        request.addParam("is_new_style", 1);
        bffRequests.add(request);
        BffClient.getInstance().callBatch("", bffRequests);
    }

    /**
     * Going online wakes the screen and takes lock 4; going offline releases the same lock id. The
     * state is also persisted to shared preferences. When the state changes, the registry's driver
     * state observers are told.
     */
    public void setOnline(boolean isOnline) {
        if (isOnline) {
            WakeLockManager.getInstance().unlockScreen();
            WakeLockManager.getInstance().acquire(4);
        } else {
            WakeLockManager.getInstance().release(4);
        }

        // changed is computed before the assignment, so observers fire only on a real transition.
        // For example, false then true notifies, but true then true does not. The wake-lock calls
        // and the preference write still run on every call.
        boolean changed = this.online != isOnline;
        this.online = isOnline;
        SharedPrefs.putBoolean("app_visit_info", "driver_online_status", isOnline);
        if (changed) {
            for (DriverStateObserver observer : ServiceLocator.of(DriverStateObserver.class)) {
                observer.pullPatchOnStateChange();
            }
        }
    }

    public void setListenMode(boolean listenMode) {
        // Every call is logged, including repeats of the same value.
        DriverLogger.getInstance().logWithDefaultTag("set dGetListenMode " + listenMode);
        this.listenMode = listenMode;
    }

    /**
     * 司机听单接口的回调
     */
    private final ResponseCallback<NListenModeResponse> statusCallback = new ResponseCallback<NListenModeResponse>() {
        @Override
        public void onSuccess(String s, NListenModeResponse listenModeResponse) {
            // A null reply changes nothing: listen mode keeps its value and NavSkin is not told.
            if (listenModeResponse != null) {
                // errno 0 turns listen mode on and stores the reply in NavSkin; any other errno
                // turns it off, but NavSkin is told about the reply in both cases.
                if (listenModeResponse.getErrno() == 0) {
                    DriverStatusManager.this.setListenMode(true);
                    NavSkin.getInstance().setListenModeResponse(listenModeResponse);
                } else {
                    DriverStatusManager.this.setListenMode(false);
                }
                NavSkin.getInstance().notifyListenModeChanged(listenModeResponse);
            }
        }

        @Override
        public void onFailure(String s, NBaseResponse nBaseResponse) {
            // A failed call turns listen mode off without telling NavSkin.
            DriverStatusManager.this.setListenMode(false);
        }
    };

    /**
     * Sends the same offline signals as the offline branch of fetchOnlineStatus, but listeners get
     * false and no response because there is no usable reply; NavSkin settings stay untouched.
     */
    private void notifyCarStatusOff() {
        setOnline(false);
        LocalOrderNotifier.getInstance().notifyEvent(10000);
        if (BaseRawActivity.findLaunchedActivity() != null) {
            OnlineStatusManager.getInstance().notifyListenersEndOff(false, null);
            Intent intent = new Intent("action_car_status_off");
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
        }

        Intent intent = new Intent("action_car_status_change");
        intent.putExtra("online", 0);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }
}

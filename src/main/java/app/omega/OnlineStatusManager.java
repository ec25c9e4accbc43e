package app.omega;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.driver.proxy.VoiceApi;
import app.net.BffClient;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import online.bridge.ActivityStateDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 司机出车/收车：going online ("start off") and offline ("end off") through the set-online-status
 * call, and the listeners told of each answer. A listener's onMuteChanged(true) means the driver is
 * online, onPauseChanged(true) that the driver is offline; a StatusListener also gets the answer.
 */
public final class OnlineStatusManager {

    public interface StatusListener extends VoiceApi.Listener {

        void onPauseResponse(boolean isPassiveOffline, @Nullable NBaseResponse response);

        void onOnlineResponse(boolean isOnline, @Nullable NBaseResponse response);
    }

    private final List<VoiceApi.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<VoiceApi.Check> interceptors = new CopyOnWriteArrayList<>();

    /**
     * Set while the server's last answer to a set-online call carried the driver's restriction
     * (driver_status_info), whose dialog the home page shows.
     */
    private volatile boolean specialMode;

    private static class InstanceHolder {
        private static final OnlineStatusManager INSTANCE = new OnlineStatusManager();
    }

    private OnlineStatusManager() {
    }

    public static OnlineStatusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void registerListener(VoiceApi.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(VoiceApi.Listener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * A check that answers true holds back the end-off request (a grab that waits for its answer).
     */
    public void addInterceptor(VoiceApi.Check check) {
        if (check != null && !interceptors.contains(check)) {
            interceptors.add(check);
        }
    }

    public boolean isSpecialMode() {
        return specialMode;
    }

    /**
     * 出车
     */
    public void startOff() {
        sendOnlineRequest(0, null, null);
    }

    /**
     * 收车; the type is sent as the request's operation type.
     */
    public void requestEndOff(int type) {
        for (VoiceApi.Check check : interceptors) {
            if (check.test()) {
                DriverLogger.getInstance().logWithDefaultTag("OnlineStatusManager end off intercepted");
                notifyListenersEndOff(false, null);
                return;
            }
        }
        send(false, type, null, null);
    }

    /**
     * Start-off request with the given operation type and, when the key is not empty, one more
     * parameter.
     */
    public void sendOnlineRequest(int type, String key, Object value) {
        send(true, type, key, value);
    }

    private void send(final boolean online, int type, String key, Object value) {
        List<BffClient.BffParam> params = new ArrayList<>();
        params.add(new BffClient.BffParam("online_status", online ? 1 : 0));
        params.add(new BffClient.BffParam("operation_type", type));
        params.add(new BffClient.BffParam("support_new_listen_mode", 1));
        params.add(new BffClient.BffParam("is_new_style", 1));
        if (!TextUtils.isEmpty(key)) {
            params.add(new BffClient.BffParam(key, value));
        }
        BffClient.getInstance().callList("driver/dSetOnlineStatus", new ResponseCallback<NSetOnlineStatusResponse>() {
            @Override
            public void onSuccess(String api, NSetOnlineStatusResponse response) {
                onAnswer(online, response);
            }

            @Override
            public void onFailure(String api, NBaseResponse response) {
                onAnswer(online, response);
            }
        }, params);
    }

    private void onAnswer(boolean online, NBaseResponse response) {
        boolean ok = response != null && response.getErrno() == 0;
        DriverLogger.getInstance().logWithDefaultTag("OnlineStatusManager set online " + online + " ok " + ok);
        if (response instanceof NSetOnlineStatusResponse) {
            NSetOnlineStatusResponse answer = (NSetOnlineStatusResponse) response;
            specialMode = answer.mDriverStatusInfo != null;
            // The home page shows the restriction dialog and the upgrade banner for these, and
            // asks its index data again for a governance notice.
            if (answer.mDriverStatusInfo != null) {
                EventBus.getDefault().post(answer.mDriverStatusInfo);
            }
            if (answer.mUpradeInfo != null) {
                EventBus.getDefault().post(answer.mUpradeInfo);
            }
            if (answer.governAnceData != null) {
                EventBus.getDefault().post(answer.governAnceData);
            }
            // An identity check to pass first: the registry's VelleTraModule asks for it.
            ActivityStateDelegate.getInstance().onOnlineChange(answer.safety_god_data);
        }
        if (ok) {
            DriverStatusManager.getInstance().setOnline(online);
            Intent intent = new Intent("action_car_status_change");
            intent.putExtra("online", online ? 1 : 0);
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
        }
        if (online) {
            notifyListenersStartOff(ok, response);
        } else {
            notifyListenersEndOff(ok, response);
        }
    }

    public void notifyListenersStartOff(boolean isOnline, @Nullable NBaseResponse response) {
        for (VoiceApi.Listener listener : listeners) {
            if (listener instanceof StatusListener) {
                ((StatusListener) listener).onOnlineResponse(isOnline, response);
            } else {
                listener.onMuteChanged(isOnline);
            }
        }
    }

    public void notifyListenersEndOff(boolean isOffline, @Nullable NBaseResponse response) {
        for (VoiceApi.Listener listener : listeners) {
            if (listener instanceof StatusListener) {
                ((StatusListener) listener).onPauseResponse(isOffline, response);
            } else {
                listener.onPauseChanged(isOffline);
            }
        }
    }
}

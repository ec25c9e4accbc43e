package app.omega;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.driver.proxy.VoiceApi;
import app.net.BffClient;
import app.net.BffRequest;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes the driver online (start off) and offline (end off) through the back end's
 * driver/dSetOnlineStatus, keeps the driver status manager's state in step and tells the
 * registered listeners: a StatusListener hears each answer, a plain listener the change
 * (onMuteChanged for going online, onPauseChanged for going offline). An interceptor whose test
 * is true holds back a start off.
 */
public final class OnlineStatusManager {

    /** Hears the answers of the online and offline requests as well as the changes. */
    public interface StatusListener extends VoiceApi.Listener {

        void onOnlineResponse(boolean isOnline, NBaseResponse response);

        void onPauseResponse(boolean isPassiveOffline, NBaseResponse response);
    }

    private static final OnlineStatusManager INSTANCE = new OnlineStatusManager();

    private final List<VoiceApi.Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<VoiceApi.Check> interceptors = new CopyOnWriteArrayList<>();

    private OnlineStatusManager() {
    }

    public static OnlineStatusManager getInstance() {
        return INSTANCE;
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

    public void addInterceptor(VoiceApi.Check check) {
        if (check != null) {
            interceptors.add(check);
        }
    }

    /** Goes online. */
    public void startOff() {
        sendOnlineRequest(0, null, 0);
    }

    /**
     * Goes online with the given operation type; a non-empty key is sent as one more parameter
     * with the value.
     */
    public void sendOnlineRequest(int operationType, String key, int value) {
        for (VoiceApi.Check check : interceptors) {
            if (check.test()) {
                return;
            }
        }
        BffRequest<NSetOnlineStatusResponse> request = new BffRequest<>("driver/dSetOnlineStatus",
                new ResponseCallback<NSetOnlineStatusResponse>() {
                    @Override
                    public void onSuccess(String url, NSetOnlineStatusResponse response) {
                        boolean online = response != null && response.getErrno() == 0;
                        if (online) {
                            DriverStatusManager.getInstance().setOnline(true);
                            broadcast("action_start_off_success", 1);
                        }
                        notifyListenersStartOff(online, response);
                    }

                    @Override
                    public void onFailure(String url, NBaseResponse response) {
                        notifyListenersStartOff(false, response);
                    }
                });
        request.addParam("online_status", 1);
        request.addParam("operation_type", operationType);
        request.addParam("support_new_listen_mode", 1);
        request.addParam("is_new_style", 1);
        if (key != null && !key.isEmpty()) {
            request.addParam(key, value);
        }
        BffClient.getInstance().callBatch("", Collections.<BffRequest>singletonList(request));
    }

    /** Goes offline for the given reason type; a failed request leaves the driver online. */
    public void requestEndOff(int type) {
        BffRequest<NSetOnlineStatusResponse> request = new BffRequest<>("driver/dSetOnlineStatus",
                new ResponseCallback<NSetOnlineStatusResponse>() {
                    @Override
                    public void onSuccess(String url, NSetOnlineStatusResponse response) {
                        boolean offline = response != null && response.getErrno() == 0;
                        if (offline) {
                            DriverStatusManager.getInstance().setOnline(false);
                            broadcast("action_car_status_off", 0);
                        }
                        notifyListenersEndOff(offline, response);
                    }

                    @Override
                    public void onFailure(String url, NBaseResponse response) {
                        notifyListenersEndOff(false, response);
                    }
                });
        request.addParam("online_status", 0);
        request.addParam("operation_type", type);
        request.addParam("is_new_style", 1);
        BffClient.getInstance().callBatch("", Collections.<BffRequest>singletonList(request));
    }

    private static void broadcast(String action, int online) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(DriverApplication.getInstance());
        manager.sendBroadcast(new Intent(action));
        manager.sendBroadcast(new Intent("action_car_status_change").putExtra("online", online));
    }

    public void notifyListenersStartOff(boolean isOnline, NBaseResponse response) {
        for (VoiceApi.Listener listener : listeners) {
            if (listener instanceof StatusListener) {
                ((StatusListener) listener).onOnlineResponse(isOnline, response);
            } else {
                listener.onMuteChanged(isOnline);
            }
        }
    }

    public void notifyListenersEndOff(boolean isOffline, NBaseResponse response) {
        for (VoiceApi.Listener listener : listeners) {
            if (listener instanceof StatusListener) {
                ((StatusListener) listener).onPauseResponse(isOffline, response);
            } else {
                listener.onPauseChanged(isOffline);
            }
        }
    }
}

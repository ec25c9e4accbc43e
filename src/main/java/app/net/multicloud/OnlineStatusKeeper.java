/*
 * Sends a set-online request and retries it with a delay until the server answers with errno 0 or
 * the retry limit runs out. startCheck is gated by the gd_mc_ao experiment (or a debuggable build)
 * and by voice readiness. It loads the retry limit and delay from the experiment, resets the
 * counter and posts the first attempt on the main-thread handler. A failure callback, a null
 * response or a nonzero errno schedules another attempt. A zero errno simply ends the cycle.
 */
package app.net.multicloud;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetSender;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.VoiceFacade;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.HashMap;

public class OnlineStatusKeeper {
    /**
     * Bound to the main looper, so every attempt's request is issued from the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static int retryCount = 0;
    /**
     * Defaults only; startCheck overwrites this and retryIntervalMs from the experiment's "rm" and
     * "dm" parameters.
     */
    private static int maxRetries = 5;
    private static int retryIntervalMs = 60000;

    private static Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            requestOnlineStatus(new ResponseCallback<NSetOnlineStatusResponse>() {
                @Override
                public void onSuccess(String api, NSetOnlineStatusResponse response) {
                    if (response != null && response.getErrno() == 0) {
                        return;
                    }
                    onCheckFailed();
                }

                @Override
                public void onFailure(String api, NBaseResponse response) {
                    onCheckFailed();
                }
            });
        }
    };

    private static void requestOnlineStatus(ResponseCallback<NSetOnlineStatusResponse> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Fixed request body asking for online status; keeper_id is sent as null.
        params.put("online_status", 1);
        params.put("operation_type", 0);
        params.put("is_need_block", 0);
        params.put("face_session_id", "");
        params.put("face_code", "0");
        params.put("keeper_id", null);
        params.put("support_new_listen_mode", 1);
        params.put("is_new_style", 1);
        NetSender.getInstance().post(true, "zarya-driver-workbench/set-online-status-gcp", params, callback);
    }

    private static void onCheckFailed() {
        scheduleRetry();
    }

    private static void scheduleRetry() {
        // Removing any queued attempt first keeps at most one attempt pending.
        handler.removeCallbacks(checkRunnable);
        // retryCount is reset by each startCheck call, so every check gets its own retry budget.
        retryCount++;
        // With maxRetries 5, failures raise retryCount from 1 to 5 and each schedules another
        // attempt, so at most 6 requests are made. The sixth failure makes it 6 and stops the
        // cycle.
        if (retryCount <= maxRetries) {
            handler.postDelayed(checkRunnable, retryIntervalMs);
        }
    }

    public static void startCheck() {
        ExperimentResult result = ExperimentManager.getToggle("gd_mc_ao");
        // A debuggable build skips the toggle check but still reads its parameters from the same
        // result.
        if (!DriverApplication.getInstance().isDebuggable() && !result.isAllow()) {
            return;
        }
        if (!VoiceFacade.getInstance().isReady()) {
            return;
        }
        maxRetries = result.getExperiment().getParam("rm", 5).intValue();
        retryIntervalMs = result.getExperiment().getParam("dm", 60000).intValue();
        // A new startCheck replaces any cycle in progress: its queued attempt is dropped and the
        // budget starts again from 0.
        handler.removeCallbacks(checkRunnable);
        retryCount = 0;
        handler.post(checkRunnable);
    }
}

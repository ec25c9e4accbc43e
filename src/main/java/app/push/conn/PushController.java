package app.push.conn;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.push.tencent.control.PushConnParam;

/**
 * Hands connection requests to the push service (PushConnManager$PushService), which reads the
 * parameters from the "conn_param" extra and acts on their action.
 */
public final class PushController {

    private static final String PUSH_SERVICE = "com.didi.sdk.push.tencent.control.PushConnManager$PushService";

    private static final PushController INSTANCE = new PushController();

    private PushController() {
    }

    public static PushController getInstance() {
        return INSTANCE;
    }

    public void start(Context context, PushConnParam param) {
        Intent intent = new Intent();
        intent.setClassName(context, PUSH_SERVICE);
        intent.putExtra("conn_param", param);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // The service can't be started from the background on newer systems; the next start
            // from the foreground connects.
            e.printStackTrace();
        }
    }

    /** Asks the service to stop its connection and itself. */
    public void stop(Context context) {
        start(context, new PushConnParam.Builder().setAction("stop_push").build());
    }
}

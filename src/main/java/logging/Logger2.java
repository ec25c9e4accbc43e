package logging;

import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The collection SDK's event log. Events wait in a queue; {@link #flush} sends them, each with
 * the user's token, through the app's analytics adapter once {@link #startUpload} allowed it.
 */
public class Logger2 {

    private final Gson gson = new Gson();
    private final List<OnesdkLogBean> pending = new ArrayList<>();
    private String token;
    private boolean uploading;

    public Logger2(String token) {
        this.token = token;
    }

    public synchronized void log(OnesdkLogBean bean) {
        if (bean != null) {
            pending.add(bean);
        }
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    /** Sends the waiting events from now on, or keeps them waiting when not enabled. */
    public synchronized void startUpload(String token, boolean enabled) {
        this.token = token;
        uploading = enabled;
        flush();
    }

    public synchronized void flush() {
        if (!uploading) {
            return;
        }
        for (OnesdkLogBean bean : pending) {
            Map<String, Object> params = gson.fromJson(gson.toJson(bean),
                    new TypeToken<Map<String, Object>>() { }.getType());
            params.put("token", token);
            OmegaSDKAdapter.trackEvent(bean.eventid, params);
        }
        pending.clear();
    }
}

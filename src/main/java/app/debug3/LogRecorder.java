/*
 * Records log lines in memory and mirrors each one live. addLog keeps the entry, notifies the
 * single registered listener if one is set, then sends it as JSON in a "log" message through the
 * shared log socket client. setListener replaces any earlier listener, and passing null stops
 * notifications.
 */
package app.debug3;

import com.didi.hummer.devtools.bean.LogBean;
import com.didi.hummer.devtools.bean.WSMsg;

import java.util.ArrayList;
import java.util.List;

import jsonutil.JsonUtils;

import devsocket.LogSocketClient;

public class LogRecorder {

    private List<LogBean> logs = new ArrayList<>();
    private LogListener listener;

    public interface LogListener {
        void onLog(LogBean bean);
    }

    public void addLog(int level, String msg) {
        LogBean bean = new LogBean(level, msg);
        logs.add(bean);
        if (listener != null) {
            listener.onLog(bean);
        }
        // 发送log
        sendLog(bean);
    }

    public void sendLog(LogBean logBean) {
        WSMsg<LogBean> wsMsg = new WSMsg<>("log", logBean);
        LogSocketClient.getInstance().send(JsonUtils.toJson(wsMsg));
    }

    public List<LogBean> getLogs() {
        return logs;
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }
}

/*
 * Singleton front door that turns log calls into LoggerAction entries on a shared bounded queue,
 * which an MmapLogWorker drains. init must run first: it stores the context and config, decides
 * the mmap switch from stored preferences or a forced config mode, and then creates the worker
 * only when mmap is on. Each enqueue method rejects empty input, builds one action type (string,
 * bytes, format or map) and hands it to enqueue, which caps the queue and signals the worker. When
 * mmap is off no worker exists, so queued entries are never signalled.
 */
package logcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.logging.MmapLogWorker;
import com.didi.sdk.logging.logger2.action.BinaryAction;
import com.didi.sdk.logging.logger2.action.FormatAction;
import com.didi.sdk.logging.logger2.action.InitAction;
import com.didi.sdk.logging.logger2.action.LoggerAction;
import com.didi.sdk.logging.logger2.action.MapAction;
import com.didi.sdk.logging.logger2.action.StringAction;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import listener2.ActionListener;
import listener2.StateListener;
import experiment.ExperimentManager;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import logutil.EventParamsFactory;
import logutil.LogUtils;
import logutil.TimeFormatter;
import logutil.ToastManager;

/**
 * 控制日志记录的总入口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogController {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile LogController instance;

    /**
     * 待处理的log条目送到这里来，这个队列可以看作命令队列
     */
    private final ConcurrentLinkedQueue<LoggerAction> actionQueue = new ConcurrentLinkedQueue<>();

    /**
     * 上下文
     */
    private Context context;

    private LoggerConfig config;

    private MmapLogWorker logWriter;

    private SharedPreferences preferences;

    /**
     * Cap on queued entries; enqueue silently drops anything past 1024.
     */
    private final long maxQueueSize = 1024;

    private boolean mmapEnabled = false;

    private final String mmapSwitchKey = "mmap_switch";

    /**
     * Last remote switch value seen by syncSwitch; it starts true, so a first remote result of
     * true writes nothing.
     */
    private boolean mmapEnabledRemote = true;

    private LogController() {
    }

    public static LogController getInstance() {
        if (instance == null) {
            synchronized (LogController.class) {
                if (instance == null) {
                    instance = new LogController();
                }
            }
        }
        return instance;
    }

    /**
     * Every result code except the three listed here shows a toast and logs the command and the
     * code.
     */
    public static void onWriteStatus(String cmd, int resultCode) {
        if (resultCode != -4010 && resultCode != -2010 && resultCode != -1010) {
            ToastManager.show(resultCode, cmd);
            EventParamsFactory.log("onListenerLogWriteStatus： cmd: " +  cmd + " code: " + resultCode);
        }
    }

    /**
     * 同步开关监听
     */
    private synchronized void syncSwitch() {
        // Skipped until initSwitch has loaded preferences. It only stores a changed remote value
        // and leaves mmapEnabled as it is, so the new value takes effect when initSwitch next
        // reads preferences.
        if (preferences != null) {
            boolean mmapEnabledNew = TimeFormatter.isMmapEnabled();
            if (mmapEnabledRemote != mmapEnabledNew) {
                mmapEnabledRemote = mmapEnabledNew;
                EventParamsFactory.log("setOnOffChanged Apollo data: " + mmapEnabledNew);
                preferences.edit().putBoolean(mmapSwitchKey, mmapEnabledNew).apply();
            }
        }
    }

    /**
     * 加入log条目到队列中
     */
    private void enqueue(LoggerAction logEntry) {
        // Null entries and entries arriving while 1024 are queued are dropped with no error. The
        // signal is skipped when no worker was created.
        if (logEntry != null && actionQueue.size() < maxQueueSize) {
            actionQueue.add(logEntry);
            if (logWriter != null) {
                logWriter.signal();
            }
        }
    }

    /**
     * 初始化配置开关
     */
    private void initSwitch() {
        preferences = ContextHookHelper.getSharedPreferences(context,
                "logging_switch",
                Context.MODE_PRIVATE);
        // The stored value defaults to false, so mmap stays off until a remote sync or a forced
        // mode has written true.
        mmapEnabled = preferences.getBoolean(mmapSwitchKey, false);
        // 配置为 1 时强制开启 mmap，为 2 时强制关闭，否则跟随远端开关
        if (config != null
                && config.getMmapMode() == 1) {
            // Forced modes also persist the value, so the stored switch matches the forced choice.
            mmapEnabled = true;
            preferences.edit().putBoolean("mmap_switch", true).apply();
        } else if (config != null
                && config.getMmapMode() == 2) {
            mmapEnabled = false;
            preferences.edit().putBoolean("mmap_switch", false).apply();
        } else {
            // Only in follow-remote mode are listeners registered; both only call syncSwitch, so
            // remote changes persist for the next init.
            ExperimentManager.addListener(new ActionListener() {
                @Override
                public void onFinished() {
                    syncSwitch();
                }
            });

            ExperimentManager.addStateListener(new StateListener() {
                @Override
                public void onStateChanged() {
                    syncSwitch();
                }
            });
        }
        EventParamsFactory.log("initSwitch is mmap: " + mmapEnabled);
    }

    private void initWriter() {
        // Depends on mmapEnabled from initSwitch; the worker is built once and reads directly from
        // actionQueue.
        if (logWriter == null && mmapEnabled) {
            logWriter = new MmapLogWorker(actionQueue);
        }
    }

    public void enqueueInitialized() {
        if (mmapEnabled && LoggerFactory.isInitial()) {
            // Unlike enqueue, this adds to the queue with no size cap.
            InitAction initAction = new InitAction();
            actionQueue.add(initAction);
            if (logWriter != null) {
                logWriter.signal();
            }
        }
    }
    
    public void init(Context context, LoggerConfig config) {
        this.context = context;
        this.config = config;
        // Order matters: initSwitch needs context and config set, and initWriter needs the
        // mmapEnabled value that initSwitch sets.
        initSwitch();
        initWriter();
    }

    public void enqueueLog(String message, String tag, Level level, String mdcClassName) {
        // 没有消息内容的日志记录条目，其实是毫无意义的
        if (TextUtils.isEmpty(message)) {
            return;
        }

        StringAction newEntry = new StringAction();

        newEntry.setLevel(level);
        newEntry.message = message;
        newEntry.setTag(tag);
        newEntry.setMdcClassName(mdcClassName);

        enqueue(newEntry);
    }

    public void enqueueBytes(byte[] bytes, String tag) {
        // Null or zero-length data is dropped; byte entries carry only a tag, with no level.
        if (bytes != null && bytes.length != 0) {
            BinaryAction newEntry = new BinaryAction();
            newEntry.data = bytes;
            newEntry.tag = tag;
            enqueue(newEntry);
        }
    }

    public void enqueueFormattedLog(String format, String tag, Level level, String mdcClassName, Object[] params) {
        if (TextUtils.isEmpty(format)) {
            return;
        }

        FormatAction newEntry = new FormatAction();

        newEntry.setLevel(level);
        newEntry.format = format;
        // Time, pid, tid and thread name are captured here on the calling thread, so they describe
        // the caller and not the worker that writes later.
        newEntry.time = System.currentTimeMillis();
        newEntry.setTag(tag);
        newEntry.setMdcClassName(mdcClassName);
        newEntry.pid = android.os.Process.myPid();
        newEntry.tid = android.os.Process.myTid();
        newEntry.threadName = LogUtils.truncate(Thread.currentThread().getName(),
                20,
                4);
        // The parameters are stored as given and are not formatted at this point.
        newEntry.args = params;

        enqueue(newEntry);
    }

    public void enqueueMapLog(Map<?, ?> map, String tag, Level level, String mdcClassName) {
        // Null or empty maps are dropped; the map reference is assigned without a copy in this
        // method.
        if (map == null || map.isEmpty()) {
            return;
        }

        MapAction newEntry = new MapAction();

        newEntry.setLevel(level);
        newEntry.map = map;
        newEntry.setTag(tag);
        newEntry.setMdcClassName(mdcClassName);
        enqueue(newEntry);
    }

    /**
     * Reflects the value decided during init; remote changes seen later do not update it.
     */
    public boolean isMmapEnabled() {
        return mmapEnabled;
    }
}

/*
 * Coordinates crash recovery for the app as a lazily created singleton. init marks the launch
 * phase and schedules a reset of the stored crash count. onCrash records the crash, counts type 1
 * crashes that happen inside the launch window, and makes sure the remote config is present,
 * waiting for it if needed. It then queues cache-clear, data-clear or hotfix strategies based on
 * the config and the crash count. executeStrategies runs the queue in priority order on a
 * background thread. dealExit and passToDefaultHandler end the crash either by forwarding it to
 * the saved default handler or through ActivityChecker.exit.
 */
package safemode.strategy;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zaldanix.safemodesdk.BackgroundExecutor;
import com.zaldanix.safemodesdk.SafeModeConfig;
import com.zaldanix.safemodesdk.SafeModeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import prefs.SafeModePrefs;
import app.safemode2.ActivityChecker;
import app.safemode2.SafeModeTracker;

public class SafeModeController {
    /**
     * Set by init and cleared by passToDefaultHandler; type 1 crashes are only counted while it is
     * true.
     */
    public static boolean launching = false;

    public boolean handling = false;
    /**
     * Holds the type of the latest onCrash; dealExit and an empty queue both use it to choose
     * between forwarding the crash and exiting.
     */
    private int crashType = 0;

    private boolean blockUi = false;
    /**
     * Read by a later type 1 crash that still has no config, which then blocks to wait for the
     * config.
     */
    private boolean waiting = false;
    //Set when a crash of type 0 arrives before the config is available


    private List<SafeModeStrategy> strategies = new ArrayList<>();

    /**
     * Forwarded to in passToDefaultHandler with the thread and throwable saved by the latest
     * onCrash.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Throwable crashCause;
    private Thread crashThread;

    private static Context appContext;
    private static SafeModeController instance = null;

    /**
     * Passed to the state's applyResult and then waited on, so the config result can wake the
     * crashing thread early.
     */
    private static final Object lock = new Object();

    private SafeModeController(){

    }

    /**
     * Synchronized so that concurrent first calls all get the same instance.
     */
    public static synchronized SafeModeController getInstance(){
        if (instance == null)
            instance = new SafeModeController();
        return instance;
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper.
     */
    public static void init(Context context){
        appContext = context;
        launching = true;
        new Handler().postDelayed(launchTimeout,SafeModeConfig.MONITOR_APP_LAUNCH_TIME);
    }

    private static Runnable launchTimeout = new Runnable() {
        @Override
        public void run() {
            // Only the crash count is reset here; launching stays true until passToDefaultHandler
            // clears it.
            SafeModePrefs.getInstance(appContext).putInt(SafeModePrefs.CRASH_COUNT_KEY,0);
            new Handler().removeCallbacks(this);
        }//Once the launch monitoring time has passed, reset the stored crash count
    };

    public void setDefaultHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }
    //Set the handler that crashes are passed on to when safe mode does not handle them

    public void dealExit(){
        Log.e("SafeModeDebug","dealExit ");
        // Type 1 crashes go to the default handler; all other types exit through ActivityChecker.
        if (crashType == 1)
            passToDefaultHandler();
        else exitStrategy();
    }

    public void passToDefaultHandler() {
        launching = false;
        Log.e("SafeModeDebug","defaultHandler: " +defaultHandler);
        if (defaultHandler != null) {
            // Rethrows the saved crash into the previous handler, so it must come after onCrash
            // has stored crashThread and crashCause.
            defaultHandler.uncaughtException(crashThread, crashCause);
        }
        else exitStrategy();
    }
    //Pass the crash to the default handler, or exit when there is none

    synchronized public void onCrash(Thread thread, Throwable throwable, int crashType){
        crashThread = thread;
        crashCause = throwable;
        this.crashType = crashType;

        SafeModeTracker.reportEnterSafeMode(crashType);

        SafeModeConfig config = SafeModeManager.instance.getState().getConfig();

        long nowTime = System.currentTimeMillis();
        int crashCount = SafeModePrefs.getInstance(appContext).getInt(SafeModePrefs.CRASH_COUNT_KEY,0);
        // Uses the remote launch window when the config is present, otherwise the static default.
        long monitorAppLaunchTime = config == null ? SafeModeConfig.MONITOR_APP_LAUNCH_TIME :config.getMonitorAppLaunchTime() ;
        //超出启动监控时间或已不在启动阶段，则交给默认处理器
        if (crashType == 1) {
            // A crash outside the launch window, or after launching was cleared, is forwarded
            // without safe mode and the stored count starts over from 0.
            if ((nowTime - SafeModeConfig.APPSTARTTIME > monitorAppLaunchTime) || !launching) {
                SafeModePrefs.getInstance(appContext).putInt(SafeModePrefs.CRASH_COUNT_KEY,0);
                passToDefaultHandler();
                return;
            }
            else{
                // The stored count grows by 1 for each type 1 crash inside the window: stored 2
                // becomes 3, which the crash-limit checks below compare against.
                crashCount++;
                SafeModePrefs.getInstance(appContext).putInt(SafeModePrefs.CRASH_COUNT_KEY,crashCount);
                SafeModeTracker.reportCrashDetail(Log.getStackTraceString(throwable), crashCount, nowTime - SafeModeConfig.APPSTARTTIME);
            }
        }

        // A type 0 crash without config only marks waiting and returns; no strategy runs and the
        // crash is not forwarded.
        if (crashType == 0 && config == null)
        {
            waiting = true;
            SafeModeTracker.reportConfigGot(crashType, false);
            return;
        }

        // Asks the state to deliver the config, then blocks this thread for up to 30000 ms on lock
        // before reading the config again.
        if (crashType == 1 && config == null && waiting){
            SafeModeManager.instance.getState().applyResult(lock);
            synchronized (lock){
                try {
                    lock.wait(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                config = SafeModeManager.instance.getState().getConfig();
            }
        }
        //等待配置下发，最多30秒

        if (config == null){
            SafeModeTracker.reportConfigGot(crashType, false);
            dealExit();
            return;
        }
        else SafeModeTracker.reportConfigGot(crashType, true);
        //如果配置未下来，交给dealExit处理

        if (!SafeModeManager.instance.getState().isSafeModeEnabled()){
            dealExit();
            return;
        }
        //禁用安全模式，则交给dealExit处理

        blockUi = config.isBlockUi();
        // Starts from an empty queue, so strategies left from an earlier crash are dropped.
        getInstance().resetStrategies();
        if (thread!=null && throwable!=null)
            Log.e("SafeModeDebug",thread.getName()+ "\n" + Log.getStackTraceString(throwable));
        //初始化各种对象

        if (crashType == 1 && (config.isNeedClearCache() || crashCount >= SafeModeConfig.MODE_ONE_CRASH_LIMITS))
            getInstance().addStrategy(0);
        //进入缓存清理模式

        if (crashType == 1 && (config.isNeedClearData() || (crashCount >= SafeModeConfig.MODE_TWO_CRASH_LIMITS)))
            getInstance().addStrategy(1);
        //进入数据清理模式

        if (crashType == 0 && config.isNeedHotfix() )
            getInstance().addStrategy(2);
        //进入热修复模式
        getInstance().executeStrategies();
    }

    /**
     * With an empty queue, a type 1 crash is forwarded; any other type simply returns.
     */
    public void executeStrategies(){
        Log.e("SafeModeDebug","execute" +strategies.size());
        if (strategies.size() == 0){
            if (crashType == 1)
                passToDefaultHandler();
            return;
        }
        // Sorts by ascending priority: cache 0, data 1 and hotfix 3, so clearing always happens
        // before the hotfix.
        Collections.sort(strategies, new Comparator<SafeModeStrategy>() {
            @Override
            public int compare(SafeModeStrategy safeModeStrategy1, SafeModeStrategy safeModeStrategy2) {
                return safeModeStrategy1.priority() - safeModeStrategy2.priority();
            }
        });
        // The calling thread returns right after scheduling; each strategy runs inside attach on
        // the executor's thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.e("SafeModeDebug","executeStart");
            for (SafeModeStrategy strategy : strategies) {
                strategy.attach(appContext);
                // onFinish is called only for a strategy that stops the chain, and the loop then
                // ends.
                if (strategy.stopsChain()) {
                    strategy.onFinish();
                    break;
                }
            }
            }
        });
    }
    //Runs the queued strategies in priority order on a background thread

    public void exitStrategy(){
        Log.e("SafeModeDebug","exitStrategy ");
        ActivityChecker.exit();
    }

    /**
     * Maps 0, 1 and 2 to cache, data and hotfix; other values add nothing, and repeated calls add
     * duplicates.
     */
    public void addStrategy(int mode){
        switch (mode){
            case 0:
                strategies.add(new CacheClearStrategy());
                break;
            case 1:
                strategies.add(new DataClearStrategy());
                break;
            case 2:
                strategies.add(new HotFixStrategy());
                break;
        }
    }//Adding Policy

    /**
     * Replaces the list instead of clearing it.
     */
    public void resetStrategies(){
        strategies = new ArrayList<>();
    }//重置策略列表

}

/*
 * Process-wide scheduler for startup jobs, gated by a remote experiment toggle. The application
 * calls isEnabled, then onAppAttach, onAppCreate and onFirstActivity; each runs the jobs whose
 * InitTime matches, sorted by registry or config index, and reports timing events. Jobs run inline
 * on the calling thread, on a cached thread pool, or on a single background HandlerThread,
 * according to their InitThread. Inline delayed jobs are held back when the main process started
 * at service importance and are released later from onAppCreate. finishCollect stops the
 * background thread once collection is over.
 */
package app.startup3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.init.InitThread;
import com.didiglobal.driver.core.init.InitTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.context.EventSinkProvider;
import app.services.ServiceLocator;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class InitJobManager {

    private static final InitJobManager INSTANCE = new InitJobManager();
    private boolean firstActivityDone;
    private long startTime;
    /**
     * Null until isEnabled runs; the other entry points unbox it, so isEnabled must be called
     * first.
     */
    private Boolean enabled;
    private List<InitJobItem> jobs = new ArrayList<>();
    /**
     * Delayed inline jobs held back during application create; set to null once drained, which
     * marks that they have run.
     */
    private List<InitJobItem> pendingJobs = new ArrayList<>();
    private ExecutorService asyncExecutor;
    private Handler handler;
    private HandlerThread handlerThread;
    private boolean mainProcess;
    private ApplicationHost sdk;
    /**
     * Process importance captured in onAppAttach and compared with IMPORTANCE_SERVICE to decide
     * whether delayed jobs are held.
     */
    private int startImportance;
    private boolean collectStopped;
    private ConfigParams config;

    /**
     * Runs at most once. The quit is posted rather than called directly so BACKGROUND jobs already
     * queued finish first; quitSafely then ends the looper, and later posts to the handler are not
     * run.
     */
    public void finishCollect() {
        if (!enabled) {
            return;
        }
        if (collectStopped) {
            return;
        }
        collectStopped = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                handlerThread.quitSafely();
                EventSinkProvider.getInstance().mark(8001, "init_collect_end");
            }
        });
    }

    /**
     * Finds this process's entry by pid among the running app processes; returns 0 when the
     * service, the list or the entry is missing.
     */
    private int getImportance() {
        ActivityManager am = (ActivityManager) DriverApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        int importance = 0;
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo process : list) {
                    if (process != null) {
                        int pid = android.os.Process.myPid();
                        if (process.pid == pid) {
                            importance = process.importance;
                        }
                    }
                }
            }
        }
        return importance;
    }

    /**
     * Reads the toggle once and caches it. The config is kept only when its init_version equals
     * 0.0.1; otherwise it stays null and every InitJobItem uses its job's defaults. Must run
     * before onAppAttach, since items read the config when they are constructed.
     */
    public boolean isEnabled() {
        if (enabled == null) {
            ExperimentResult exp = ExperimentManager.getToggle("ibt_driver_init_job");
            boolean enabled = exp.isAllowed();
            this.enabled = enabled;
            if (enabled) {
                ConfigParams config = exp.getParams();
                boolean matchVersion = "0.0.1".equals(config.getString("init_version", ""));
                if (matchVersion) {
                    this.config = config;
                }
            }
        }
        return enabled;
    }

    public void onAppAttach(ApplicationHost sdk) {
        if (!enabled) {
            return;
        }
        startTime = System.currentTimeMillis();
        this.sdk = sdk;
        mainProcess = sdk.isMainProcess();
        // Only the main process gets the thread pool and background handler, and records its
        // starting importance.
        if (mainProcess) {
            startImportance = getImportance();
            // The job threads are started once per process.
            if (handlerThread == null) {
                asyncExecutor = Executors.newCachedThreadPool();
                handlerThread = new HandlerThread("InitJob-background-thread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            EventSinkProvider.getInstance().mark(8001, "init_collect_start");
        }
        // Every discovered job is wrapped first, once per process, then ON_APPLICATION_ATTACH jobs
        // run.
        if (jobs.isEmpty()) {
            // Jobs are found through a ServiceLocator lookup of InitJob implementations.
            Iterator<InitJob> iterator = ServiceLocator.of(InitJob.class).iterator();
            while (iterator.hasNext()) {
                InitJob job = iterator.next();
                jobs.add(new InitJobItem(job));
            }
        }
        runJobs(InitTime.ON_APPLICATION_ATTACH);
    }

    public void onAppCreate() {
        if (!enabled) {
            return;
        }
        runJobs(InitTime.ON_APPLICATION_CREATE);
        // Delayed jobs still pending, then AFTER_APPLICATION_CREATED jobs, run from a later post
        // through HandlerUtils, and only in the main process.
        if (mainProcess) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    runPendingJobs();
                }
            });
        }
    }

    public void onFirstActivity() {
        if (!enabled) {
            return;
        }
        if (firstActivityDone) {
            return;
        }
        // The flag makes later calls no-ops, so first-activity jobs run once per process.
        firstActivityDone = true;
        runJobs(InitTime.ON_FIRST_ACTIVITY);
    }

    private void runPendingJobs() {
        // Null when runJobs already drained the delayed jobs at the end of application create.
        if (pendingJobs != null) {
            for (InitJobItem job : pendingJobs) {
                runJob(job);
            }
            pendingJobs.clear();
            pendingJobs = null;
        }
        runJobs(InitTime.AFTER_APPLICATION_CREATED);
    }

    private void runAsync(final InitJobItem job) {
        asyncExecutor.submit(new Runnable() {
            @Override
            public void run() {
                runJob(job);
            }
        });
    }

    private void runOnBackground(final InitJobItem job) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                runJob(job);
            }
        });
    }

    /**
     * Selects the jobs for this time, keeping only multi-process jobs outside the main process,
     * sorts them by index and dispatches them, then reports one summary event with the duration
     * and the importance before and after.
     */
    private void runJobs(InitTime time) {
        long start = System.currentTimeMillis();
        int startImportance = getImportance();
        List<InitJobItem> list = new ArrayList<>();
        for (InitJobItem job : jobs) {
            if (!mainProcess && !job.isMultiProcess()) {
                continue;
            }
            if (job.getTime() == time) {
                list.add(job);
            }
        }
        // Ascending index: e.g. Common (0) runs before Network (9), and ties keep discovery order
        // because Collections.sort is stable.
        Collections.sort(list, new Comparator<InitJobItem>() {
            @Override
            public int compare(InitJobItem o1, InitJobItem o2) {
                return InitJobManager.compareItems(o1, o2);
            }
        });
        dispatchJobs(time, list);

        // Jobs are held only when the start importance was service, so this covers a process whose
        // importance changed during create; otherwise runPendingJobs drains them later.
        if (mainProcess && time == InitTime.ON_APPLICATION_CREATE) {
            // no longer at service importance: run the delayed jobs right away
            boolean serviceImportance = isServiceImportance();
            if (!serviceImportance) {
                if (pendingJobs != null && pendingJobs.size() > 0) {
                    for (InitJobItem job : pendingJobs) {
                        runJob(job);
                    }
                    pendingJobs.clear();
                    pendingJobs = null;
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", time.name());
        long end = System.currentTimeMillis();
        params.put("start_time", start);
        params.put("end_time", end);
        params.put("take_time", end - start);
        params.put("start_importance", startImportance);
        params.put("end_importance", getImportance());
        EventSinkProvider.getInstance().report(8001, time.name(), params);
    }

    private static int compareItems(InitJobItem o1, InitJobItem o2) {
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }

    /**
     * ASYNC jobs go to the cached pool with no ordering among them; BACKGROUND jobs run one at a
     * time in sorted order on the handler thread; the rest run inline. Only inline jobs at
     * ON_APPLICATION_CREATE can be held, and only when the process started at service importance.
     */
    private void dispatchJobs(InitTime time, List<InitJobItem> list) {
        for (InitJobItem job : list) {
            InitThread thread = job.getThread();
            if (thread == InitThread.ASYNC) {
                runAsync(job);
                continue;
            }
            if (thread == InitThread.BACKGROUND) {
                runOnBackground(job);
                continue;
            }
            if (time == InitTime.ON_APPLICATION_CREATE && job.isDelayed() && isStartServiceImportance()) {
                pendingJobs.add(job);
                continue;
            }
            runJob(job);
        }
    }

    /**
     * Times one job and reports its name, time, thread and duration. An exception is recorded as
     * error and not rethrown, so the following jobs still run. The empty-name fallback is the
     * wrapper's class name, InitJobItem.
     */
    private void runJob(InitJobItem job) {
        Map<String, Object> params = new HashMap<>();
        String name = job.getName();
        if (TextUtils.isEmpty(name)) {
            name = job.getClass().getSimpleName();
        }
        params.put("name", name);
        params.put("init_time", job.getTime().name());
        params.put("init_thread", job.getThread().name());
        long start = System.currentTimeMillis();
        try {
            job.init(sdk);
        } catch (Exception err) {
            params.put("error", err.getMessage());
        }
        long end = System.currentTimeMillis();
        params.put("start_time", start);
        params.put("end_time", end);
        long takeTime = end - start;
        params.put("take_time", takeTime);
        EventSinkProvider.getInstance().report(8001, name, params);
    }

    public static InitJobManager getInstance() {
        return INSTANCE;
    }

    public ConfigParams getConfig() {
        return config;
    }

    /**
     * Uses the importance recorded at attach, unlike isServiceImportance, which queries it now.
     */
    public boolean isStartServiceImportance() {
        return startImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
    }

    public boolean isServiceImportance() {
        return getImportance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
    }
}

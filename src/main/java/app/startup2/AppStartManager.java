/*
 * Runs app start-up tasks in dependency order. Callers create a manager, add tasks and optionally
 * a failure listener, then call start on the main thread. start has TaskSorter order the pending
 * tasks and fill the class-keyed task, child and parent maps, copies the order into sortedTasks,
 * then runTasks hands each task to an OpExecutor with a wait time derived from its parents. A
 * TaskDispatcher counting all sorted tasks then waits on its own executor and reports failure to
 * the listener. notifyChildren removes a finished task, counts the dispatcher down and tells each
 * child task its dependency finished; cancelOtherTasks cancels every other pending task and the
 * dispatcher.
 */
package app.startup2;

import android.app.Application;
import android.os.Looper;

import app.velvivo.AppLog;
import app.velvivo.TaskSorter;

import driver.pagelink.PageLinkCallback;

import task.AppStartTask;
import task.TaskDispatcher;

import ops.pipeline.OpExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppStartManager {

    // 类成员变量声明区域
    private TaskDispatcher dispatcher;
    private Application application;
    private long startTimeMillis;

    /**
     * Tasks not yet finished; shrinks through removeTask, notifyChildren and cancelOtherTasks, and
     * is the set cancelOtherTasks cancels.
     */
    private List<AppStartTask> pendingTasks;
    private TaskFailureListener failureListener;

    /**
     * These three maps start empty and are filled by TaskSorter.sortByDependency; being keyed by
     * class, they hold one task per task class.
     */
    private HashMap<Class<? extends AppStartTask>, AppStartTask> tasksByClass;
    private HashMap<Class<? extends AppStartTask>, List<Class<? extends AppStartTask>>> childTasksByClass;
    private HashMap<Class<? extends AppStartTask>, List<Class<? extends AppStartTask>>> parentTasksByClass;
    private List<AppStartTask> startTasks;

    private List<AppStartTask> sortedTasks;


    private AppStartManager() {
        this.tasksByClass = new HashMap<>();
        this.childTasksByClass = new HashMap<>();
        this.parentTasksByClass = new HashMap<>();
        this.pendingTasks = new ArrayList<>();
        this.sortedTasks = new ArrayList<>();
    }

    public static AppStartManager create() {
        return new AppStartManager();
    }

    /**
     * Rejects null; adding the same task twice is not checked here. Returns this for chaining.
     */
    public AppStartManager addAppStartTask(AppStartTask task) {
        if (task == null) {
            throw new RuntimeException("addAppStartTask() 传入的appStartTask为null");
        }
        pendingTasks.add(task);
        return this;
    }

    public void start(Application application) {
        // Any exception from here on is logged and then passed on to the caller, including the
        // main-thread check.
        try {
            // The application is stored before the thread check, so it is kept even when start
            // then fails.
            this.application = application;
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new RuntimeException("start方法必须在主线程调用");
            }
            startTimeMillis = System.currentTimeMillis();

            // Sorting must run before the wait-time and child lookups, since it fills the maps
            // they read.
            this.startTasks = TaskSorter.sortByDependency(pendingTasks, tasksByClass, childTasksByClass, parentTasksByClass);
            AppLog.log("mTaskChildHashMap: " + childTasksByClass.toString());
            AppLog.log("taskFatherMap: " + parentTasksByClass.toString());
            collectSortedTasks();
            logSortedOrder();
            runTasks();
        } catch (Exception e) {
            AppLog.log(e.toString());
            throw new RuntimeException(e);
        }

    }

    public Application getApplication() {
        return application;
    }

    public void removeTask(AppStartTask task) {
        pendingTasks.remove(task);
    }

    /**
     * Call only after start has run, because the dispatcher is used without a null check here. The
     * calling task is removed first so it is not cancelled itself.
     */
    public void cancelOtherTasks(AppStartTask appStartTask) {
        AppLog.log(appStartTask.buildLogMessage("cancelOtherTasks", null));
        pendingTasks.remove(appStartTask);
        for (AppStartTask pendingTask : pendingTasks) {
            pendingTask.setCanceled(true);
            pendingTask.cancel();
        }
        dispatcher.setCanceled(true);
        dispatcher.cancel();
    }

    public void notifyChildren(AppStartTask appStartTask) {
        AppLog.log(appStartTask.buildLogMessage("notifyChildren", null));
        pendingTasks.remove(appStartTask);
        // A task finishing before runTasks creates the dispatcher skips the count-down.
        if (dispatcher != null) {
            dispatcher.countDown();
        }
        List<Class<? extends AppStartTask>> appStartTaskList = childTasksByClass.get(appStartTask.getClass());
        // A task with no children ends here; otherwise each child class still present in
        // tasksByClass is told its dependency finished.
        if (appStartTaskList == null || appStartTaskList.size() <= 0) {
            return;
        }
        for (Class<? extends AppStartTask> cls : appStartTaskList) {
            if (tasksByClass.get(cls) != null) {
                tasksByClass.get(cls).onDependencyFinished();
            }
        }
    }

    private void runTasks() {
        long maxWaitTime = 0;
        // Every task goes to OpExecutor before the dispatcher exists. maxWaitTime ends as the
        // largest wait time of any task.
        for (AppStartTask appStartTask : sortedTasks) {
            long waitTime = computeWaitTime(appStartTask);
            maxWaitTime = Math.max(maxWaitTime, waitTime);
            String simpleName = appStartTask.getClass().getSimpleName();
            AppLog.log(simpleName + " maxWaitTime: " + waitTime);
            new OpExecutor(appStartTask, this, waitTime).run();
        }
        // Count equals the number of sorted tasks and the timeout is the largest wait time found
        // above.
        dispatcher = new TaskDispatcher(maxWaitTime, sortedTasks.size());
        dispatcher.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                dispatcher.awaitTasks(new PageLinkCallback() {
                    @Override
                    public void handleResult(PageLinkCallback.PageLinkResult result) {
                        // This callback only logs and informs the listener of total failure; a
                        // listener set after start still receives it, since it is read when the
                        // callback fires.
                        String dispatcherName = dispatcher.getClass().getSimpleName();
                        AppLog.log(dispatcherName + "-All Task Failed");
                        if (failureListener != null) {
                            failureListener.onAllTasksFailed();
                        }
                    }
                });
            }
        });
    }

    // Longest chain of parent wait times that must pass before this task may run.
    private long computeWaitTime(AppStartTask appStartTask) {
        // Recursive: a task's wait is the largest of parent wait plus that parent's own chain.
        // E.g. C depends on B (wait 100), B on A (wait 50), A has none: C = 100 + (50 + 0) = 150.
        if (appStartTask == null) {
            return 0L;
        }
        List<Class<? extends AppStartTask>> list = parentTasksByClass.get(appStartTask.getClass());
        if (list == null || list.size() == 0) {
            return 0L;
        }
        long maxWaitTime = 0L;
        for (Class<? extends AppStartTask> cls : list) {
            AppStartTask parentTask = tasksByClass.get(cls);
            if (parentTask != null) {
                maxWaitTime = Math.max(maxWaitTime, parentTask.getWaitTime() +
                        computeWaitTime(parentTask));
            }
        }
        return maxWaitTime;
    }

    private void collectSortedTasks() {
        // sortedTasks is the list runTasks iterates and whose size sizes the dispatcher.
        for (AppStartTask task : startTasks) {
            sortedTasks.add(task);
        }
    }

    private void logSortedOrder() {
        // Logs the order as names joined by "---＞", e.g. A---＞B---＞C; an empty order logs the
        // prefix alone.
        StringBuilder sb = new StringBuilder();
        sb.append("当前所有任务排好的顺序为：");
        for (int i = 0; i < startTasks.size(); i++) {
            String simpleName = startTasks.get(i).getClass().getSimpleName();
            if (i != 0) {
                sb.append("---＞");
            }
            sb.append(simpleName);
        }
        AppLog.log(sb.toString());
    }

    public AppStartManager setFailureListener(TaskFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public interface TaskFailureListener {
        void onAllTasksFailed();
    }
}

package linksdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import driver.pagelink.PageLinkCallback;
import lifecycle.AppLifecycle;
import tasks.DeferredTask;

/**
 * Runs the sources of a deferred deep link (the tasks, in the order they were added): a task
 * starts once the tasks it depends on have answered. The first task that finds a link has its
 * loader load the link and deliver it, and the run ends. A task that gives a timeout counts as
 * answered without a link when it runs out. When every task has answered without a link, the
 * handler checks the app's own deferred link.
 */
public final class DeferredLinkSdk {

    private static final DeferredLinkSdk INSTANCE = new DeferredLinkSdk();

    private final List<DeferredTask> tasks = new ArrayList<>();
    private AppLifecycle.Listener handler;
    /** The run started last, held while its tasks answer. */
    private Run run;

    private DeferredLinkSdk() {
    }

    public static DeferredLinkSdk getInstance() {
        return INSTANCE;
    }

    public synchronized DeferredLinkSdk addTask(DeferredTask task) {
        tasks.add(task);
        return this;
    }

    public synchronized DeferredLinkSdk setHandler(AppLifecycle.Listener handler) {
        this.handler = handler;
        return this;
    }

    /** Starts a run of the tasks added so far; the next run starts from no task. */
    public void start(Application application) {
        Run started;
        synchronized (this) {
            started = new Run(new ArrayList<>(tasks), handler);
            run = started;
            tasks.clear();
            handler = null;
        }
        started.startReady();
    }

    private static final class Run {
        private final List<DeferredTask> tasks;
        private final AppLifecycle.Listener handler;
        /** The callbacks handed to the tasks, held here, as a task may hold its own only weakly. */
        private final List<PageLinkCallback> callbacks = new ArrayList<>();
        private final Set<DeferredTask> started = new HashSet<>();
        private final Set<Class<?>> answered = new HashSet<>();
        private int answers;
        private boolean done;
        private final Handler main = new Handler(Looper.getMainLooper());

        Run(List<DeferredTask> tasks, AppLifecycle.Listener handler) {
            this.tasks = tasks;
            this.handler = handler;
        }

        void startReady() {
            List<DeferredTask> ready = new ArrayList<>();
            synchronized (this) {
                if (done) {
                    return;
                }
                for (DeferredTask task : tasks) {
                    if (!started.contains(task) && answered.containsAll(task.dependencies())) {
                        started.add(task);
                        ready.add(task);
                    }
                }
            }
            for (final DeferredTask task : ready) {
                final AtomicBoolean once = new AtomicBoolean();
                if (task.getTimeout() > 0) {
                    main.postDelayed(() -> {
                        if (once.compareAndSet(false, true)) {
                            onAnswer(task, null);
                        }
                    }, task.getTimeout());
                }
                PageLinkCallback callback = result -> {
                    if (once.compareAndSet(false, true)) {
                        onAnswer(task, result);
                    }
                };
                synchronized (this) {
                    callbacks.add(callback);
                }
                task.execute(callback);
            }
        }

        private void onAnswer(DeferredTask task, PageLinkCallback.PageLinkResult result) {
            final PageLinkCallback.PageLinkLoader loader = result != null && result.isSuccess()
                    && result.getRequest() != null ? result.getRequest().getLoader() : null;
            AppLifecycle.Listener check = null;
            synchronized (this) {
                if (done) {
                    return;
                }
                answered.add(task.getClass());
                answers++;
                if (loader != null) {
                    done = true;
                } else if (answers == tasks.size()) {
                    done = true;
                    check = handler;
                }
            }
            if (loader != null) {
                loader.load(loader::deliver);
            } else if (check != null) {
                check.onDeferredCheck();
            } else {
                startReady();
            }
        }
    }
}

/*
 * Keeps one background WorkThread and feeds it playback tasks. It remembers accepted tasks through
 * weak references so they can be cancelled all at once or by id. dispatchTask starts a fresh
 * thread when none is running, then stamps the task with a sequence number and offers it. A task
 * enters the pending set only if the thread accepts it, and leaves the set through removeTask when
 * the thread is done with it. Where both locks are held, the manager's lock is taken before the
 * pending set's.
 */
package app.tts2;

import com.didichuxing.driver.sdk.tts.Priority;
import com.didichuxing.driver.sdk.tts.task.ITask;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Log2;

class TaskManager {

    /**
     * Reset to 0 whenever the thread is restarted, so the first task offered after a restart gets
     * sequence 1.
     */
    private final AtomicInteger sequence = new AtomicInteger();
    /**
     * Entries whose task has been garbage collected stay in the set but are skipped when
     * cancelling.
     */
    private final Set<WeakReference<ITask>> pendingTasks = new HashSet<>();
    private WorkThread workThread;

    private TaskManager() {

    }

    private boolean isThreadRunning() {
        return workThread != null && workThread.isRunning();
    }

    private int nextSequence() {
        return sequence.incrementAndGet();
    }

    /**
     * Stops the old thread, forgets every pending task and resets the sequence, so a newly started
     * thread inherits no stale state.
     */
    private synchronized void quitThread() {
        if (workThread != null) {
            workThread.shutdown();
        }
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
        sequence.set(0);
        Log2.getInstance().debug("TaskManager: quit thread");
    }

    private synchronized void startThread() {
        quitThread();
        Log2.getInstance().debug("TaskPool: start thread");
        try {
            workThread = new WorkThread();
            workThread.start();
        } catch (Exception e) {
            quitThread();
        }
    }

    private static class InstanceHolder {
        private static TaskManager instance = new TaskManager();
    }

    public static TaskManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Lets the task clean itself up first. It then drops every entry that refers to that same
     * object, compared by identity rather than equals.
     */
    void removeTask(ITask iTask) {
        if (iTask != null) {
            iTask.remove();
        }
        synchronized (pendingTasks) {
            // entries are weak references, so match on the referenced task
            Iterator<WeakReference<ITask>> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                WeakReference<ITask> reference = iterator.next();
                if (iTask != null && reference != null && reference.get() == iTask) {
                    iterator.remove();
                }
            }
        }
    }

    public void enqueueTask(ITask iTask) {
        dispatchTask(iTask, false);
    }

    /**
     * Returns null for a null task or an INVALID priority without touching the queue. Otherwise it
     * returns the task even if the thread refused it. Cancelling runs before the offer, so the new
     * task is never among those cancelled.
     */
    private ITask insertTask(ITask iTask, boolean isCanceling) {
        Log2.getInstance().debug("TaskManager add");
        if (iTask == null) {
            return null;
        }
        Log2.getInstance().debug("TaskManager add " + iTask.hashCode() + " isCanceling=" + isCanceling);
        if (iTask.getPriority().getValue() == Priority.INVALID.getValue()) {
            Log2.getInstance().debug("TaskManager throw invalid task");
            return null;
        }
        iTask.setSequence(nextSequence());
        if (isCanceling) {
            cancelAll();
        }
        if (workThread != null && workThread.offer(iTask)) {
            synchronized (pendingTasks) {
                pendingTasks.add(new WeakReference<>(iTask));
            }
        }
        return iTask;
    }

    /**
     * The running check and thread start happen under the manager lock, so two callers cannot both
     * start a thread. isCanceling true cancels all pending tasks; enqueueTask passes false.
     */
    public void dispatchTask(ITask iTask, boolean isCanceling) {
        synchronized (this) {
            boolean isThreadRunning = isThreadRunning();
            Log2.getInstance().debug("TaskManager:  checkThreadIsRunning = " + isThreadRunning);
            if (!isThreadRunning) {
                startThread();
            }
        }
        insertTask(iTask, isCanceling);
    }

    static boolean sameTag(int requestCode, int pollTask) {
        return requestCode == pollTask;
    }

    interface TaskFilter {
        boolean matches(ITask task);
    }

    private void cancelMatching(TaskFilter filter) {
        synchronized (pendingTasks) {
            for (WeakReference<ITask> reference : pendingTasks) {
                if (reference == null || reference.get() == null) {
                    continue;
                }
                ITask task = reference.get();
                if (filter.matches(task)) {
                    task.cancel();
                }
            }
        }
    }


    /**
     * The tag is compared with each pending task's hashCode, which TtsPlayerImpl returns as the
     * task id. For example, if speak returned 12345, cancelByTag(12345) cancels that task.
     */
    public void cancelByTag(final int requestCode) {
        Log2.getInstance().debug("TaskManager cancelByTag tag=" + requestCode);
        cancelMatching(new TaskFilter() {
            @Override
            public boolean matches(ITask task) {
                return task == null ? false : sameTag(requestCode, task.hashCode());
            }
        });
    }

    public void cancelAll() {
        Log2.getInstance().debug("TaskManager cancelAll");
        cancelMatching(new TaskFilter() {
            @Override
            public boolean matches(ITask task) {
                return true;
            }
        });
    }


}

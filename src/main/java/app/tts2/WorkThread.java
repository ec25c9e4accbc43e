/*
 * A single consumer thread that plays queued tasks one at a time. offer compares the new task's
 * priority with the playing one's and either queues it, cancels the playing task and queues it, or
 * refuses it. The run loop takes each task, skips it if cancelled, executes it otherwise and then
 * reports it finished to TaskManager. shutdown ends the loop by clearing the queue and
 * interrupting the blocking take.
 */
package app.tts2;

import android.os.Process;

import com.didichuxing.driver.sdk.tts.Priority;
import com.didichuxing.driver.sdk.tts.task.ITask;

import java.util.concurrent.PriorityBlockingQueue;

import logging.Log2;

final class WorkThread extends Thread {


    // rows: new priority equal to / higher than / lower than the current one; columns: new priority value
    // 0: queue new, 1: cancel current and queue new, -1: drop new
    private static final int[][] stateTable = {
            {1, 1, 0, 0, 0},
            {1, 1, 1, 1, 1},
            {-1, -1, 0, 0, 0}};

    /**
     * With no comparator, take returns the least task by the tasks' own ordering.
     */
    private final PriorityBlockingQueue<ITask> taskQueue = new PriorityBlockingQueue();

    /**
     * When nothing is playing, the task is always queued. false is returned only on refusal, which
     * tells TaskManager not to track the task.
     */
    public boolean offer(ITask iTask) {
        Log2.getInstance().debug("WorkThread: add");
        ITask prePlayingTask = currentTask;
        if (prePlayingTask != null && prePlayingTask.isPlaying()) {
            Priority prePriority = prePlayingTask.getPriority();
            Priority newTaskPriority = iTask.getPriority();
            int newTaskPosition = newTaskPriority.getValue() > prePriority.getValue() ? 1 :
                    newTaskPriority.getValue() == prePriority.getValue() ? 0 : 2;

            // The column is the new priority's value, so values must lie between 0 and 4. Example:
            // with value 2 playing, a new value 3 is higher, row 1 gives 1, and the playing task
            // is cancelled. With 3 playing, a new 1 is lower, row 2 column 1 gives -1, and the new
            // task is refused.
            int newTaskState = stateTable[newTaskPosition][newTaskPriority.getValue()];
            Log2.getInstance().debug("WorkThread: newTask state=" + newTaskState);
            if (newTaskState == 0) {
                Log2.getInstance().debug("WorkThread：newTask add");
                taskQueue.add(iTask);
                return true;
            } else if (newTaskState == 1) {
                Log2.getInstance().debug("WorkThread: curTask cancel");
                prePlayingTask.cancel();
                taskQueue.add(iTask);
                return true;
            } else if (newTaskState == -1) {
                Log2.getInstance().debug("WorkThread: newTask throw");
                return false;
            }
        } else {
            taskQueue.add(iTask);
            return true;
        }
        return true;
    }

    private volatile boolean released = false;
    private volatile boolean running = false;
    /**
     * Volatile so that offer, running on a caller's thread, sees the task being played.
     */
    private volatile ITask currentTask;


    /**
     * Clears currentTask after reporting it, so offer treats nothing as playing until the next
     * take.
     */
    private void removeCurrentTask() {
        Log2.getInstance().debug("WorkThread removeCurTask");
        if (currentTask != null) {
            Log2.getInstance().debug("WorkThread removeCurTask " + currentTask.toString());
            TaskManager.getInstance().removeTask(currentTask);
            currentTask = null;
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The interrupt unblocks take. The loop then sees released, exits and sets running to false.
     */
    public void shutdown() {
        taskQueue.clear();
        released = true;
        interrupt();
    }

    @Override
    public void run() {
        super.run();
        Process.setThreadPriority(10);

        while (!released) {
            try {
                currentTask = taskQueue.take();
                Log2.getInstance().debug("WorkThread curTask " + currentTask.toString());
                if (currentTask.isCanceled()) {
                    removeCurrentTask();
                } else {
                    currentTask.execute();
                    Log2.getInstance().debug("WorkThread curTask complete " + currentTask.toString());
                }
            } catch (InterruptedException e) {
                Log2.getInstance().error(e);
                if (released) {
                    running = false;
                }
            } catch (Throwable th) {
                Log2.getInstance().error(th);
                if (released) {
                    running = false;
                }
            } finally {
                // Runs after every iteration, whether it succeeded or failed, so each taken task
                // leaves TaskManager's pending set.
                removeCurrentTask();
            }
        }
        running = false;
    }
}

/*
 * A named thread that takes bundle tasks from its PmIOEventQueueManager and executes them one at a
 * time until quit() is called. An exception thrown by a task is reported with code -501 and does
 * not stop the loop. The task id records which reset created this worker.
 */
package com.didi.dimina.container.secondparty.bundle;

import com.didi.dimina.container.util.JalvalioLog;
import com.didi.dimina.container.util.ErrorReporter;

import task.BundleTask;

/**
 * 工作线程，用于执行包管理任务
 */
public class PmEventWorker extends Thread {

    private final PmIOEventQueueManager manager;
    private volatile boolean running = true;
    private final String taskId;

    public PmEventWorker(PmIOEventQueueManager eventQueueManager, String taskId) {
        super("Jalvalio-PM PmEventWorker");
        this.manager = eventQueueManager;
        this.taskId = taskId;
    }

    /**
     * 停止分发任务数据的线程
     */
    public void quit() {
        running = false;
        // The interrupt wakes the thread if it is blocked in take(). The cleared running flag is
        // what ends the loop.
        interrupt();
    }

    @Override
    public void run() {
        JalvalioLog.d("Jalvalio-PM PmEventWorker", "准备处理任务");
        while (running && !isInterrupted()) {
            try {
                BundleTask task = manager.take();
                JalvalioLog.d("Jalvalio-PM PmEventWorker", "处理任务-" + task);
                task.execute();
            } catch (InterruptedException e) {
                // Catching this clears the interrupt flag, so after quit() only the false running
                // flag stops the next iteration.
                JalvalioLog.d("Jalvalio-PM PmEventWorker", "处理任务被中断");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e, -501, "包任务队列执行时发生异常->" + e.getMessage());
            }
        }
    }

    public String getTaskId() {
        return taskId;
    }
}

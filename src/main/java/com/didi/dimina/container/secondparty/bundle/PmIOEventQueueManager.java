/*
 * A process-wide singleton that holds a bounded FIFO of bundle tasks, guarded by the list's own
 * monitor. Producers block in offer while it is full, and the worker blocks in take while it is
 * empty, and each side calls notifyAll to wake the other. resetTasks stops any current worker,
 * clears the queue, creates a new InstallTask and starts a fresh worker tagged with a task id.
 * shutDown drops both the worker and the install task.
 */
package com.didi.dimina.container.secondparty.bundle;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.didi.dimina.container.util.JalvalioLog;

import java.util.LinkedList;

import install.InstallTask;
import task.BundleTask;

/**
 * 包管理任务的有界阻塞队列，由单个工作线程依次取出执行
 */
@Keep
public class PmIOEventQueueManager {

    private static final String TAG = "Jalvalio-PM PmIOEventQueueManager";

    /**
     * Capacity of the queue: offer waits once two tasks are pending.
     */
    private static final int DEFAULT_MAX_EVENT = 2;

    private final LinkedList<BundleTask> eventQueue;
    private PmEventWorker worker;
    private InstallTask installTask;

    // 判断当前最近一次的taskId任务是否还在执行
    public boolean isCurrentTaskRunning(String newTaskId) {
        synchronized (eventQueue) {
            // A missing or interrupted worker counts as not running. Otherwise matching ids decide
            // the result, and TextUtils.equals treats two nulls as equal.
            if (worker == null || worker.isInterrupted()) {
                return false;
            }
            final String oldTaskId = worker.getTaskId();
            return TextUtils.equals(newTaskId, oldTaskId);
        }
    }

    public void offer(BundleTask task) {
        synchronized (eventQueue) {
            // 队列满了，释放主动等待
            while (eventQueue.size() >= DEFAULT_MAX_EVENT) {
                try {
                    JalvalioLog.d(TAG, "包管理队列已满，开始休息");
                    eventQueue.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 添加数据到队列
            eventQueue.add(task);
            JalvalioLog.d(TAG, "添加任务-" + task + "，任务数量-" + eventQueue.size());
            // 唤醒等待的线程
            eventQueue.notifyAll();
        }
    }

    /**
     * 初始化消息队列
     */
    public void resetTasks(String taskId) {
        // The old worker is told to quit before the queue is cleared and a new worker is started,
        // so it stops looping instead of competing for new tasks.
        shutDown();
        synchronized (eventQueue) {
            // 清空消息队列
            JalvalioLog.d(TAG, "清空包管理任务队列");
            eventQueue.clear();
            installTask = new InstallTask();
            worker = new PmEventWorker(this, taskId);
            worker.start();
        }
    }

    /**
     * 退出消息队列
     */
    public void shutDown() {
        synchronized (eventQueue) {
            JalvalioLog.d(TAG, "终止当前包管理任务");
            if (worker != null) {
                if (!worker.isInterrupted()) {
                    worker.quit();
                }
                worker = null;
            }
            installTask = null;
        }
    }

    /**
     * 等待数据输入队列
     */
    public BundleTask take() throws InterruptedException {
        synchronized (eventQueue) {
            // 消息队列为空，释放主动等待
            while (eventQueue.isEmpty()) {
                JalvalioLog.d(TAG, "包管理队列为空，工作线程开始休息");
                eventQueue.wait();
            }
            BundleTask task = eventQueue.removeFirst();
            // Removing a task frees a slot, so this wakes producers that are blocked in offer.
            eventQueue.notifyAll();
            return task;
        }
    }

    private PmIOEventQueueManager() {
        this.eventQueue = new LinkedList<>();
    }

    private static class InstanceHolder {
        private static final PmIOEventQueueManager INSTANCE = new PmIOEventQueueManager();
    }

    public static PmIOEventQueueManager getInstance() {
        return PmIOEventQueueManager.InstanceHolder.INSTANCE;
    }

    @Nullable
    public InstallTask getInstallTask() {
        return installTask;
    }
}

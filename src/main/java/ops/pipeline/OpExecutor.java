/*
 * Runnable that loads a page link for one OpTask and reports its progress to a TaskQueue. run asks
 * the task to load; the callback measures time since run began and either cancels and finishes a
 * late task or, on the task's executor, extends its timeout and then posts handleOpResult to the
 * main thread. There a cancelled task or a failed result finishes the task, while a success starts
 * it and hands the request's loader a listener that tracks and delivers the loaded page link.
 */
package ops.pipeline;

import android.os.Handler;
import android.os.Looper;

import app.velvivo.VelviVoLogger;
import app.velvivo.VelviVoTracker;

import driver.pagelink.PageLinkCallback;

import optask.OpTask;

import taskqueue.TaskQueue;

public class OpExecutor implements Runnable {

    /**
     * Set at the start of run and read in the load callback to compute elapsed time.
     */
    long startTimeMillis;

    /**
     * Bound to the main looper so the posted handleOpResult runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    OpTask task;

    TaskQueue taskQueue;

    /**
     * Passed to task.extendTimeout once loading returns in time; separate from the task's own
     * getTimeoutMillis used for the lateness check.
     */
    long timeoutMillis;

    public OpExecutor(OpTask task, TaskQueue taskQueue, long timeout) {
        this.task = task;
        this.taskQueue = taskQueue;
        this.timeoutMillis = timeout;
    }

    final void handleOpResult(final PageLinkCallback.PageLinkResult result) {
        // A null result returns without touching the queue, so the task is neither started nor
        // finished here.
        if (result == null) {
            return;
        }

        try {
            // Cancellation is checked first: a task cancelled while the result was in flight is
            // marked cancelled and finished before any success handling.
            if (task.isCancelled()) {
                taskQueue.markCancelled(task);
                VelviVoLogger.log(task.buildLog("executeOp", "task isCancel"));
                taskQueue.finish(task);
                return;
            }

            if (result.isSuccess()) {
                // start is called before the asynchronous load, so the task counts as started even
                // if the request or loader is missing or the loader never calls back.
                taskQueue.start(task);
                if (result.getRequest() != null) {
                    final PageLinkCallback.PageLinkLoader loader = result.getRequest().getLoader();
                    if (loader != null) {
                        loader.load(new PageLinkCallback.PageLinkLoadListener() {
                            @Override
                            public void onLoaded(PageLinkCallback.PageLinkBean pageLink) {
                                // tracking open link
                                VelviVoTracker.trackOpenResult(pageLink, pageLink.getSource());
                                VelviVoLogger.log(task.buildLog("executeOp", "onPageLinkBack：" + pageLink.toString()));

                                // tracking open page
                                loader.deliver(pageLink);
                                VelviVoTracker.trackOpenPage(pageLink, pageLink.getPageLink());

                                // tracking fingerprint type
                                VelviVoTracker.trackFingerprint(taskQueue.getContext(), pageLink.getType(), pageLink.getIcon());
                            }
                        });
                    }
                }
            } else {
                // A failed result finishes the task without marking it cancelled.
                taskQueue.finish(task);
            }
        } catch (Exception e) {
            // Exceptions are only logged; the task stays in whatever queue state it had reached.
            VelviVoLogger.log("executeOp fail " + e.toString());
        }
    }

    @Override
    public void run() {
        // The start time is taken before loading so the callback measures the whole load; a task
        // that is not loadable is left alone and the queue is never told.
        startTimeMillis = System.currentTimeMillis();
        // load task
        if (task.isLoadable()) {
            task.loadPageLink(new PageLinkCallback() {
                @Override
                public void handleResult(final PageLinkCallback.PageLinkResult result) {
                    long executeTime = System.currentTimeMillis() - startTimeMillis;
                    VelviVoLogger.log(task.buildLog("executeOp", "--Executetime: " + executeTime));
                    // time out
                    if (executeTime - 20 > task.getTimeoutMillis()) {
                        // Reached when elapsed time exceeds the task timeout by more than 20 ms:
                        // with a 3000 ms timeout, 3015 ms still proceeds (2995 is not above 3000)
                        // while 3025 ms cancels (3005 is).
                        taskQueue.markCancelled(task);
                        VelviVoLogger.log(task.buildLog("executeOp time out", "task isCancel"));
                        taskQueue.finish(task);
                    } else {
                        // The timeout extension runs on the task's own executor, and only after it
                        // is the result handed to the main thread.
                        task.getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                task.extendTimeout(timeoutMillis);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleOpResult(result);
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
    }
}

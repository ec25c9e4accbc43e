/*
 * Base class for a playback task that plays one item synchronously. execute marks the task
 * executing, posts onStart to the main thread, calls the subclass's onExecute under a lock, and
 * then blocks on a one-shot latch until a listener event or cancel releases it. After that it
 * marks the task finished and posts onEnd. Subclasses start playback in onExecute, give the shared
 * listener to their player so its events release the latch, and stop playback in onCancel. Tasks
 * sort by priority, then by sequence, and the sequence must be set before any comparison.
 */
package com.didichuxing.driver.sdk.tts.task;

import android.os.Handler;
import android.os.Looper;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;
import status.callback.StatusListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AbsPlayTask implements ITask<PlayData,Integer,ITask> {

    private Lock lock = new ReentrantLock();
    /**
     * The count is one, so the first release ends the wait and any later countDown has no effect.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    private Handler handler = new Handler(Looper.getMainLooper());

    private Priority priority = Priority.PUSH_MSG;
    private int sequence = -1;
    private State state = State.PENDING;

    private PlayData data;

    /**
     * Every callback (status, progress or error) leads to countDown, so the first event of any
     * kind ends playAndWait.
     */
    protected StatusListener listener = new StatusListener() {
        @Override
        public void onStatusChanged(int code) {
            latch.countDown();
        }

        @Override
        public void onProgressChanged(int progress) {
            onStatusChanged(progress);
        }

        @Override
        public void onErrorCode(int code) {
            onStatusChanged(code);
        }
    };

    private final TtsListener callback;

    /**
     * The task's hashCode is the id passed to onStart and onEnd; with a null callback both
     * runnables do nothing.
     */
    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if(callback != null){
                callback.onStart(AbsPlayTask.this.hashCode());
            }
        }
    };

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            if(callback != null){
                callback.onEnd(AbsPlayTask.this.hashCode());
            }
        }
    };


    /**
     * With null data the given priority is ignored and the task takes Priority.INVALID.
     */
    public AbsPlayTask(Priority priority, PlayData data , TtsListener callback) {
        if(data != null) {
            this.priority = priority;
            this.data = data;
        }else{
            this.priority = Priority.INVALID;
            this.data = null;
        }

        this.callback = callback;
    }

    /**
     * onExecute runs on the caller's thread before the wait, so an event fired inside it has
     * already released the latch.
     */
    private void playAndWait() throws Exception{
        lock.lock();
        Log2.getInstance().log("AbsPlayTask curTask play");
        try {
            onExecute();
            latch.await(getTimeout(), TimeUnit.MILLISECONDS);
        }finally {
            lock.unlock();
        }
    }

    /**
     * 30,000,000 ms, which is about 8.3 hours.
     */
    private long getTimeout(){
        return 30000000L;
    }

    abstract void onExecute();

    @Override
    public int getSequence() {
        // -1 means the sequence is unset; compareTo calls this method, so setSequence must run
        // first.
        if (sequence == -1) {
            throw new IllegalStateException("getSequence called before setSequence");
        }
        return sequence;
    }

    @Override
    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public int compareTo(ITask other) {
        Priority p1 = getPriority();
        Priority p2 = other.getPriority();
        return p1 == p2 ? this.getSequence() - other.getSequence() : p2.getValue()-p1.getValue();
    }

    @Override
    public final void execute() throws Exception{
        Log2.getInstance().log("AbsPlayTask execute() begin " + hashCode());
        state = State.EXECUTING;
        postStart();

        // If this throws, FINISHED is not set and onEnd is not posted.
        playAndWait();

        state = State.FINISHED;
        postEnd();
        Log2.getInstance().log("AbsPlayTask execute() end " + hashCode());
    }


    @Override
    public final void remove() {
    }

    @Override
    public final void cancel() {
        Log2.getInstance().log("AbsPlayTask cancel() " + hashCode());
        state = State.CANCELED;
        onCancel();
        // Counting down after onCancel releases a blocked execute even when the player sends no
        // event.
        latch.countDown();
    }

    abstract void onCancel();

    @Override
    public boolean isCanceled() {
        return state == State.CANCELED;
    }

    @Override
    public boolean isPlaying() {
        return state == State.EXECUTING;
    }

    @Override
    public String toString() {
        return "Task{"
                + "hashcode="
                + hashCode()
                + "mPriority="
                + priority
                + ", mState="
                + state
                + ", mSequence="
                + sequence
                + '}';
    }


    private void postStart() {
        handler.post(startRunnable);
    }

    private void postEnd() {
        handler.post(endRunnable);
    }

    protected PlayData getData(){
        return data;
    }

}

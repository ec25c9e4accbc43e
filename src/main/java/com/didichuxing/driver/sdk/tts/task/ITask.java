/*
 * Contract for a sortable playback task with a sequence, a priority, execute and cancel, and four
 * states for an implementation to move through.
 */
package com.didichuxing.driver.sdk.tts.task;

import com.didichuxing.driver.sdk.tts.Priority;

public interface ITask<In, Out, T> extends Comparable<T> {

    int getSequence();

    void setSequence(int index);

    void execute() throws Exception;

    void cancel();

    void remove();

    Priority getPriority();

    boolean isCanceled();

    boolean isPlaying();

    enum State {
        PENDING, EXECUTING, FINISHED, CANCELED
    }

}

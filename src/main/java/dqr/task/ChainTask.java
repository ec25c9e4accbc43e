/*
 * Base for one step of a TaskChain; the chain hands itself to each step just before running it.
 */
package dqr.task;

import com.didi.dqr.task.base.DqrTaskType;

public abstract class ChainTask {
    protected TaskChain chain;

    public abstract DqrTaskType getTaskType();

    public abstract TaskResult execute(TaskResult previous) throws Exception;

    public void setChain(TaskChain chain) {
        this.chain = chain;
    }
}

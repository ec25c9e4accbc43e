/*
 * Runs a queue of ChainTask steps in insertion order, passing each step's result on as the next
 * step's input. It stops early at the first result that carries a usable decoded payload.
 */
package dqr.task;

import java.util.Deque;
import java.util.LinkedList;

public class TaskChain {
    /**
     * Steps are removed as they run, so run consumes the chain; a second call finds no steps and
     * returns null.
     */
    private Deque<ChainTask> steps = new LinkedList<>();

    // 依次执行各步骤，直到某步得到有效结果或返回空
    public TaskResult run(TaskResult previous) {
        TaskResult result = null;
        ChainTask task = steps.poll();
        while (task != null) {
            task.setChain(this);
            try {
                result = task.execute(previous);
            } catch (Exception e) {
                // 忽略异常，result 取上一步的结果
                result = previous;
            }

            if (result == null) {
                break;
            }

            // The type is stamped on the result before the payload check, so a returned result
            // always names the step that produced it.
            result.taskType = task.getTaskType();

            if (result.hasValidPayload()) {
                break;
            }

            previous = result;
            task = steps.poll();
        }

        return result;
    }

    public TaskChain addStep(ChainTask task) {
        steps.add(task);
        return this;
    }
}

package app.check;

/**
 * Runs one check item for the given task.
 */
public interface Checker {
    /**
     * 执行检查
     * @param id 检查项的标识
     * @param taskKeyId 检查项所在任务ID
     * @return 检查结果
     */
    boolean check(String id, int taskKeyId);
}

package trace.log;

import androidx.annotation.RestrictTo;

/**
 * 埋点日志器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface TrackLogger {
    /**
     * 上报埋点日志
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param logType 日志类型
     * @param logDesc 日志描述
     */
    void logTrace(String traceName, String spanName, String spanDesc, String logType, String logDesc);

    /**
     * 上报详细埋点日志
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param logType 日志类型
     * @param logDesc 日志描述
     * @param timestamp 时间戳
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     * @param logLevel 日志级别
     */
    void logDetailedTrace(String traceName, String spanName, String spanDesc, String logType, String logDesc,
                         long timestamp, String errorCode, String errorMessage, int logLevel);

    /**
     * 记录日志进度
     *
     * @param traceName 追踪名称
     * @param level 级别
     * @param progress 进度
     */
    void logEntry(String traceName, String level, int progress);

    /**
     * 刷新缓存
     */
    void flush();

    /**
     * 打开追踪
     *
     * @param traceName 追踪名称
     */
    void open(String traceName);

    /**
     * 设置日志启用状态
     */
    void setEnabled(boolean enabled);

    /**
     * The listener receives the progress values reported through logEntry.
     */
    void setProgressListener(LogProgressListener listener);

}

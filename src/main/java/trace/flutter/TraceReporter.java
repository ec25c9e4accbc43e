package trace.flutter;

import java.util.Map;

/**
 * 埋点
 */
public interface TraceReporter {
    /**
     * 开启追踪
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param spanAttrs 属性集合
     */
    void startTrace(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs);

    /**
     * 结束追踪
     *
     * @param traceName 追踪名称
     */
    void endTrace(String traceName);

    /**
     * 开始群组
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param spanAttrs 属性集合
     */
    void trackEvent2(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs);

    /**
     * 结束群组
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     */
    void endGroup(String traceName, String spanName);

    /**
     * 上报事件
     *
     * @param eventId 事件ID
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param spanAttrs 属性集合
     */
    void trackOmega(String eventId, String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs);

    /**
     * 上报流程事件
     *
     * @param node 流程节点
     * @param data 流程数据
     */
    void trackFlow(String node, Map<String, Object> data);

    /**
     * 上报流程事件
     *
     * @param event 事件名称
     * @param data 事件数据
     */
    void trackFlowEvent(String event, Map<String, Object> data);

    /**
     * 上报日志
     *
     * @param traceName 追踪名称
     * @param spanName 跨度名称
     * @param spanDesc 跨度描述
     * @param spanAttrs 属性集合
     * @param logType 日志类型
     * @param logLevel 日志级别
     */
    void reportLog(String traceName, String spanName, String spanDesc, Map<String, Object> spanAttrs, String logType, long logLevel);
}

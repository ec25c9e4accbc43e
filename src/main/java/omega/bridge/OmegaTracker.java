package omega.bridge;

import java.util.Map;

/**
 * <p>Description:埋点</p>
 */
public interface OmegaTracker {
    /**
     * 上报错误
     */
    void reportError(String eventName, String errorCodeKey, String moduleTag, String processTag, Map<String, Object> dataMap);

    /**
     * 上报事件
     *
     * @param eventId      事件id
     * @param eventParamas 事件参数
     */
    void trackEvent(String eventId, Map<String, Object> eventParamas);
}

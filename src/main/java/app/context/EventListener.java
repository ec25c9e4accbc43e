package app.context;

import java.util.Map;

/**
 * Receives special events together with all their parameters.
 */
public interface EventListener {

    /**
     * 特殊事件的监听
     *
     * @param eventName 事件的名称
     * @param params    所有的参数信息
     */
    void onEvent(String eventName, Map<String, Object> params);

}

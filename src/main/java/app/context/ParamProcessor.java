package app.context;

import java.util.Map;

/**
 * 参数的处理器
 */
public interface ParamProcessor {

    /**
     * @param data 原始入参
     * @return 处理后的数据
     */
    Map<String, Object> processParams(Map<String, Object> data);

}

package app.context;

import java.util.Map;

/**
 * 扩展数据提供者
 */
public interface ExtraProvider {
    /**
     * 供应外加字段
     *
     * @return 扩展数据的Map
     */
    Map<String, Object> getExtras();

}

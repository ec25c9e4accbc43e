package host.api;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import callback.DataCallback;

/**
 * @description: 接口Function:获取国家列表
 */
public interface CountryListRequester {

    /**
     * 获取国家列表
     *
     * @param callback 回调给原生获取结果
     */
    void requestCountryList(@NotNull DataCallback<List<Map<String, Object>>> callback);
}

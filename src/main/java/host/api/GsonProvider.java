package host.api;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 接口提供Gson
 */
public interface GsonProvider {

    /**
     * gson: 返回Gson
     *
     * @return gson
     */
    @NotNull
    Gson getGson();

}

/*
 * Supplies from the host app the language, coordinates, country, city, locale, token, version code
 * and user and extra data that the login code reads.
 */
package login.sdk;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Latitude and longitude are primitive doubles, so a missing position cannot be null, while the
 * token and both maps may be null.
 */
public interface UserLocationInfo {

    /**
     * @return 语言信息
     */
    @NotNull
    public String getLanguage();

    /**
     * @return 纬度
     */
    double getLat();

    /**
     * @return 经度
     */
    double getLng();

    /**
     * @return 国家
     */
    @NotNull
    public String getCountry();

    /**
     * 地区id
     */
    @NotNull
    public String getCityId();

    /**
     * 当前地区的语言
     */
    @NotNull
    public String getLocale();

    /**
     * @return 用户的token
     */
    @Nullable
    public String getToken();

    /**
     * 版本code信息
     */
    public int getVersionCode(@NotNull Context context);

    /**
     * 用来获取用户信息
     */
    @Nullable
    public Map<String, Object> getUserInfo();

    /**
     * 用来获取额外信息
     */
    @Nullable
    public Map<String, Object> getExtraInfo();

}

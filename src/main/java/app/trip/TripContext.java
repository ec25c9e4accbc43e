/*
 * Holds trip and authorization state in one lazily created instance. Its getters forward to the
 * TripInfo and AuthParams fields. Each forwarding getter checks its source for null and returns a
 * fixed default instead, so a missing source yields an empty or placeholder value rather than a
 * NullPointerException. Page, role and point type start at fixed enum defaults.
 */
package app.trip;

import com.didi.map.sdk.env.Page;
import com.didi.map.sdk.env.PointType;
import com.didi.map.sdk.env.RoleType;

import java.util.HashMap;

public class TripContext {

    private static TripContext instance;

    /**
     * The null check and creation both run under the class lock, so concurrent first calls get the
     * same instance. Every call takes the lock.
     */
    public static TripContext getInstance() {
        synchronized (TripContext.class) {
            if (instance == null) {
                instance = new TripContext();
            }
        }
        return instance;
    }

    /**
     * The trip getters return an empty string while tripInfo is null; getUtcOffset returns 0
     * instead.
     */
    public String getTripId() {
        if (tripInfo == null) {
            return "";
        }

        return tripInfo.getTripId();
    }

    public String getTripCountry() {
        if (tripInfo == null) {
            return "";
        }

        return tripInfo.getTripCountry();
    }

    public String getToken() {
        if (authParams == null) {
            return "";
        }
        return authParams.getToken();
    }

    /**
     * Unlike the other auth getters, the product id and uid fall back to fixed non-empty values,
     * "30008" and "0", when authParams is null.
     */
    public String getProductId() {
        if (authParams == null) {
            return "30008";
        }
        return authParams.getProductId();
    }

    public String getAppSecret() {
        if (authParams == null) {
            return "";
        }
        return authParams.getAppSecret();
    }

    public String getUid() {
        if (authParams == null) {
            return "0";
        }
        return authParams.getUid();
    }

    public String getTripType() {
        if (tripInfo == null) {
            return "";
        }
        return tripInfo.getTripType();
    }

    public int getUtcOffset() {
        if (tripInfo == null) {
            return 0;
        }
        return tripInfo.getUtcOffset();
    }

    public String getBizType() {
        if (tripInfo == null) {
            return "";
        }
        return tripInfo.getBizType();
    }

    public String getOriginId() {
        if (tripInfo == null) {
            return "";
        }
        return tripInfo.getOriginId();
    }

    public String getTerminalId() {
        if (tripInfo == null) {
            return "";
        }
        return tripInfo.getTerminalId();
    }

    public String getPlatformType() {
        if (tripInfo == null) {
            return "";
        }
        return tripInfo.getPlatformType();
    }

    /**
     * 当前所在页面
     */
    private Page currentPage = Page.OTHER_PAGE;

    /**
     * 页面标识和角色
     */
    private Page page = Page.OTHER_PAGE;
    private RoleType roleType = RoleType.PASSENGER;

    /**
     * 起终点类型
     */
    private PointType pointType = PointType.OTHER;

    // 通用KV对
    private final HashMap<String, Object> extras = new HashMap<>();

    // 授权参数
    private AuthParams authParams = null;

    // trip参数
    private TripInfo tripInfo= null;

    /**
     * currentPage and page are separate fields, both starting as OTHER_PAGE, and each has its own
     * getter.
     */
    public Page getCurrentPage() {
        return currentPage;
    }

    public Page getPage() {
        return page;
    }

    public RoleType getRoleType() {
        return roleType;
    }
}

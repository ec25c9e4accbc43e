/*
 * Reads and writes the EnterpriseInfo held by the EnterpriseInfoHolder that ServiceRegistry
 * returns, looking the holder up again on every call. When no holder is registered, reads give
 * null and writes are silently dropped.
 */
package app.enterprise;

import com.didi.sdk.global.enterprise.model.data.EnterpriseInfo;

import enterprise.info.EnterpriseInfoHolder;
import service.ServiceRegistry;

public class EnterpriseHelper {

    public static EnterpriseInfo getEnterpriseInfo() {
        EnterpriseInfoHolder holder = ServiceRegistry.getInstance().get(EnterpriseInfoHolder.class);
        if (holder == null) {
            return null;
        }
        return holder.getEnterpriseInfo();
    }

    public static boolean isEnterprise() {
        EnterpriseInfo enterpriseInfo = getEnterpriseInfo();
        // A null info, including the no-holder case, counts as not enterprise.
        return enterpriseInfo != null && enterpriseInfo.isEnterprise();
    }

    public static void setEnterpriseInfo(EnterpriseInfo info) {
        EnterpriseInfoHolder holder = ServiceRegistry.getInstance().get(EnterpriseInfoHolder.class);
        if (holder != null) {
            holder.setEnterpriseInfo(info);
        }
    }

}

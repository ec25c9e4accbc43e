/*
 * Deprecated accessor pair for reading and replacing an EnterpriseInfo.
 */
package enterprise.info;

import com.didi.sdk.global.enterprise.model.data.EnterpriseInfo;

@Deprecated
public interface EnterpriseInfoHolder {
    EnterpriseInfo getEnterpriseInfo();
    void setEnterpriseInfo(EnterpriseInfo info);
}

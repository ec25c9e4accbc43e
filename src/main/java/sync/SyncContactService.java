/*
 * Describes the "syncContact" service request, which has no sub key and uses the default service
 * key.
 */
package sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import service.ParamName;
import service.ServiceKeys;
import service.ServiceRequest;

public class SyncContactService implements ServiceRequest<Object> {

    /**
     * Exposed under the parameter name "type" through its ParamName annotation.
     */
    @ParamName("type")
    public int serviceType;

    @Override
    @NonNull
    public String getServiceName() {
        return "syncContact";
    }

    @Override
    @Nullable
    public String getSubKey() {
        return null;
    }

    @Override
    @NonNull
    public String getKey() {
        return ServiceKeys.defaultKey();
    }

}

/*
 * Builds the business for a start request by instantiating BusinessCreator reflectively through
 * its public no-argument constructor, using it only if it implements EventParamsFactory.
 */
package app.dispatch;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.maprouter.sdk.business.BusinessCreator;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

public class BusinessFactory {

    public static BaseBusiness createBusiness(NavListenerBase params, IQuaroVanContract$IViewInternal view) {
        try {
            Object creator = BusinessCreator.class.getConstructor().newInstance();
            if (creator instanceof EventParamsFactory) {
                return ((EventParamsFactory) creator).create(params, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MapUtils.logDebug("BusinessFactory", "" + e.toString());
        }
        return null;
    }
}

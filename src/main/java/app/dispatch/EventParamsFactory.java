/*
 * Builds a business from a route listener and view; BusinessFactory accepts BusinessCreator only
 * through this interface.
 */
package app.dispatch;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;

public interface EventParamsFactory {

    public BaseBusiness create(NavListenerBase params, IQuaroVanContract$IViewInternal view);
}

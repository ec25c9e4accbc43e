/*
 * Forwards every script call it receives to the container's bridge and returns the bridge's result
 * unchanged.
 */
package jsbridge;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.jsengine.HawaiiYawHandler;

public class ContainerCallHandler implements JsHandler {

    DMMina container;

    public ContainerCallHandler(DMMina container) {
        this.container = container;
    }

    @Override
    public Object invoke(HawaiiYawHandler args) {
        return container.getBridge().invoke(args);
    }
}

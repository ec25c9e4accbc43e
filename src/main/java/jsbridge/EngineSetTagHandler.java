/*
 * Passes a script-supplied tag to the container's bridge: argument 1 as an Integer id and argument
 * 0 as a string key, given to setTag in that order.
 */
package jsbridge;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.jsengine.HawaiiYawHandler;

public class EngineSetTagHandler implements JsHandler {

    DMMina container;

    public EngineSetTagHandler(DMMina container) {
        this.container = container;
    }

    @Override
    public Object invoke(HawaiiYawHandler args) {
        Integer appId = args.getInteger(1);
        String appKey = args.getString(0);
        container.getBridge().setTag(appId, appKey);
        return null;
    }
}

/*
 * Contract for one script-callable handler: invoke gets the call's arguments and returns its
 * result.
 */
package jsbridge;

import com.didi.dimina.container.jsengine.HawaiiYawHandler;

public interface JsHandler {
    Object invoke(HawaiiYawHandler args);
}

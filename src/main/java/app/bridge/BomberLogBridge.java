/*
 * Passes each result event and its async flag, unchanged, to the shared reporting singleton's
 * event report call.
 */
package app.bridge;

import app.proxy.ResultNotifier;
import registry.AutoRegistered;
import com.didiglobal.bomber.Bomber;

@AutoRegistered
public class BomberLogBridge implements ResultNotifier {
    @Override
    public void onResult(String event, boolean isAsync) {
        Bomber.getInstance().reportEvent(event, isAsync);
    }
}

package app.push.handler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The safety toolkit's pushes as the registry hands them to the push parser: show the bubble (177),
 * update its title (4000), hide it (4001). With no bubble on screen, the toolkit's UI service's
 * re-fetch finds no one to ask and none fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolkitHandlersTest {

    @Test
    public void eachToolkitPushHasItsHandlerAndNoneFailsWithoutTheUiService() {
        Map<Integer, Class<?>> byKey = new HashMap<>();
        for (MessageHandler handler : ServiceLocator.loadServices(MessageHandler.class)) {
            byKey.put(handler.key(), handler.getClass());
            if (handler instanceof ToolkitCommandHandler || handler instanceof ToolkitPrimaryHandler
                    || handler instanceof ToolkitSecondaryHandler) {
                handler.handle("{\"session\":\"s1\"}");
            }
        }
        assertEquals(ToolkitCommandHandler.class, byKey.get(177));
        assertEquals(ToolkitSecondaryHandler.class, byKey.get(4000));
        assertEquals(ToolkitPrimaryHandler.class, byKey.get(4001));
    }
}

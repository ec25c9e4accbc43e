/*
 * Treats each logged message as a route. Blank messages are ignored; anything else is passed to
 * RouterFacade.getRouter and the result is started.
 */
package messages;

import androidx.annotation.Nullable;

import message.MessageHandler;

import com.didiglobal.driver.util.ViewTextUtils;

import app.router.RouterFacade;

import registry.AutoRegistered;

@AutoRegistered
public class MessageLogger implements MessageHandler {
    @Override
    public void logMessage(@Nullable String message) {
        if (ViewTextUtils.isBlank(message)) {
            return;
        }
        RouterFacade.getRouter(message).start();
    }
}

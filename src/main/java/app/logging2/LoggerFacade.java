/*
 * Hands out Logger2 instances through a static provider. A stored provider is asked first; when
 * none is stored, or it returns null, a default provider that builds LoggerImpl is stored and
 * used.
 */
package app.logging2;

import androidx.annotation.NonNull;

import app.logging2.impl.LoggerImpl;

public final class LoggerFacade {

    private static LoggerProvider factory;

    @NonNull
    private static Logger2 createLogger(String tag) {
        // The assignment makes later getLogger calls reuse this provider.
        return (factory = new LoggerProvider() {
            @Override
            public Logger2 create(String name) {
                return new LoggerImpl(name);
            }
        }).create(tag);
    }

    @NonNull
    public static Logger2 getLogger(String tag) {
        LoggerProvider provider = factory;
        Logger2 logger = null;

        if (provider != null) {
            logger = provider.create(tag);
        }

        if (logger != null) {
            return logger;
        }

        return createLogger(tag);
    }

}

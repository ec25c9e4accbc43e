/*
 * Runs RxSetup first and then installs a global RxJava error handler. The handler drops
 * UndeliverableException and hands every other error to the current thread's uncaught-exception
 * handler.
 */
package com.didiglobal.driver.core.app.init.base;

import com.didichuxing.driver.sdk.ApplicationHost;

import io.reactivex.exceptions.UndeliverableException;

import app.startup3.InitJob;
import registry.AutoRegistered;

import rxsetup.RxSetup;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

@AutoRegistered
public class CrashHandlerInit extends InitJob {

    @Override
    public void init(ApplicationHost host) {
        RxSetup.init();

        installRxErrorHandler();
    }

    private void installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // RxJava raises UndeliverableException for errors it could not deliver to a
                // consumer, so these are dropped here rather than crashing the app.
                if (throwable instanceof UndeliverableException) {
                    return;
                }

                Thread thread = Thread.currentThread();
                // Thread.getUncaughtExceptionHandler falls back to the thread's ThreadGroup when
                // no handler is set, so the error still reaches a handler.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
            }
        });
    }

    @Override
    public String getName() {
        return "CrashHandler";
    }

    @Override
    public boolean isMultiProcess() {
        return true;
    }

}

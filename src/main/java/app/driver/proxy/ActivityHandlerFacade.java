/*
 * A singleton that forwards both activity hooks to the first ActivityHandlerApi the service
 * locator yields. That implementation is looked up once, when the instance is built, and if the
 * lookup yields null both hooks return false.
 */
package app.driver.proxy;

import android.os.Bundle;

import com.didichuxing.driver.sdk.BaseRawActivity;

import app.services.ServiceLocator;

public final class ActivityHandlerFacade implements ActivityHandlerApi {

    private final ActivityHandlerApi delegate;

    private ActivityHandlerFacade() {
        this.delegate = ServiceLocator.of(ActivityHandlerApi.class).getFirst();
    }

    public static ActivityHandlerFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean interceptCreate(BaseRawActivity activity,
                                   Bundle savedInstanceState) {
        return delegate != null && delegate.interceptCreate(activity, savedInstanceState);
    }

    @Override
    public final boolean interceptBack(BaseRawActivity activity) {
        return delegate != null && delegate.interceptBack(activity);
    }

    /**
     * Holder idiom: the JVM loads this class, and so runs the constructor, only on the first
     * getInstance call, and does so once.
     */
    private static final class InstanceHolder {
        static final ActivityHandlerFacade INSTANCE = new ActivityHandlerFacade();
    }
}

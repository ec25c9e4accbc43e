/*
 * A singleton that forwards LoginApi calls to the service locator's implementation, or does
 * nothing and reports signed out when the lookup yields null. It adds two helpers. Logout only
 * calls onSaveState with the caller's bundle. returnToLogin gets the launch intent from
 * ActivityRouter and starts it from the application object.
 */
package app.driver.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.services.ServiceLocator;

public final class LoginFacade implements LoginApi {


    /**
     * Looked up once in the constructor and never replaced; each forwarding method null-checks it.
     */
    private final LoginApi delegate;

    private LoginFacade() {
        this.delegate = ServiceLocator.lookup(LoginApi.class).get();
    }
    
    public static LoginFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (delegate != null) {
            delegate.onCreate(bundle);
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveState(outState);
        }
    }

    @Override
    public final void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public final boolean isLogin() {
        return delegate != null && delegate.isLogin();
    }

    @Override
    public final void attachContext(Context context) {
        if (delegate != null) {
            delegate.attachContext(context);
        }
    }

    @Override
    public final void onRestoreState(Bundle savedState) {
        if (delegate != null) {
            delegate.onRestoreState(savedState);
        }
    }

    @Override
    public final void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public final void detachContext(Context context) {
        if (delegate != null) {
            delegate.detachContext(context);
        }
    }

    /** Logs the driver out: the LoginApi's onSaveState hook does the logout. */
    public final void logout(Bundle bundle) {
        // Goes through the facade's own onSaveState, so with no service this does nothing.
        onSaveState(bundle);
    }

    /**
     * Brings the driver back to the app's start, in a fresh task: the start leads to the sign-in
     * page when no one is signed in.
     */
    public final void returnToLogin() {
        // The application object is not an activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK, which is added below.
        Context context = com.didichuxing.driver.sdk.DriverApplication.getInstance();
        Intent intent = ActivityRouter.getInstance().getLaunchIntent(context);
        // With no launch intent nothing happens and the caller is not told.
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK finishes the task's existing activities before the
            // launch activity starts, so Back cannot return to the screens left behind.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    private static final class InstanceHolder {
        static final LoginFacade INSTANCE = new LoginFacade();
    }
}

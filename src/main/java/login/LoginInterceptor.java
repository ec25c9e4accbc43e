package login;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asked by the sign-in SDK before it opens its own sign-in page (set through
 * session.DriverSession.setInterceptor): true when the hook opened a sign-in page itself, false to
 * let the SDK open its own.
 */
public interface LoginInterceptor {

    boolean intercept(@NonNull Context context);
}

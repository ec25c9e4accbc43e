/*
 * Declares the sign-in component's lifecycle hooks (create, state save and restore, resume,
 * destroy), a signed-in query, and attaching or detaching a context.
 */
package app.driver.proxy;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public interface LoginApi {

    void onCreate(Bundle bundle);
    void onRestoreState(Bundle savedState);
    void onSaveState(Bundle outState);

    void onResume();
    void onDestroy();

    boolean isLogin();
    void attachContext(@NonNull Context context);
    void detachContext(Context context);
}

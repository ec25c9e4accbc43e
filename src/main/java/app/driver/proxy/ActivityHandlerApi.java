/*
 * Declares two boolean hooks that take the activity: one for its creation, with any saved state,
 * and one for the back press.
 */
package app.driver.proxy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.driver.sdk.BaseRawActivity;

public interface ActivityHandlerApi {

    boolean interceptCreate(@NonNull BaseRawActivity activity, @Nullable Bundle savedInstanceState);

    boolean interceptBack(@NonNull BaseRawActivity activity);
}

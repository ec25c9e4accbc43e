/*
 * Declares a source of tokens: getToken returns the current token or null, fetchToken returns an
 * asynchronous Task with a token, and addListener registers a TokenListener, which declares no
 * methods.
 */
package auth.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {
    @KeepForSdk
    @Nullable
    String getToken();

    @KeepForSdk
    @NonNull
    Task<String> fetchToken();

    @KeepForSdk
    void addListener(TokenListener tokenListener);

    @KeepForSdk
    public interface TokenListener {
    }
}

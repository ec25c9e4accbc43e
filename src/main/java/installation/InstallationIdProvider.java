/*
 * Abstracts getting an installation id and its auth token, each returned as an asynchronous Task.
 */
package installation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {
    @NonNull Task<String> getId();
    @NonNull Task<InstallationTokenResult> getAuthToken(final boolean forceRefresh);
}

package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.rpcclient.RpcClient;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.telemetry2.EventInfo;
import com.google.android.libraries.navigation.internal.telemetry2.PlatformList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Implements a repository that fetches the {@link ProjectProperties} from the backend, and persist
 * a local consistent view.
 */
public final class ProjectPropertiesRepository implements ProjectPropertiesSource {

    // NOTE: persist the results in ClientSettings, so that we do not have to query for the
    // properties.

    /** List of listeners to notify when there is new data. Access only by synchronizing on `this'. */
    private final List<ProjectPropertiesListener> listeners = new ArrayList<>();

    private final RpcClient client;
    private final Executor callbackExecutor;
    private final Executor notifyExecutor;
    public final ClientSettings settings;

    /**
     * ProjectProperties that this repository last fetched. Access only by synchronizing on
     * `this`.
     */
    public ProjectProperties cached;

    /**
     * Whether a fetch is in progress. Access only by synchronizing on `this`.
     */
    public boolean fetchInProgress = false;

    /**
     * One callback instance serves every fetch; it writes cached and fetchInProgress while holding
     * this repository's lock.
     */
    private final RpcCallback<EventInfo, PlatformList> fetchCallback =
            new ProjectPropertiesFetchCallback(this);

    private ProjectPropertiesRepository(
            RpcClient client, Executor callbackExecutor, Executor notifyExecutor, ClientSettings clientSettings) {
        this.client = client;
        this.callbackExecutor = callbackExecutor;
        this.notifyExecutor = notifyExecutor;
        this.settings = clientSettings;
    }

    @Override
    public ProjectProperties getProperties() {
        // The in-memory value wins; settings are the fallback, so a previous run's save is visible
        // before any fetch completes.
        synchronized (this) {
            if (cached != null) {
                return cached;
            }

            return ProjectProperties.fromSettings(settings);
        }
    }

    /**
     * Constructs the {@link ProjectPropertiesRepository}.
     */
    public static ProjectPropertiesRepository create(
            RpcClient client, Executor callbackExecutor, Executor notifyExecutor, ClientSettings clientSettings) {
        return new ProjectPropertiesRepository(client, callbackExecutor, notifyExecutor, clientSettings);
    }

    @Override
    public void addListener(ProjectPropertiesListener listener) {
        synchronized (this) {
            if (listener != null) {
                listeners.add(listener);
            }
            // Only one request is in flight at a time; a listener added during a fetch is notified
            // when that fetch finishes.
            if (fetchInProgress) {
                return;
            }

            // addListener uses only the in-memory cache, never settings, so after a restart the
            // first listener still triggers a network fetch.
            if (cached != null) {
                notifyListeners(cached);
            } else {
                fetchInProgress = true;
                client.send(
                        EventInfo.DEFAULT_INSTANCE, fetchCallback, callbackExecutor);
            }
        }
    }

    void notifyFailure(RequestStatus result) {
        synchronized (this) {
            for (ProjectPropertiesListener listener : listeners) {
                // Listeners run on notifyExecutor, not under this lock, so a listener may call
                // back into the repository without deadlock.
                notifyExecutor.execute(new ListenerNotifier(listener, result));
            }
            // Clearing makes each registration one-shot; a listener must register again to hear
            // about a later fetch.
            listeners.clear();
        }
    }

    void notifyListeners(
            ProjectProperties properties) {
        synchronized (this) {
            for (ProjectPropertiesListener listener : listeners) {
                // properties is captured per task, so a later cache change does not alter what
                // queued listeners receive.
                notifyExecutor.execute(() -> listener.onResult(properties));
            }
            listeners.clear();
        }
    }
}

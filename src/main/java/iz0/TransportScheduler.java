/*
 * Schedules events off the caller's thread. schedule() hands the work to the executor. The
 * executor task looks up the event's backend by name, lets that backend decorate the payload, then
 * stores the result and asks the uploader to schedule a send, all inside the guard's critical
 * section. The callback gets null on success, an IllegalArgumentException when no backend is
 * registered under the name, or whatever exception was thrown along the way.
 */
package iz0;

import az0.PickUpTipsHandler;
import cz0.LoginInfo;
import cz0.LogUtils;
import cz0.TransportRuntime;
import dz0.SearchRouteCallback;
import dz0.TransportBackend;
import jz0.EventBus2;
import lz0.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportScheduler implements Scheduler {

    /**
     * Logs under the runtime class's name, not this class's.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final SearchRouteCallback backends;
    private final kz0.EventParamsFactory eventStore;
    private final EventBus2 uploader;
    private final SynchronizationGuard guard;

    public TransportScheduler(Executor executor, SearchRouteCallback backends,
                              EventBus2 uploader,
                              kz0.EventParamsFactory eventStore,
                              SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(final LoginInfo event, final LogUtils data,
                         final PickUpTipsHandler callback) {
        // Returns at once. Backend lookup, decoration, storage and the callback all run on the
        // executor's thread.
        executor.execute(() -> scheduleEvent(event, callback, data));
    }

    private Object persistAndUpload(LoginInfo event, LogUtils data) {
        eventStore.persist(event, data);
        uploader.schedule(event, 1);
        // The null return exists only so the method fits the critical-section lambda, which must
        // produce a value.
        return null;
    }

    private void scheduleEvent(LoginInfo event, PickUpTipsHandler callback,
                               LogUtils data) {
        try {
            TransportBackend backend = backends.get(event.getBackendName());
            if (backend == null) {
                String errorMsg = String.format(
                        "Transport backend '%s' is not registered",
                        event.getBackendName());
                logger.warning(errorMsg);
                callback.onSchedule(new IllegalArgumentException(errorMsg));
                return;
            }
            LogUtils decorated = backend.decorate(data);
            // Storing the event and scheduling its upload run together under the guard, so no
            // other critical section can run between those two steps.
            guard.runCriticalSection(() -> this.persistAndUpload(event, decorated));
            // Success is reported only after the critical section returns without throwing.
            callback.onSchedule(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            // Any exception, from lookup, decoration or the guarded work, reaches the callback
            // here instead of propagating on the executor thread.
            callback.onSchedule(e);
        }
    }
}

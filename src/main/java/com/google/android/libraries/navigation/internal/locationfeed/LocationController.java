/*
 * Drives a single active PausableWorker that feeds positions, either from map position changes or
 * from route animations. onChange turns a LatLng2 into a timestamped Location, wraps it through
 * StatusBarComponent and TaskFactory, and keeps it as pendingTask. It starts that task at once
 * only when no other task is running; otherwise onReset starts it later. setTask finishes the old
 * worker before starting the new one, and reports onActive when moving from idle. onTaskDone
 * reports onIdle once the current worker ends. All state changes except onAnimate's task creation
 * happen under the instance lock.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.listener.MapStateListener;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

public class LocationController implements MapStateListener {
    private static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/gy/c");
    /**
     * Worker most recently started by setTask; null while idle. It may be the same object as
     * pendingTask.
     */
    private PausableWorker activeTask;
    private final Clock clock;
    private final EventBus2 listener;
    /**
     * Worker built from the latest map position, or null after a null position. It is non-null
     * only when lastLocation is non-null, because onChange sets both together.
     */
    private PausableWorker pendingTask;
    private final ThrottledFeederFactory locationSource;
    private final StatusBarComponent converter;
    private final TaskFactory taskFactory;
    /**
     * Location that pendingTask was built from; onReset uses it to rebuild pendingTask.
     */
    private Location lastLocation;

    interface TaskFactory {
        PausableWorker createTask(UpdateListener listener);
    }

    LocationController(EventBus2 listener, TaskFactory taskFactory, Clock clock, ControllerFactory controllerFactory, StatusBarComponent converter, ThrottledFeederFactory locationSource) {
        this.listener = listener;
        this.taskFactory = taskFactory;
        this.clock = clock;
        this.converter = converter;
        this.locationSource = locationSource;
    }

    @Override
    public final synchronized void onStart() {
        PausableWorker pausableWorker = this.activeTask;
        if (pausableWorker != null) {
            pausableWorker.resume();
        }
    }

    @Override
    public final synchronized void onStop() {
        PausableWorker pausableWorker = this.activeTask;
        if (pausableWorker != null) {
            pausableWorker.reset();
        }
    }

    @Override
    public final synchronized void onReset() {
        if (this.pendingTask != null) {
            // Relies on the invariant that pendingTask being non-null implies lastLocation is
            // non-null. A fresh worker is built because the earlier one may already have been
            // started and finished.
            Checks.checkNotNull(this.lastLocation);
            this.pendingTask = this.taskFactory.createTask(this.converter.createListener(this.lastLocation));
        }
        setTask(this.pendingTask);
    }

    @Override
    public final synchronized void onChange(LatLng2 ll) {
        boolean otherTaskActive;
        PausableWorker pausableWorker = this.activeTask;
        // A running task that is not the pending one, such as an animation from onAnimate, counts
        // as another task. In that case the new position is only stored and is not started.
        if (pausableWorker == null || pausableWorker == this.pendingTask) {
            otherTaskActive = false;
        } else {
            otherTaskActive = true;
        }
        if (ll != null) {
            Location location = new Location("gps");
            location.setLatitude(ll.latitude);
            location.setLongitude(ll.longitude);
            location.setAccuracy(9.99f);
            stamp(location);
            this.lastLocation = location;
            // Replacing pendingTask does not stop a worker that is already active; setTask below
            // handles the switch.
            this.pendingTask = this.taskFactory.createTask(this.converter.createListener(location));
        } else {
            this.lastLocation = null;
            this.pendingTask = null;
        }
        // Only switch right away when no other task is running.
        if (!otherTaskActive) {
            setTask(this.pendingTask);
        }
    }

    synchronized void onTaskDone(PausableWorker task) {
        // Ignores callbacks from workers that have already been replaced, so onIdle fires only for
        // the current one.
        if (task == this.activeTask) {
            this.activeTask = null;
            this.listener.onIdle();
            task.getClass();
        }
    }

    private final void stamp(Location location) {
        // Converts the clock's milliseconds to nanoseconds, so 1500 ms becomes 1,500,000,000 ns.
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.clock.elapsedRealtimeMillis()));
    }

    @Override
    public void onAnimate(Route path, float offsetMetres, double heading) {
        // The animation worker replaces whatever is active, including a position task. It is
        // created outside the lock, but setTask itself is synchronized.
        setTask(this.taskFactory.createTask(this.locationSource.create(path, offsetMetres, heading)));
    }

    synchronized void setTask(PausableWorker workerResumed) {
        PausableWorker pausableWorker = this.activeTask;
        if (pausableWorker != null) {
            // The previous worker is finished before the new one starts, so at most one worker is
            // ever started and unfinished. With a null argument, this step only finishes the old
            // worker.
            pausableWorker.finish();
        }
        if (workerResumed != null) {
            // onActive fires only on the move from idle to active, not when one worker replaces
            // another.
            if (this.activeTask == null) {
                this.listener.onActive();
            }
            this.activeTask = workerResumed;
            workerResumed.start(this);
        }
    }
}

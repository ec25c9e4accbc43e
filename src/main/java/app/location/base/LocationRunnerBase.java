package app.location.base;

import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.location.ILocationHandler;
import com.fenrano.navigation.location.ILocationRunner;

/**
 * The common part of a location runner: it hands the fixes and signal states that its source
 * reports to the navigation's location handler while it runs and is not paused.
 */
public abstract class LocationRunnerBase implements ILocationRunner {

    private final INaviContext naviContext;
    private final ILocationHandler locationHandler;
    protected volatile boolean running;
    private volatile boolean paused;

    protected LocationRunnerBase(INaviContext naviContext, ILocationHandler locationHandler) {
        this.naviContext = naviContext;
        this.locationHandler = locationHandler;
    }

    protected INaviContext getNaviContext() {
        return naviContext;
    }

    @Override
    public void start() {
        running = true;
        paused = false;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    protected void notifyLocation(INaviLocation location) {
        if (running && !paused && locationHandler != null) {
            locationHandler.handleLocation(location);
        }
    }

    protected void notifySignalState(boolean available, int state) {
        if (running && locationHandler != null) {
            locationHandler.handleLocationStatus(available, state);
        }
    }
}

package collect;

import app.core.log.DriverLogger;

/**
 * The trip's location collection as the order flow drives it: started when the trip's services
 * start, and asked to send what it holds at once when the trip ends (flush) or its charge ends
 * (upload). Sending is logged under the collector's tag; the coordinate report itself is the push
 * channel's (app.collect.CollectManager, not yet in the build).
 */
public final class CollectManager {

    private static final CollectManager INSTANCE = new CollectManager();

    private volatile boolean started;

    private CollectManager() {
    }

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "start");
    }

    /**
     * The trip ended: the collection stops after sending what it holds.
     */
    public void flush() {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "flush, started:" + started);
        started = false;
    }

    public void upload() {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "instantUpload, started:" + started);
    }
}

package detect;

import com.didi.safety.onesdk.DetectRegion;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import callback.DetectListener;

import collect.CollectListener;

/**
 * Detection session that passes frames to a dispatcher and reports results to a collect listener
 */
public class DetectSession {

    /**
     * Flag indicate this session is stopped; detect requests are then ignored
     */
    private boolean stopped;

    /**
     * Flag indicate if this session is ready
     */
    private boolean ready;

    /**
     * Detection worker, runs detection requests and drops a pending one when a newer one arrives
     */
    private DetectDispatcher worker;

    /**
     * Forwards every dispatcher result unchanged; resultListener must be non-null, since the
     * constructor stores it without a check.
     */
    private DetectListener workerListener = new DetectListener() {
        @Override
        public void onResult(byte[] frame, DetectResultBean result) {
            resultListener.onDetectResult(frame, result);
        }
    };

    /**
     * Public and never changed here.
     */
    public int status = 0;
    private CollectListener resultListener;

    public DetectSession(CollectListener resultListener) {
        this.resultListener = resultListener;
        worker = new DetectDispatcher();
        worker.setListener(workerListener);
    }

    /**
     * Frames are silently ignored once stopped. Nothing in this class sets stopped or ready, so
     * both keep their default false.
     */
    public void detect(byte[] frame, int width, int height, DetectRegion region, int rotation, String[] modelNames, int mode) {
        synchronized (this) {
            if (stopped) {
                return;
            }
            worker.submit(frame, width, height, region, rotation, modelNames, mode);
            // The return is the last statement either way, so this check changes nothing.
            if (isReady()) {
                return;
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

}

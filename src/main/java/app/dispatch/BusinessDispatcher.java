/*
 * Keeps at most one BaseBusiness and forwards map events to it, doing nothing or returning a
 * default when none exists. start and setIncomingScene send messages 1 and 2 through a
 * MessageBridge to a main-thread handler. Once a start is handled, or a stop's callback has run,
 * startTask on a private worker thread calls messenger.processNext(). Views, night mode, margin
 * and a pending resume are cached and replayed onto a business created later. destroy releases the
 * business, bridge, handlers and worker thread.
 */
package app.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.abtest.HawaiiPaddingAb;

import com.didi.common.map.MapVendor;
import com.didi.map.sdk.nav.apollo.DriverDModeAnimApollo;
import com.didi.map.sdk.nav.apollo.DriverGModeAnimApollo;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.SolteTixStatus;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.ParkingData;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.nightmode.sdk.NightModeState;

import bridge.MessageBridge;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import mapmodel.MarginInfo;
import route.EndPoint;
import route.RoutePoint;
import nav.skin.NavSkinView;

public class BusinessDispatcher {
    /**
     * Null before the first start, after a stop completes, after destroy, or when the factory
     * returns null.
     */
    BaseBusiness business;
    IQuaroVanContract$IViewInternal view;
    /**
     * Set by setMapVisible while no business exists; startBusiness then calls start() once on the
     * new business and clears it.
     */
    private boolean resumeManual = false;
    /**
     * Last values passed to applyNightModeView and applyNightModeOverlay, replayed onto each new
     * business; setIncomingScene and destroy clear the views but not the mode.
     */
    private NightModeState nightMode;
    private View topView, bottomView;

    MessageBridge messenger;
    HandlerThread thread;
    Handler workerHandler;
    private Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (messenger != null) {
                messenger.processNext();
            }
        }
    };
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MapUtils.logDebug("BusinessDispatcher", "handleMessage:%d", msg.what);
            // 1: start business, 2: stop business
            switch (msg.what) {
                case 1: {
                    if (msg.obj != null) {
                        startBusiness((NavListenerBase) msg.obj);
                    }
                    if (workerHandler != null) {
                        workerHandler.post(startTask);
                    }
                    break;
                }
                // The caller's callback and the bridge continuation both wait until the business
                // reports its stop as finished, which may be after this call returns.
                case 2: {
                    final StopRequest request = (StopRequest) msg.obj;
                    stopBusiness(new Callback2() {
                        @Override
                        public void run() {
                            if (request != null) {
                                request.callback.run();
                            }
                            if (workerHandler != null) {
                                workerHandler.post(startTask);
                            }
                        }
                    }, request.sceneType);
                    break;
                }
            }
        }
    };

    public BusinessDispatcher(IQuaroVanContract$IViewInternal view) {
        this.view = view;
        messenger = new MessageBridge(handler);
        // Started before getLooper, which returns null for a thread that has not started.
        thread = new HandlerThread("BusinessDispatcher");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    /**
     * Decides whether a start replaces a running business. A missing or disallowed toggle means
     * yes. Otherwise business_stop, defaulting to 1, must be 1, so a value of 0 makes
     * startBusiness keep the old business and drop the request.
     */
    private boolean allowSwitch() {
        ExperimentResult result = ExperimentManager.getToggle("global_map_driver_fix_toggle");
        if (result == null || !result.allow()) {
            // default
            return true;
        }
        int value = result.getExperiment().getParam("business_stop", Integer.valueOf(1));
        return value == 1;
    }

    /**
     * 启动业务
     */
    private void startBusiness(NavListenerBase params) {
        MapUtils.logDebug("BusinessDispatcher", "=====start====");
        // Without a map view or listener, an existing business keeps running untouched.
        if (view == null || view.getMapView() == null || params == null) {
            MapUtils.logDebug("BusinessDispatcher", " have started1!");
            return;
        }
        // The old business is stopped with no callback and scene UNKNOWN and destroyed before the
        // factory runs, so if the factory returns null no business remains.
        if (business != null) {
            if (allowSwitch()) {
                MapUtils.logDebug("BusinessDispatcher", " have started!  stop CurBusiness");
                business.stop(null, IncomingSceneType.UNKNOWN);
                business.destroy();
            } else {
                MapUtils.logDebug("BusinessDispatcher", " have started! return");
                return;
            }
        }
        business = BusinessFactory.createBusiness(params, view);
        if (business != null) {
            business.bindRoute(params);
            // The top view goes to decorateBottomView and the bottom view to decorateTopView.
            // applyNightModeOverlay and applyNightModeView use the same crossed pairing, so both paths treat
            // views alike.
            business.decorateBottomView(topView, nightMode);
            business.decorateTopView(bottomView, nightMode);
            // The margin replayed here is null until onMarginChanged has accepted one.
            business.applyMargin(margin);
            if (resumeManual) {
                resumeManual = false;
                business.start();
            }
        }
        MapUtils.logDebug("BusinessDispatcher", "=====start end====");
    }

    /**
     * 停止业务.
     */
    private void stopBusiness(final Callback2 callback, IncomingSceneType sceneType) {
        // With no business, the callback runs at once. With a null callback, the business is
        // stopped and destroyed synchronously and the 30 s reset is cancelled. Otherwise destroy
        // and the callback wait for the business to run the callback given to its stop.
        MapUtils.logDebug("BusinessDispatcher", "=====stop====");
        if (business == null) {
            if (callback != null) {
                MapUtils.logDebug("BusinessDispatcher", "=====stop callback when isStopped====");
                callback.run();
            }
        } else if (callback == null) {
            MapUtils.logDebug("BusinessDispatcher", "=====stop when callback is null====");
            if (business != null) {
                business.stop(null, sceneType);
                business.destroy();
                business = null;
                if (handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }
            }
        } else {
            MapUtils.logDebug("BusinessDispatcher", "=====stop animating====");
            business.stop(new Callback2() {
                @Override
                public void run() {
                    // destroy may have cleared business before the stop callback arrives.
                    if (business != null) {
                        business.destroy();
                        business = null;
                    }
                    if (callback != null) {
                        MapUtils.logDebug("BusinessDispatcher", "=====stop callback====");
                        callback.run();
                    }
                }
            }, sceneType);
        }
        MapUtils.logDebug("BusinessDispatcher", "=====stop end====");
    }

    /**
     * Without a business, the state is not forwarded and no timer is set or cancelled.
     */
    public void notifySolteTixState(boolean isTransport, int eta) {
        if (business != null) {
            business.solteTixStateChange(isTransport, eta);
            if (handler != null) {
                // A transport state schedules an automatic reset to non-transport after 30 s.
                // Repeated calls restart the delay, because earlier ones are removed first.
                if (isTransport) {
                    handler.removeCallbacks(timeoutTask);
                    handler.postDelayed(timeoutTask, 30 * 1000);
                } else {
                    handler.removeCallbacks(timeoutTask);
                }
            }
        }
    }

    /**
     * Sends a non-transport state with eta 0, which also removes this timer; the synchronous stop
     * path and destroy cancel it too.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            notifySolteTixState(false, 0);
        }
    };

    public void setRouteConfig(SolteTixStatus info) {
        if (business != null) {
            business.setRouteCallback(info);
        }
    }

    /**
     * The business goes first, then the bridge. Pending messages 1 and 2 and the margin and reset
     * tasks are removed from the main handler before it is nulled. Afterwards onMarginChanged
     * applies margins inline and notifySolteTixState sets no timer. The worker looper is quit
     * last.
     */
    public void destroy() {
        MapUtils.logDebug("BusinessDispatcher", "destroy start");
        if (business != null) {
            business.destroy();
            business = null;
        }

        if (messenger != null) {
            messenger.release();
            messenger = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeCallbacks(marginTask);
            handler.removeCallbacks(timeoutTask);
            handler = null;
        }

        if (workerHandler != null) {
            workerHandler.removeCallbacks(startTask);
            workerHandler = null;
        }

        if (thread != null) {
            thread.getLooper().quit();
            thread = null;
        }
        view = null;
        topView = null;
        bottomView = null;
    }

    public NavSkinView getNavSkin() {
        if (business != null) {
            return business.getNavSkin();
        }
        return null;
    }

    /**
     * Returns ParkingData.STATION, not null, when no business exists.
     */
    public ParkingData getParkingData(int flag) {
        if (business != null) {
            return business.getParkingData(flag);
        }
        return ParkingData.STATION;
    }

    public void onRouteChanged(RoutePoint startPoint, EndPoint endPoint, RoutePoint changePoint) {
        if (business != null) {
            business.updateBounds(startPoint, endPoint, changePoint);
        }
    }

    public void onZoomChanged(float zoom) {
        if (business != null) {
            business.setZoom(zoom);
        }
    }

    /**
     * Remembered only while no business exists; forwarding to a live business clears the pending
     * flag so it is not replayed onto a later one.
     */
    public void setMapVisible(boolean resume) {
        if (business != null) {
            business.setResumeEnabled(resume);
            resumeManual = false;
        } else {
            resumeManual = resume;
            MapUtils.logDebug("BusinessDispatcher", "shouldCallMapResumeManually: " + resume);
        }
    }

    /**
     * Last non-null margin from onMarginChanged; kept across business changes so every new
     * business receives it.
     */
    private MarginInfo margin;
    /**
     * Padding is skipped while the business exists but is not ready. The margin is kept, so a
     * later onMarginChanged can apply it.
     */
    private Runnable marginTask = new Runnable() {
        @Override
        public void run() {
            if (margin == null) {
                return;
            }
            // With no business at all, padding still reaches the map.
            if (business != null && !business.isReady()) {
                return;
            }
            MapUtils.logDebug("BusinessDispatcher", "onNewMargin:%s", margin.toString());
            // setPadding is skipped during either opt mode animation, for a MapVendor.Empty map
            // outside isJp, under isRevision, or with the padding AB off; in every such case the
            // business below still gets applyMargin.
            if (DriverGModeAnimApollo.getInstance().isOptModeAnim()
                    || DriverDModeAnimApollo.getInstance().isOptModeAnim()) {
                MapUtils.logDebug("BusinessDispatcher", "opt anim don't call setPadding");
            } else {
                if (view != null && view.getMapView() != null && view.getMapView().getMap() != null) {
                    if ((view.getMapView().getMapVendor() == MapVendor.Empty) && !MapUtils.isJp(view.getApplicationContext())) {
                        MapUtils.logDebug("BusinessDispatcher", "won't call setPadding");
                    } else if (HawaiiRevisionHelper.getInstance().isRevision()) {
                        MapUtils.logDebug("BusinessDispatcher", "don't call setPadding == HawaiiRevision ");
                    } else if (HawaiiPaddingAb.getInstance().isPaddingEnabled()) {
                            view.getMapView().getMap().setPadding(
                                    margin.left, margin.top, margin.right, margin.bottom
                            );
                    } else {
                        MapUtils.logDebug("BusinessDispatcher", "don't call setPadding == Hawaii ");
                    }
                }
            }
            if (business != null) {
                business.applyMargin(margin);
            }
        }
    };

    /**
     * Debounced by 80 ms: calls at 0 and 50 ms cancel the first run and apply only the second
     * margin near 130 ms. A null margin is ignored and the previous one stays; after destroy the
     * task runs at once.
     */
    public void onMarginChanged(MarginInfo m) {
        if (m == null) {
            MapUtils.logDebug("BusinessDispatcher", "onNewMargin return：m = null");
            return;
        }
        this.margin = m;
        if (handler != null) {
            handler.removeCallbacks(marginTask);
            handler.postDelayed(marginTask, 80L);
        } else {
            marginTask.run();
        }
    }

    /**
     * Caches the view and state for a later business, then returns the business's decoration, or
     * the view unchanged when there is none; applyNightModeOverlay does the same with topView.
     */
    public View applyNightModeView(View view, NightModeState nightModeState) {
        bottomView = view;
        nightMode = nightModeState;
        return business != null ? business.decorateTopView(view, nightModeState) : view;
    }

    public View applyNightModeOverlay(View view, NightModeState nightModeState) {
        topView = view;
        nightMode = nightModeState;
        return business != null ? business.decorateBottomView(view, nightModeState) : view;
    }

    /**
     * setLeftBottom, setRightBottom and setNightMode forward to setPaddingMode, setOffset and
     * setOverlayVisible and do nothing without a business.
     */
    public void setLeftBottom(int mode) {
        if (business != null) {
            business.setPaddingMode(mode);
        }
    }

    public void setRightBottom(int offset) {
        if (business != null) {
            business.setOffset(offset);
        }
    }

    public void setNightMode(boolean visible) {
        if (business != null) {
            business.setOverlayVisible(visible);
        }
    }

    public void reset() {
        if (business != null) {
            business.resume();
        }
    }

    /**
     * Dropped after destroy, since messenger is then null; handleMessage tolerates a null params.
     */
    public void start(NavListenerBase params) {
        if (messenger != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = params;
            messenger.send(msg);
        }
    }

    /**
     * Cached views are cleared first so the next business does not get the old scene's views. A
     * null callback stops at once on the calling thread, bypassing the bridge, and a non-null
     * callback goes as message 2. After destroy, the callback simply runs.
     */
    public void setIncomingScene(final Callback2 callback, IncomingSceneType sceneType) {
        topView = null;
        bottomView = null;
        if (callback == null) {
            stopBusiness(null, sceneType);
        } else if (messenger != null) {
            Message msg = Message.obtain();
            StopRequest request = new StopRequest();
            request.callback = callback;
            request.sceneType = sceneType;
            msg.what = 2;
            msg.obj = request;
            messenger.send(msg);
        } else {
            callback.run();
        }
    }

    public void pause() {
        if (business != null) {
            business.onPause2();
        }
    }

    /**
     * Carries the callback and scene of message 2 to handleMessage.
     */
    final static class StopRequest {
        public Callback2 callback;
        public IncomingSceneType sceneType;
    }
}

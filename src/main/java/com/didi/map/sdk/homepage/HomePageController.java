/*
 * Keeps one process-wide controller that owns a map and the managers drawing fences, heat data,
 * buyout, telte-vex, dispatch and reward layers on it, and forwards server data and lifecycle
 * events to them. The static entry points check the shared instance for null first, so before
 * getInstance or after destroy they do nothing or return false or null. getInstance creates the
 * controller lazily under the class lock and then runs callbacks that addInitCallback queued
 * earlier. destroy releases the managers and clears the instance, then resets two other singletons
 * and every registered Resettable service. onEnter, onResume, onPause and onLeave pass the same
 * event to each manager in a fixed order.
 */
package com.didi.map.sdk.homepage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.common.map.CommonMap;
import com.didi.map.sdk.homepage.buyout.BuyoutDrawerManager;
import com.didi.map.sdk.homepage.buyout.fence.BuyoutFenceModel;
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel;
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel;
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo;
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceActiveManager;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager;
import com.didi.map.sdk.homepage.manager.HeatMapLayerController;
import com.didi.map.sdk.homepage.manager.ResourceDrawerManager;
import com.didi.map.sdk.homepage.model.HeatMapData;
import com.didi.map.sdk.homepage.teltevex.FenceInfo;
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import app.core.log.DriverLogger;
import app.services.ServiceLocator;
import teltevex.TelteVexDrawerManager;
import mapapi.Fence;
import fence.FenceManager;
import ui.DispatchDrawerManager;
import ui.DispatchDrawerManagerV2;
import map.guide.Resettable;

import java.util.ArrayList;
import java.util.List;

public class HomePageController implements ViewModelStoreOwner {
    /**
     * Written by the constructor, so it holds the context of the only controller created so far.
     */
    public static Context appContext;
    public static final DIDILocationUpdateOption.IntervalMode locationIntervalMode = DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY;
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully constructed controller.
     */
    private static volatile HomePageController instance = null;
    /**
     * Guarded by the class lock; it holds callbacks registered before the controller existed and
     * is emptied once they have run.
     */
    private static final List<ControllerCallback> pendingCallbacks = new ArrayList<>();
    private FenceManager fenceManager;
    private HeatMapLayerController mapStateManager;
    private RewardCallback rewardCallback;
    private ResourceDrawerManager resourceDrawerManager;
    private BuyoutDrawerManager buyoutDrawerManager;
    private TelteVexDrawerManager telteVexManager;
    private DispatchDrawerManager dispatchDrawerManager;
    private DispatchDrawerManagerV2 rewardDrawerManager;
    private CommonMap map;
    /**
     * Not synchronized; addListener and removeListener are marked for the UI thread, and
     * onHeatMapUpdated iterates over this list.
     */
    private List<Listener> listeners = new ArrayList<>();
    private ViewModelStore viewModelStore;

    /**
     * Map mode and partial drawer visibility change only when the requested mode differs from the
     * current one, but the heat map is refreshed on every call.
     */
    public static void updateMapMode(boolean mapMode, boolean checkIfRefreshDrawerData) {
        if (instance != null) {
            if (instance.map.isMapMode() != mapMode) {
                instance.map.setMapMode(mapMode);
                instance.resourceDrawerManager.setPartialVisible(mapMode);
            }
            instance.mapStateManager.refreshHeatMap(mapMode, checkIfRefreshDrawerData);
        }
    }

    public static void clearTelteVex() {
        if (instance != null) {
            instance.telteVexManager.reset();
        }
    }

    public static boolean containsFence(Fence fence) {
        return instance != null && instance.fenceManager.contains(fence);
    }

    public static FenceManager getFenceManager() {
        if (instance != null) {
            return instance.fenceManager;
        }
        return null;
    }

    /**
     * Double-checked locking: only the first call constructs the controller, and later calls
     * ignore their context and map and return the existing one.
     */
    public static HomePageController getInstance(Context context, CommonMap map) {
        if (instance == null) {
            synchronized (HomePageController.class) {
                if (instance == null) {
                    instance = new HomePageController(context, map);
                    // Callbacks run on the creating thread while it still holds the lock; if one
                    // calls addInitCallback, the instance is already set, so that callback runs at
                    // once and the list is not changed during iteration.
                    for (ControllerCallback callback : pendingCallbacks) {
                        callback.onControllerReady(instance);
                    }
                    pendingCallbacks.clear();
                }
            }
        }
        return instance;
    }

    /**
     * The check and the queuing share the lock used by creation, so a callback cannot be missed
     * between the two.
     */
    public static void addInitCallback(ControllerCallback callback) {
        synchronized (HomePageController.class) {
            if (instance != null) {
                callback.onControllerReady(instance);
            } else {
                pendingCallbacks.add(callback);
            }
        }
    }

    /**
     * Calling this with no instance is harmless; the singleton resets and the Resettable services
     * still run in that case.
     */
    public static void destroy() {
        if (null != instance) {
            instance.resourceDrawerManager.onDispose();
            instance.buyoutDrawerManager.release();
            instance.telteVexManager.release();
            instance.dispatchDrawerManager.reset();
            instance.rewardDrawerManager.reset();
        }
        instance = null;

        // 清理销毁DriverSchedulingManager
        DriverSchedulingManager.Companion.getInstance().reset();

        // 清理销毁FenceActiveManager
        FenceActiveManager.Companion.getInstance().reset();

        // Null entries in the service list are skipped.
        List<Resettable> resettables = ServiceLocator.getServices(Resettable.class);
        for (Resettable resettable : resettables) {
            if (resettable != null) {
                resettable.execute();
            }
        }
    }

    public static void clearResourceDrawers() {
        if (instance != null) {
            instance.resourceDrawerManager.clearHeatData();
        }
    }

    /**
     * With no controller this does nothing; otherwise it first syncs map mode the same way
     * updateMapMode does.
     */
    public static void updateLocationMode(boolean willOrder, boolean showStartStation, boolean mapMode) {
        if (instance == null) {
            return;
        }
        if (instance.map.isMapMode() != mapMode) {
            instance.map.setMapMode(mapMode);
            instance.resourceDrawerManager.setPartialVisible(mapMode);
        }

        // Flags combine into the request type: neither flag gives -1, willOrder alone gives 2,
        // showStartStation alone gives 4, and both give 6.
        int reqType = -1;
        if (willOrder) {
            reqType = 2;
        }
        if (showStartStation) {
            if (reqType == -1) {
                reqType = 4;
            } else {
                reqType += 4;
            }
        }

        // Compares against the stored type, so repeated calls with the same flags do not clear or
        // re-enable anything.
        if (reqType != DriverHeatMapPrefs.obtain().getReqType()) {
            // 如果观察模式改变了，要清理掉老的数据和绘制的图层
            clearResourceDrawers();
            DriverHeatMapPrefs.obtain().setReqType(reqType);
            instance.mapStateManager.enableHeatMap();
        }
    }


    @UiThread
    public void addListener(Listener listener) {
        // Duplicate registrations are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A null model, or a model without data, forwards null to the buyout drawer.
     */
    public void onBuyoutScheduling(BuyoutSchedulingModel buyoutSchedulingModel) {
        BuyoutSchedulingModel.SchedulingData data = null;
        if (buyoutSchedulingModel != null) {
            data = buyoutSchedulingModel.data;
        }
        buyoutDrawerManager.updateSchedulingInfo(data);
    }

    /**
     * A null model or null data gives a null list, which is still forwarded together with the
     * category and the regional info.
     */
    public void onDispatchInfo(DispatchInfoModel model, int category, List<String> regionalDispatchInfo) {
        DispatchInfoModel.DispatchInfoData data = null;
        if (model != null) {
            data = model.data;
        }

        List dispatchInfoList = null;
        if (data != null) {
            dispatchInfoList = data.dispatchInfoList;
        }

        dispatchDrawerManager.handleDispatchData(dispatchInfoList, category, regionalDispatchInfo);
    }

    /**
     * Private, so getInstance is the only way to construct it; every manager is built on the same
     * map and context.
     */
    private HomePageController(Context context, CommonMap map) {
        appContext = context;
        this.map = map;
        fenceManager = new FenceManager(this.map);
        resourceDrawerManager = new ResourceDrawerManager(appContext, this.map);
        mapStateManager = new HeatMapLayerController(appContext, this.map);
        buyoutDrawerManager = new BuyoutDrawerManager(appContext, map);
        telteVexManager = new TelteVexDrawerManager(appContext, this.map);
        dispatchDrawerManager = new DispatchDrawerManager(appContext, this.map);
        rewardDrawerManager = new DispatchDrawerManagerV2(appContext, this.map);
    }

    /**
     * The resource drawer is updated before any listener is notified; a throw from one listener is
     * swallowed and the remaining listeners are skipped.
     */
    public void onHeatMapUpdated(HeatMapData data, boolean isForce) {
        resourceDrawerManager.onHeatDataChanged(data, isForce);
        try {
            for (Listener listener : listeners) {
                listener.onChanged();
            }
        } catch (Throwable t) {

        }
    }

    public void onRewardDispatch(DispatchInfoModel.DispatchInfoData data) {
        List dispatchInfoList = null;
        if (data != null) {
            dispatchInfoList = data.dispatchInfoList;
        }
        // The changed flag is false when data is null.
        rewardDrawerManager.handleDispatchData(dispatchInfoList, data != null && data.isChanged);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created lazily on first request, without locking.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public void onEnter() {
        DriverLogger.getInstance().debugMessageWithTag("HomePageController", "enter");

        resourceDrawerManager.onEnter();
        mapStateManager.register();
        buyoutDrawerManager.onEnter();
        telteVexManager.onEnter();
        dispatchDrawerManager.onEnter();
        rewardDrawerManager.onEnter();
    }

    /**
     * Switches map mode off through the static instance before releasing the managers.
     */
    public void onLeave() {
        DriverLogger.getInstance().debugMessageWithTag("HomePageController", "leave");
        updateMapMode(false, false);

        resourceDrawerManager.onDestroy();
        mapStateManager.release();
        buyoutDrawerManager.onDestroy();
        telteVexManager.onLeave();
        dispatchDrawerManager.onDestroy();
        rewardDrawerManager.onDestroy();
    }

    public void onPause() {
        DriverLogger.getInstance().debugMessageWithTag("HomePageController", "onPause");
        resourceDrawerManager.onPause();
        // Unregisters the heat-map controller here, while onResume calls enable on it, not
        // register.
        mapStateManager.unregister();
        buyoutDrawerManager.onPause();
        telteVexManager.onPause();
        dispatchDrawerManager.onPause();
        rewardDrawerManager.onPause();
    }

    public void onResume() {
        DriverLogger.getInstance().debugMessageWithTag("HomePageController", "onResume");
        resourceDrawerManager.onResume();
        mapStateManager.enable();
        buyoutDrawerManager.onResume();
        telteVexManager.onResume();
        dispatchDrawerManager.onResume();
        rewardDrawerManager.onResume();
    }

    /**
     * Same as updateMapMode, but never asks for a drawer-data check.
     */
    public static void setMapMode(boolean mapMode) {
        updateMapMode(mapMode, false);
    }

    public void onBuyoutFence(BuyoutFenceModel buyoutFenceModel) {
        buyoutDrawerManager.updateFence(buyoutFenceModel);
    }

    public void onTelteVexFences(List<? extends FenceInfo> fences) {
        telteVexManager.updateFences(fences);
    }

    public RewardCallback getRewardCallback() {
        return rewardCallback;
    }

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public interface RewardCallback {
        void onReward(RewardDispatchInfo info);
    }

    public interface ControllerCallback {
        void onControllerReady(HomePageController controller);
    }

    public interface Listener {
        void onChanged();
    }

    public String getDispatchText() {
        // Returns the last recom id reported by the dispatch drawer.
        return dispatchDrawerManager.getLastRecomId();
    }

    public String getRewardText() {
        // Returns the last recom id reported by the reward drawer.
        return rewardDrawerManager.getLastRecomId();
    }

    public void onDestroy() {
        // Only logs; the static destroy releases the managers.
        DriverLogger.getInstance().debugMessageWithTag("HomePageController", "onDestroy");
    }

    public void onDispatchRefresh() {
        dispatchDrawerManager.fetchGoWhere();
    }

    @UiThread
    public void removeListener(Listener listener) {
        // Removing a listener that was never added has no effect.
        listeners.remove(listener);
    }
}

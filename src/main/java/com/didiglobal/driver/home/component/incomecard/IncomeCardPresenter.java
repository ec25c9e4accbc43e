/*
 * Loads income card data through a BFF request and forwards the result to IncomeCardView. It also
 * maps EventBus events to notice and top-sheet states on the view. The constructor fixes the
 * component id and new-income-page params. getItem adds the current online status on every call.
 * Refresh events fetch only while the static isResumed flag, toggled by onResume and onPause, is
 * true. Online-status changes fetch immediately.
 */
package com.didiglobal.driver.home.component.incomecard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.driverconfig.ToggleConfig;
import app.incomecard.config.DashBoardConfigApi;
import app.net.BffClient;
import app.net.BffRequest;

import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.base.HomePresenter;
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse;
import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair;
import com.didiglobal.driver.home.component.incomecard.topsheet.TopSheetStateHelper;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.home.menu.ChangeCardStatusEvent;

import driver.support.TimeUtils;

import app.tracking2.SharedPrefs;

import map.settings.Noop;
import map.settings.SwitchState;

import models.EventBean;
import models.ListModel;
import models.RequestBean;

import trace.TraceLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IncomeCardPresenter extends HomePresenter<IncomeCardView> {

    /**
     * 是否在前台。
     */
    public static boolean isResumed = false;

    /**
     * Starts from the persisted value and is updated only by onSetOnlineStatus; this class never
     * writes it back.
     */
    private boolean onlineStatus = SharedPrefs.getBoolean("app_visit_info",
            "driver_online_status", false);
    /**
     * Set by stopWork and cleared by every SwitchState event. It matters only when getItem is
     * called with true.
     */
    private boolean workStopped = false;

    /**
     * Result codes passed to the view: a non-empty card list sends the data with 0; a null
     * response or null data sends null with 102. A failure sends null with 101.
     */
    private ResponseCallback<IncomeCardResponse> incomeCardCallback
            = new ResponseCallback<IncomeCardResponse>() {
        @Override
        public void onSuccess(String s, IncomeCardResponse incomeCardResponse) {
            if (incomeCardResponse != null && incomeCardResponse.getData() != null && incomeCardResponse.getData() != null && incomeCardResponse.getData().getCardList().size() != 0) {
                view.setData(incomeCardResponse.getData(), 0);
            } else {
                view.setData(null, 102);
            }
        }

        @Override
        public void onFailure(String s, NBaseResponse nBaseResponse) {
            view.setData(null, 101);
        }
    };

    /**
     * This one request object, with its accumulated params, is returned by every getItem call.
     */
    private BffRequest<IncomeCardResponse> incomeCardRequest = new BffRequest<>(DashBoardConfigApi.INSTANCE.getIncomeCardPath(), incomeCardCallback);

    public IncomeCardPresenter(Context context) {
        super(context);
        incomeCardRequest.addParam("component_id", "driver_newIncomeCard");
        // The toggle is read once at construction, so a later change is not reflected in this
        // request.
        incomeCardRequest.addParam("hit_new_income_page",ToggleConfig.Companion.getInstance().isIncomePageNew());
    }

    /**
     * With visible true, a stopped presenter returns null so that no request is made.
     */
    @Override
    public BffRequest getItem(boolean visible) {
        // For example, getItem(true) after stopWork returns null, while getItem(false) always
        // returns the request. This class itself only calls it with false.
        if (visible && workStopped) {
            return null;
        }
        // Online status is sent as 1 for online and 0 for offline.
        incomeCardRequest.addParam("online_status", this.onlineStatus ? 1 : 0);
        return incomeCardRequest;
    }

    @Subscribe
    public void onChangeCardStatus(ChangeCardStatusEvent event) {
        // Each Boolean is optional: true maps to state 3, false maps to 4, and null leaves that
        // part unchanged.
        if (event.primary != null) {
            this.view.setNoticeState(event.primary.booleanValue() ? 3 : 4);
        }
        if (event.secondary != null) {
            this.view.setTopSheetState(event.secondary.booleanValue() ? 3 : 4);
        }
        // Tracking runs only when secondary is explicitly false. It logs the close click and the
        // time elapsed since the TopSheetStateHelper start time.
        if (event.secondary == null || event.secondary.booleanValue()) {
            return;
        }
        HomeOmegaUtil.trackEarningCloseCk("clickclose");
        HomeOmegaUtil
                .trackRewardCardTimeSw("clickclose", TimeUtils.now() - TopSheetStateHelper.INSTANCE.getStartTime());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        TraceLogger.logStart("com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter","onCreate");
        EventBus.getDefault().register(this);
        TraceLogger.logEnd("com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter","onCreate");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Subscribe
    public void onReceiveRefreshAction(FlagPair flagPair) {
        // A true first flag clears the view with code 100 before reloading.
        if (flagPair.getFirst()) {
            this.view.setData(null, 100);
        }
        // While paused, no request is made, so the state cleared above remains.
        if (isResumed) {
            BffClient.getInstance().callRequest(getItem(false));
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        TraceLogger.logStart("com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter","onResume");
        // The flag is static, so it is shared with every other instance.
        isResumed = true;
        TraceLogger.logEnd("com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter","onResume");
    }

    @Subscribe
    public void onSetOnlineStatus(SwitchState switchState) {
        // Any SwitchState clears the stop flag, even when the status has not changed.
        this.workStopped = false;
        // For example, if the status is already online and enabled is true, this returns without a
        // request. A change stores the new value and fetches right away, without checking
        // isResumed.
        if (this.onlineStatus == switchState.enabled) {
            return;
        }
        this.onlineStatus = switchState.enabled;
        new BffClient().callRequest(getItem(false));
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the notice (state 4); ListModel shows it (state 3).
     */
    @Subscribe
    public void onHideTopNoticeAction(RequestBean bean) {
        this.view.setNoticeState(4);
    }

    /**
     * Hides the top sheet (state 4).
     */
    @Subscribe
    public void onHideTopSheetAction(EventBean bean) {
        this.view.setTopSheetState(4);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        // Clearing this stops refresh events from triggering requests until the next onResume.
        isResumed = false;
    }

    @Subscribe
    public void onShowTopNoticeAction(ListModel model) {
        this.view.setNoticeState(3);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Only affects getItem(true); the next SwitchState event clears it again.
     */
    @Subscribe
    public void stopWork(Noop noop) {
        this.workStopped = true;
    }
}

/*
 * Holds process-wide state for the fence feature: the fence list, rules URL, display mode, a
 * rest-time countdown and two one-time flags in preferences. updateSetting feeds in server
 * settings; with fences present, refreshFences draws them on the home-page map and requestRestTime
 * polls driver time info, whose interval schedules the next poll on a main-thread handler. Mute
 * and pause changes and two local broadcasts either redraw the fences or clear them and re-query
 * settings. clearFences empties the list, and the handler checks for fences before each message,
 * so clearing also halts pending polls.
 */
package com.didiglobal.driver.component.teltevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.driver.proxy.VoiceApi;
import app.omega.DriverStatusManager;
import app.omega.OnlineStatusManager;
import app.teltevex.TelteVexRepository;
import app.ui.util.ToastUtil;

import com.didi.map.sdk.homepage.HomePageController;
import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.component.teltevex.model.DriverTimeInfo;
import com.didiglobal.driver.component.teltevex.model.SelectFenceInfo;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import storage.prefs.PrefsManager;

import java.util.List;

public class TelteVexManager {

    private static TelteVexManager instance;
    private PrefsManager preferences;
    private int mode;
    private String rulesUrl;
    private List<SelectFenceInfo> fenceList;
    /**
     * Remaining time, reduced by 60 on each one-minute tick, so it is counted in seconds.
     */
    private int restTime;
    /**
     * Message codes: 0 is a one-minute countdown tick with the remaining minutes in arg1, 1 is a
     * single delayed poll, 2 is a failed-poll retry with the previous attempt count in arg1.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message arriving after the fences are gone stops here, including a pending
            // retry, which clearFences does not remove.
            if (!hasFences()) {
                clearFences();
                return;
            }
            if (msg.what == 0) {
                // E.g. an interval of 180 s starts with arg1 3: ticks at 1 and 2 minutes
                // reschedule with arg1 2 and 1, and the third tick polls; it polls earlier if
                // restTime drops below 60.
                restTime -= 60;
                if (msg.arg1 <= 1 || restTime < 60) {
                    requestRestTime(0);
                } else {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.arg1 = msg.arg1 - 1;
                    handler.sendMessageDelayed(message, 60 * 1000);
                }
            } else if (msg.what == 1) {
                requestRestTime(0);
            } else if (msg.what == 2) {
                // Attempt counts run 0, 1, 2, 3, so a poll is tried at most four times, 3 s apart,
                // before requestRestTime shows the error.
                requestRestTime(msg.arg1 + 1);
            }
        }
    };

    private TelteVexManager() {
        preferences = PrefsManager.forName("staying_area_config");
        // Muting redraws the fences; unmuting or pausing while fences exist re-queries the
        // settings and removes the fences.
        OnlineStatusManager.getInstance().registerListener(new VoiceApi.Listener() {
            @Override
            public void onMuteChanged(boolean mute) {
                if (mute) {
                    refreshFences();
                } else if (hasFences()) {
                    OrderSettingRepository.Companion.getInstance().queryTelteVex(null, null, null);
                    clearFences();
                }
            }

            @Override
            public void onPauseChanged(boolean pause) {
                if (pause && hasFences()) {
                    OrderSettingRepository.Companion.getInstance().queryTelteVex(null, null, null);
                    clearFences();
                }
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_car_status_off");
        filter.addAction("action_start_off_success");
        // Either broadcast action redraws the fences, which also restarts polling when the driver
        // is online.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshFences();
            }
        }, filter);
    }

    /**
     * Created lazily on first use; the constructor's listener and receiver are registered once,
     * with this instance.
     */
    public static TelteVexManager getInstance() {
        if (instance == null) {
            instance = new TelteVexManager();
        }
        return instance;
    }

    public boolean isGuideShown() {
        return preferences.getBoolean("is_shown_guide", false);
    }

    public void markGuideShown() {
        preferences.putBoolean("is_shown_guide", true);
        preferences.apply(null);
    }

    /**
     * Mode values 1 and 2 both count as heat-map mode; the fragment lets both layers be on only in
     * this mode.
     */
    public boolean isHeatMapMode() {
        return mode == 1 || mode == 2;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public boolean hasFences() {
        return fenceList != null && !fenceList.isEmpty();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isNewFlagShown() {
        return preferences.getBoolean("is_shown_new_flag", false);
    }

    public void markNewFlagShown() {
        preferences.putBoolean("is_shown_new_flag", true);
        preferences.apply(null);
    }

    /**
     * A null model changes nothing. rulesUrl keeps its old value when stay regions are absent, and
     * an empty or missing fence list clears the map and stops polling.
     */
    public void updateSetting(TelteVexSettingModel settingModel) {
        if (settingModel == null) {
            return;
        }
        restTime = settingModel.getRestTime() == null ? 0 : settingModel.getRestTime();
        fenceList = settingModel.getFenceInfo();
        if (settingModel.getStayRegions() != null) {
            rulesUrl = settingModel.getStayRegions().getUrl();
        }
        if (hasFences()) {
            refreshFences();
        } else {
            clearFences();
        }
    }

    public List<SelectFenceInfo> getFenceList() {
        return fenceList;
    }

    private void refreshFences() {
        // Existing fences are always cleared first; they are drawn again and polling restarted
        // only when the driver is online and the list is non-empty.
        HomePageController.addInitCallback(new HomePageController.ControllerCallback() {
            @Override
            public void onControllerReady(HomePageController controller) {
                HomePageController.clearTelteVex();
                if (DriverStatusManager.getInstance().isOnline() && hasFences()) {
                    controller.onTelteVexFences(fenceList);
                    requestRestTime(0);
                }
            }
        });
    }

    private void clearFences() {
        fenceList = null;
        handler.removeMessages(0);
        handler.removeMessages(1);
        HomePageController.clearTelteVex();
    }

    private void requestRestTime(int retryCount) {
        TelteVexRepository repository = new TelteVexRepository();
        repository.getDriverTimeInfo(new ResponseCallback<DriverTimeInfo>() {
            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                // After the last retry the server message, if any, is shown as a warning and
                // polling stops until something calls requestRestTime again.
                if (retryCount >= 3) {
                    if (nBaseResponse != null && !TextUtils.isEmpty(nBaseResponse.getErrmsg())) {
                        ToastUtil.showWarning(nBaseResponse.getErrmsg());
                    }
                } else {
                    handler.removeMessages(2);
                    Message message = Message.obtain();
                    message.what = 2;
                    message.arg1 = retryCount;
                    handler.sendMessageDelayed(message, 3 * 1000);
                }
            }

            @Override
            public void onSuccess(String s, DriverTimeInfo driverTimeInfo) {
                // A response with a non-zero errno goes through the same retry path as a network
                // failure.
                if (driverTimeInfo == null || driverTimeInfo.getErrno() != 0) {
                    onFailure(s, driverTimeInfo);
                } else {
                    // When the feature is reported closed or out of time, the settings are fetched
                    // again instead of scheduling a poll.
                    if (driverTimeInfo.isOpen != 1 || driverTimeInfo.restTime <= 0) {
                        OrderSettingRepository.Companion.getInstance().fetchTelteVexSetting(null, null);
                    } else {
                        restTime = driverTimeInfo.restTime;
                        // An interval of 0 means 60 s. Intervals up to 60 s use one delayed poll;
                        // longer ones use minute ticks, e.g. 150 s gives arg1 2 and a poll after
                        // two minutes.
                        int second = driverTimeInfo.intervalTime == 0 ? 60 : driverTimeInfo.intervalTime;
                        if (second <= 60) {
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, second * 1000);
                        } else {
                            handler.removeMessages(0);
                            Message message = Message.obtain();
                            message.what = 0;
                            message.arg1 = driverTimeInfo.intervalTime / 60;
                            handler.sendMessageDelayed(message, 60 * 1000);
                        }
                    }
                }
            }
        });
    }
}

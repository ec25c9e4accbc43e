/*
 * Keeps the driver's listen-mode settings in step between the locally stored OrderSettings and the
 * server. createListenModeFromSettings turns the stored settings into a ListenSettings snapshot.
 * checkResetSetting and the two update methods send an edited snapshot through
 * sendListenModeRequest, which drops it when nothing changed. On success, applyResponse first
 * writes the response back into OrderSettings, then handleResponse reacts to the error code and
 * showAlert speaks and shows any alert text. saveDefaultValues stores server defaults and then
 * re-runs checkResetSetting, so local choices can fall back to those defaults; the manager itself
 * is a lazily created singleton holding only small flags and a Gson instance.
 */
package app.listen;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.driver.proxy.VoiceFacade;
import app.log.toast.ToastHelper2;
import app.proxy.OrderStateManager;
import app.tts2.Tts;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.listen.ListenSettings;
import com.didiglobal.driver.listen.NListenModeResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;
import com.google.gson.Gson;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;

public final class ListenModeManager {
    /**
     * Log tag used by the debug messages in checkResetSetting and saveDefaultValues; it is
     * assigned in the static block at the end of the class.
     */
    private static final String TAG;
    private static ListenModeManager instance;
    /**
     * Starts false and is only read or written through isEnabled and setEnabled.
     */
    private boolean enabled;
    /**
     * Used only to serialize the car level mode list into carLevelJson when a snapshot is built.
     */
    private Gson gson;
    private int retryLimit;

    private ListenModeManager() {
        this.enabled = false;
        this.retryLimit = 3;
        this.gson = new Gson();
    }

    /**
     * Creates the single instance on first call under the class lock, so concurrent first callers
     * still end up sharing one object.
     */
    public static synchronized ListenModeManager getInstance() {
        ListenModeManager listenModeManager;
        synchronized (ListenModeManager.class) {
            if (instance == null) {
                instance = new ListenModeManager();
            }
            listenModeManager = instance;
        }
        return listenModeManager;
    }

    /**
     * Both the spoken message (PUSH_MSG priority) and the alert toast are skipped when the alert
     * text is blank or no application instance exists.
     */
    private void showAlert(NListenModeResponse resp) {
        String alertTxt = resp.mLastAlert;
        DriverApplication dApp = DriverApplication.getInstance();
        if (!ViewTextUtils.isBlank(alertTxt) && dApp != null) {
            Tts.speakWithPriority(alertTxt, Priority.PUSH_MSG);
            ToastHelper2.showAlert(alertTxt);
        }
    }

    // Only sends the request when the settings differ from the stored ones.
    private void sendListenModeRequest(ListenSettings listenSettings, ResponseCallback<NListenModeResponse> callback) {
        if (!listenSettings.isDifferent(createListenModeFromSettings())) {
            return;
        }
        // On success, applyResponse updates OrderSettings before the caller's callback runs, so
        // handleResponse and showAlert already see the stored values from this response.
        new ListenModeRequest().setListenMode(listenSettings, new ResponseCallback<NListenModeResponse>() {
            @Override
            public void onSuccess(String reqTag, NListenModeResponse resp) {
                ListenModeManager.this.applyResponse(resp);
                if (callback != null) {
                    callback.onSuccess(reqTag, resp);
                }
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse resp) {
                // A null failure response returns here without a toast, a log entry or the
                // caller's onFailure, so callers get no signal in that case; the same is true when
                // the early return above skips the request.
                if (resp == null) {
                    return;
                }
                ToastHelper2.showTip(resp.getErrmsg());
                DriverLogger.getInstance().logWithDefaultTag("setListenMode error. errMsg: " + resp.getErrmsg() + " errCode: " + resp.getErrno());
                if (callback != null) {
                    callback.onFailure(reqTag, resp);
                }
            }
        });
    }

    /**
     * The online broadcast goes out only while VoiceFacade reports online; when offline nothing is
     * sent and no retry is made.
     */
    private void sendOnlineBroadcast() {
        if (VoiceFacade.getInstance().isOnline()) {
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(new Intent("action_link_state_online"));
        }
    }

    /**
     * Runs after applyResponse has stored the response. Codes 0 and 22245 both save the car level
     * index from the request and send the online broadcast. For 22245 the server message is also
     * used as a format string, e.g. "edit up to %d times" with a max edit number of 3 becomes
     * "edit up to 3 times". A null request body returns before anything, including the final log.
     */
    private void handleResponse(ListenSettings requestBody, NListenModeResponse resp) {
        if (requestBody == null) {
            return;
        }
        int errNo = resp.getErrno();
        switch (errNo) {
            case 0:
                saveListenState(requestBody);
                sendOnlineBroadcast();
                break;
            // This code resets HawaiiYawHandler and shows the server message, but does not save
            // the listen state.
            case 22222:
                HawaiiYawHandler.reset();
                ToastHelper2.showTip(resp.getErrmsg());
                break;
            case 22245:
                int maxEditNum = OrderSettings.getInstance().getDestMaxEditNum();
                ToastHelper2.showTip(String.format(resp.getErrmsg(), new Object[]{Integer.valueOf(maxEditNum)}));
                saveListenState(requestBody);
                sendOnlineBroadcast();
                break;
            case 22253:
            case 22255:
                // Without a top activity there is nothing to attach the dialog to, so this returns
                // early and also skips the log line at the end.
                if (BaseRawActivity.getTopActivity() == null) {
                    return;
                }
                // The dialog cannot be cancelled and offers a single "got it" action, so the
                // driver has to acknowledge the message.
                GlobalDialog dialog = new GlobalDialog(BaseRawActivity.getTopActivity());
                dialog.setTitle(resp.getErrmsg());
                dialog.setCancelable(false);
                dialog.setActions(new GlobalDialogAction(BaseRawActivity.getTopActivity().getString(R.string.sdk_common_got_it)));
                dialog.show();
                break;
            default:
                ToastHelper2.showTip(resp.getErrmsg());
                break;
        }
        // Reached for every error code except the early returns above.
        DriverLogger.getInstance().logWithDefaultTag("setListenMode onReceiveResponse. errMsg: " + resp.getErrmsg() + " errCode: " + resp.getErrno());
    }

    /**
     * Moves the stored listen settings back to the server defaults and sends a request if that
     * changes anything; isRecover forces every reset below. A value of -1 in either default means
     * saveDefaultValues has not stored defaults yet, so nothing is done. When recovering, it also
     * waits until VoiceFacade reports ready.
     */
    public void checkResetSetting(boolean isRecover) {
        OrderSettings set = OrderSettings.getInstance();
        if (set.getDefaultGrabMode() == -1 || set.getDefaultAutoGrabFlag() == -1) {
            DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting filter: local default value is invalid");
            return;
        }
        if (isRecover && !VoiceFacade.getInstance().isReady()) {
            return;
        }
        // Two separate snapshots are taken so oldCondition stays untouched as the baseline for the
        // isDifferent check while newCondition is edited.
        ListenSettings oldCondition = createListenModeFromSettings();
        ListenSettings newCondition = createListenModeFromSettings();
        // The grab mode is reset when the assign option is hidden from the driver or when
        // recovering.
        boolean isReset = !set.isOrderShowAssign() || isRecover;
        if (isReset && newCondition.grabMode != set.getDefaultGrabMode()) {
            newCondition.grabMode = set.getDefaultGrabMode();
            DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting reset grab_mode:" + newCondition.grabMode);
        }
        boolean destShow = false;
        boolean destCleared = false;
        // Only grab mode 1 (checked against isOrderShowDest) and grab mode 0 (checked against
        // isOrderCompetShowDest) can show a destination, and never when listenMode is 2; any other
        // grab mode leaves destShow false.
        if (newCondition.listenMode != 2 && ((newCondition.grabMode == 1 && OrderSettings.getInstance().isOrderShowDest()) || (newCondition.grabMode == 0 && OrderSettings.getInstance().isOrderCompetShowDest()))) {
            destShow = true;
        }
        // Clears the destination only if some destination field is set, for example a recovery
        // where destLng is non-zero but the other three fields are empty; regionStartTime is set
        // to -1 along with the other fields.
        if ((isRecover || !destShow) && (newCondition.destLng != 0.0d || newCondition.destLat != 0.0d || !ViewTextUtils.isBlank(newCondition.routeId) || !ViewTextUtils.isBlank(newCondition.dstRegion))) {
            newCondition.destLng = 0.0d;
            newCondition.destLat = 0.0d;
            newCondition.routeId = "";
            newCondition.dstRegion = "";
            newCondition.regionStartTime = -1L;
            destCleared = true;
            DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting clear dest");
        }
        // The auto-grab flag is reset when the auto-grab switch is not shown (flag other than 1)
        // or when recovering.
        boolean isShowAutoGrab = set.getFlagShowAutoGrab() != 1 || isRecover;
        if (isShowAutoGrab && newCondition.autoGrabFlag != set.getDefaultAutoGrabFlag()) {
            newCondition.autoGrabFlag = set.getDefaultAutoGrabFlag();
            DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting reset auto_grab_flag:" + newCondition.autoGrabFlag);
        }
        // The "1900" token is brought in line with the default receive value: with a default of 1
        // a missing token is added, and with any other default a present token is removed. This
        // only happens for a special car level when show_dm is not 1 or when recovering.
        if (set.hasSpecialCarLevel() && (OrderSettings.getInstance().getShowDm() != 1 || isRecover)) {
            if (set.getDefaultReceiveDm() == 1) {
                if (!newCondition.hasToken("1900")) {
                    newCondition.addToken("1900");
                    DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting reset receive level add dm:1900 - mCarReceiveLevels:" + newCondition.tokens);
                }
            } else if (newCondition.hasToken("1900")) {
                newCondition.removeToken("1900");
                DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting reset receive level remove dm:1900 - mCarReceiveLevels:" + newCondition.tokens);
            }
        }
        if (oldCondition.isDifferent(newCondition)) {
            // Once a change is detected, the destination fields are reloaded from stored settings
            // unless they were cleared above, and a destination clear alone still triggers the
            // request.
            if (!destCleared) {
                // The reloaded values follow the same getter-to-field mapping as
                // createListenModeFromSettings, so after this step they match what a fresh
                // snapshot would hold.
                newCondition.destLng = OrderSettings.getInstance().getDestLat();
                newCondition.destLat = OrderSettings.getInstance().getDestLng();
                newCondition.routeId = OrderSettings.getInstance().getDestAddress();
                newCondition.dstRegion = OrderSettings.getInstance().getDestName();
            }
            DriverLogger.getInstance().debugMessageWithTag(TAG, "checkResetSetting listen mode is changed, start request");
            // updateListenMode compares against a new snapshot of the stored settings again, so
            // the request is sent only if the edited condition still differs.
            getInstance().updateListenMode(newCondition);
        }
    }

    /**
     * Returns a new object on every call, so callers can change it freely without touching
     * OrderSettings. carLevelJson keeps its default when the mode list is null or empty, and
     * listenDestFlag becomes 0 when no restrict switch is stored.
     */
    public ListenSettings createListenModeFromSettings() {
        OrderSettings set = OrderSettings.getInstance();
        ListenSettings args = new ListenSettings();
        args.autoGrabFlag = set.getAutoGrabFlag();
        args.bookEtime = set.getAsyncToTime();
        args.bookStime = set.getAsyncFromTime();
        args.maxDestNum = set.getCarLevelIdx();
        args.routeId = set.getDestAddress();
        args.dstRegion = set.getDestName();
        args.destLng = set.getDestLat();
        args.destLat = set.getDestLng();
        args.regionStartTime = set.getDestStartTime();
        args.showAssign = set.getShowStartTime();
        args.grabMode = set.getOrderAssignGrab();
        args.listenMode = set.getOrderMode();
        args.tipText = set.getOrderDist();
        args.carpoolFlag = set.getOrderSetSpFlag();
        args.receiveLevelType = set.getFemaleCarLabelSwitch();
        args.dmFlag = set.getOnlyFemalePassenger();
        args.destEditNum = set.getOrderSetDirect();
        args.destName = set.getRideRegionStr();
        args.showAutoGrab = set.getFlagShowAutoGrab();
        args.listenInter = set.isShowInter();
        args.idsMode = set.getListenInterCarpool();
        args.ids = set.getPairRouteIds();
        args.showDest = set.getListenDestFlag();
        args.showListenDest = set.getShowListenDest();
        args.tokens = set.getReceiveLevels();
        ArrayList<NListenModeResponse.CarLevelModeItem> modeList = set.getCarLevelModeList();
        if (modeList != null && modeList.size() > 0) {
            args.carLevelJson = this.gson.toJson((Object) modeList);
        }
        NListenModeResponse.RestrictSwitch switchObj = set.getRestrictSwitch();
        args.listenDestFlag = switchObj == null ? 0 : switchObj.switch_status;
        return args;
    }

    /**
     * Responses that are not NListenModeResponse are ignored. applyResponse runs first for any
     * code. Then, for 0 and 22245 only, show_dm is always stored, while the three defaults are
     * stored only when none of them is -1; after that checkResetSetting(false) moves the local
     * settings toward the new defaults.
     */
    public void saveDefaultValues(NBaseResponse response) {
        if (response instanceof NListenModeResponse) {
            NListenModeResponse resp = (NListenModeResponse) response;
            applyResponse(resp);
            switch (resp == null ? -1 : resp.getErrno()) {
                case 0:
                case 22245:
                    OrderSettings settings = OrderSettings.getInstance();
                    int grabMode = resp.mDefaultGrabMode;
                    int autoGrabFlag = resp.mDefaultAutoGrabFlag;
                    settings.setShowDm(resp.show_dm);
                    int receiveDm = resp.default_receive_dm;
                    if (grabMode != -1 && autoGrabFlag != -1 && receiveDm != -1) {
                        DriverLogger.getInstance().debugMessageWithTag(TAG, "save default value");
                        settings.setDefaultGrabMode(grabMode);
                        settings.setDefaultAutoGrabFlag(autoGrabFlag);
                        settings.setDefaultReceiveDm(receiveDm);
                        checkResetSetting(false);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only error codes 0 and 22245 write anything, and a null response maps to -1, so it writes
     * nothing. A missing address info keeps the previously stored destination, and a missing car
     * level stores null level and text.
     */
    public void applyResponse(NListenModeResponse response) {
        switch (response == null ? -1 : response.getErrno()) {
            case 0:
            case 22245:
                OrderSettings settings = OrderSettings.getInstance();
                settings.setOrderMode(response.mListenMode);
                NListenModeResponse.CarLevel carLevel = response.mCarLevel;
                settings.setCarLevelModeList(response.mLevelModeSwitchList);
                OrderStateManager.getInstance().setReceiveLevelTips(response.mReceiveLevelTips);
                NListenModeResponse.AddrInfo addrInfo = response.mAddrInfo;
                if (addrInfo != null) {
                    settings.setDestName(addrInfo.mDestName);
                    settings.setDestAddress(addrInfo.mDestAddress);
                    settings.setDestLat(addrInfo.mDestLat);
                    settings.setDestLng(addrInfo.mDestLng);
                }
                String defaultLevel = null;
                String text = null;
                if (carLevel != null) {
                    defaultLevel = carLevel.mDefaultLevel;
                    text = carLevel.mLevelInfo;
                }
                settings.saveDestRemainingNum(response.dest_remaining_num);
                settings.setDefaultCarLevel(defaultLevel, text);
                settings.setReceiveLevels(response.mReceiveLevel);
                settings.setReceiveLevelsType(response.mReceiveLevelType);
                settings.setOrderDist(response.mListenDistance);
                settings.setDistanceConf(response.mDistanceConfig);
                settings.setAsyncFromTime(response.mBookStime);
                settings.setAsyncToTime(response.mBookEtime);
                settings.setListenInterCarpool(response.listen_inter_carpool);
                settings.setShowInter(response.show_inter);
                settings.setListenInterRoute(response.listen_pair_routes);
                settings.setOrderSetSpFlag(response.mListenCarpoolMode);
                settings.setOrderSetShowSp(response.mShowCarpool);
                settings.setOrderSetCarpoolText(response.mCarpoolValueDesc);
                settings.setOrderSetCarpoolGuideUrl(response.mCarpoolGuideUrl);
                settings.setOrderSetCarpoolGuideTip(response.mCarpoolGuideTip);
                settings.setDestMaxEditNum(response.mDestMaxEditNum);
                settings.setOrderShowAssign(response.mShowAssign);
                settings.setOrderShowDest(response.mShowDest);
                settings.setAllRideRegionList(response.mAllRideRegion);
                settings.setRideRegionStr(response.mRideRegion);
                settings.setMaxRegionNum(response.mMaxRegionNum);
                settings.setFemaleCarLabelSwitch(response.mShowFemaleCarLabelSwitch);
                settings.setOnlyFemalePassenger(response.mOnlyFemalePassenger);
                settings.setFlagShowAutoGrab(response.mShowAutoGrab);
                settings.setOrderAssignGrab(response.mGrabMode);
                settings.setOrderCompetShowDest(response.mCompetShowDest);
                settings.setOrderSetDirect(response.is_direct);
                settings.setOrderSetShowDirect(response.show_direct);
                settings.setOrderSetShowListenMode(response.show_listen_mode);
                settings.setDestStartTime(response.mRegionStartTime);
                // The same region start time is stored both as the destination start time and as
                // the compare value.
                settings.setCompareDestStartTime(response.mRegionStartTime);
                settings.setShowStartTime(response.mShowStartTime);
                settings.setAutoGrabFlag(response.mAutoGrabFlag);
                settings.setShowDirectDetail(response.show_direct_detail);
                settings.setDirectInfoUrl(response.mDirectInfoUrl);
                settings.setShowListenDest(response.mShowListenDest);
                settings.setListenDestFlag(response.mListenDestFlag);
                settings.setShowListenAirportStation(response.mShowListenAirportStation);
                settings.setListenAirportStationFlag(response.mShowListenAirportStationFlag);
                settings.setRestrictSwitch(response.restrictSwitch);
                settings.clear();
                return;
            default:
                return;
        }
    }

    // The comparison result is not used.
    public void compareListenMode(ListenSettings next) {
        ListenSettings current = createListenModeFromSettings();
        if (next.listenMode == current.listenMode) {
            next.tipText.equals(current.tipText);
        }
    }

    /**
     * A narrower update than applyResponse: it runs only for error code 0, not 22245, and only
     * when address info is present, storing the destination, the remaining count and the
     * destination times flag.
     */
    public void applyAddressInfo(NBaseResponse response) {
        if (response instanceof NListenModeResponse && response.getErrno() == 0) {
            NListenModeResponse resp = (NListenModeResponse) response;
            NListenModeResponse.AddrInfo addrInfo = resp.mAddrInfo;
            if (addrInfo != null) {
                OrderSettings settings = OrderSettings.getInstance();
                settings.setDestName(addrInfo.mDestName);
                settings.setDestAddress(addrInfo.mDestAddress);
                settings.setDestLat(addrInfo.mDestLat);
                settings.setDestLng(addrInfo.mDestLng);
                settings.saveDestRemainingNum(resp.dest_remaining_num);
                settings.setDestTimesFlag(resp.mDestTimesFlag);
                settings.clear();
            }
        }
    }

    /**
     * Stores maxDestNum as the car level index, which createListenModeFromSettings reads back into
     * maxDestNum, so the next snapshot reflects the accepted request.
     */
    private void saveListenState(ListenSettings args) {
        OrderSettings.getInstance().setCarLevelIndex(args.maxDestNum);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Sends its broadcast every time, unlike sendOnlineBroadcast, which first checks the online
     * state.
     */
    public void broadcastListenBtnUpdate() {
        Intent intent = new Intent("action_update_listen_btn_txt");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Fire and forget: failures are only shown as a tip and logged inside sendListenModeRequest,
     * and the empty onFailure here adds nothing.
     */
    public void updateListenMode(final ListenSettings args) {
        sendListenModeRequest(args, new ResponseCallback<NListenModeResponse>() {
            @Override
            public void onSuccess(String tag, NListenModeResponse response) {
                ListenModeManager.this.handleResponse(args, response);
                ListenModeManager.this.showAlert(response);
            }

            @Override
            public void onFailure(String tag, NBaseResponse error) {
            }
        });
    }

    /**
     * callback is called without a null check, so callers must pass one. Neither of its methods
     * runs when the settings are unchanged or when the failure response is null.
     */
    public void updateListenModeWithCallback(final ListenSettings args, final ListenModeCallback callback) {
        sendListenModeRequest(args, new ResponseCallback<NListenModeResponse>() {
            @Override
            public void onSuccess(String tag, NListenModeResponse response) {
                ListenModeManager.this.handleResponse(args, response);
                ListenModeManager.this.showAlert(response);
                callback.onSuccess();
            }

            @Override
            public void onFailure(String tag, NBaseResponse error) {
                callback.onFailure();
            }
        });
    }

    /**
     * onSuccess runs after the response has been stored, handled and alerted; onFailure runs only
     * for a non-null failure response.
     */
    public interface ListenModeCallback {
        void onFailure();

        void onSuccess();
    }

    static {
        TAG = "c";
    }
}

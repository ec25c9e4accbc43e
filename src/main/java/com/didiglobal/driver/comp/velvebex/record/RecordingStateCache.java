/*
 * Tracks trip-recording progress per order id in a concurrent map of StateEntry objects, shared
 * through one lazily created singleton. onDetailReceived inspects an incoming detail and either
 * marks a recording that is already running or requests microphone permission. After permission is
 * granted, a RecordingListener starts the recording, speaks the recording prompt and moves the
 * state to 2. addProgress separately marks an entry ready once progress crosses a threshold.
 * tryStartRecording speaks the destination prompt only when text is stored, the entry is ready and
 * the state is at most 4. An error resets the state to 0 and a stop discards the entry.
 */
package com.didiglobal.driver.comp.velvebex.record;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.velvebex.business.triprecording.RecordingCallback;
import com.didi.velvebex.business.triprecording.TripRecordingManager;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager;

import app.driver.proxy.OrderFacade;
import app.tts2.Tts;

import loading.LoadingDialogHelper;

import bubble.model.TtsConfig;
import bubble.model.VoiceSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import textutil.EmptyState;

public class RecordingStateCache {

    /**
     * Keyed by order id; every getter and setter below creates a default entry for an unknown id,
     * so even a read leaves an entry behind until onStop removes it.
     */
    private final Map<String, StateEntry> states = new ConcurrentHashMap<>();

    private String getRecordingTts(String oid) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            return null;
        }
        return state.recordingTts;
    }

    private int getState(String oid) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            return 0;
        }
        return state.state;
    }

    private String getToDestTts(String oid) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            return null;
        }
        return state.toDestTts;
    }

    private int getAccumulated(String oid) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            return 0;
        }
        return state.accumulated;
    }

    private boolean isReady(String oid) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            return false;
        }
        return state.ready;
    }

    // States: 0 initial, 1 permission requested, 2 recording started, 4 recording already running when the detail arrived,
    // 8 destination prompt played, 16 prompted for the current trip

    // 尝试调用 ToDest 录音
    private boolean tryStartRecording(String oid) {
        // All three checks must pass: destination text is stored, addProgress has marked the entry
        // ready, and the state is 0, 1, 2 or 4; states 8 and 16 return false.
        String toDestTts = getToDestTts(oid);
        if (TextUtils.isEmpty(toDestTts)) {
            return false;
        }
        if (!isReady(oid)) {
            return false;
        }
        if (getState(oid) > 4) {
            return false;
        }
        Tts.speakPush(toDestTts);
        // Setting 8 makes later calls fail the state check, so the destination prompt is spoken at
        // most once while this entry lives.
        setState(oid, 8);
        return true;
    }

    /**
     * Reads the trip id stored in SafetyToolkitPrefs and goes on only when it equals the end
     * address from OrderFacade, no recording is running, and the state is neither 16 nor 1.
     */
    private void promptForCurrentTrip() {
        String tripId = SafetyToolkitPrefs.getInstance().getRecordingOid();
        String endAddress = OrderFacade.getInstance().getEndAddress();
        int state = getState(tripId);
        if (TextUtils.equals(tripId, endAddress) && !TripRecordingManager.Companion.getInstance().isRecording()
                && state != 16 && state != 1) {
            // requestRecordingPermission at once replaces this 16 with 1; both values block a
            // repeat through the condition above.
            setState(tripId, 16);
            requestRecordingPermission(tripId);
        }

    }

    private void setReady(String oid, boolean ready) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            state = states.get(oid);
        }
        state.ready = ready;
    }

    private void setRecordingTts(String oid, String recordingTts) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            state = states.get(oid);
        }
        state.recordingTts = recordingTts;
    }

    private void setState(String oid, int st) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            state = states.get(oid);
        }
        state.state = st;
    }

    private void setToDestTts(String oid, String toDestTts) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            state = states.get(oid);
        }
        state.toDestTts = toDestTts;
    }

    private void setAccumulated(String oid, int accumulated) {
        StateEntry state = states.get(oid);
        if (state == null) {
            states.put(oid, new StateEntry());
            state = states.get(oid);
        }
        state.accumulated = accumulated;
    }

    /**
     * Returns early on a null detail, an empty id or a detail without a TTS config.
     */
    public void onDetailReceived(@Nullable SFDetailBean detail) {
        if (detail == null) {
            return;
        }
        String oid = detail.oid;
        if (TextUtils.isEmpty(oid)) {
            return;
        }
        int state = getState(oid);
        // State 1 means a permission request is pending and 4 or above means this order was
        // already handled, so only states 0 and 2 get past here.
        if (state == 1 || state >= 4) {
            return;
        }
        TtsConfig ttsConfig = detail.tts;
        if (ttsConfig == null) {
            return;
        }
        if (TripRecordingManager.Companion.getInstance().isRecording()) {
            // Both remaining states become 4, which also makes every later detail for this id
            // return at the state check above.
            if (state == 2 || state == 0) {
                setState(oid, 4);
            }
            // If no destination text is stored yet or the entry is not ready, the call fails and
            // this detail's text is kept; state 4 then passes addProgress's at-least-2 check, so
            // addProgress speaks it once progress reaches the threshold.
            boolean result = tryStartRecording(oid);
            if (!result) {
                String toDestTts = ttsConfig.toDestRecordingTts;
                if (!TextUtils.isEmpty(toDestTts)) {
                    setToDestTts(oid, toDestTts);
                }
            }
        } else {
            VoiceSettings setting = detail.setting;
            if (setting == null) {
                return;
            }
            // Only a forceRecord value of 1 leads to a permission request; other values leave the
            // state unchanged.
            if (setting.forceRecord == 1) {
                String recordingTts = ttsConfig.recordingTts;
                // Without a recording prompt, the per-trip path in promptForCurrentTrip is tried
                // instead and no text is stored for this id.
                if (TextUtils.isEmpty(recordingTts)) {
                    promptForCurrentTrip();
                    return;
                }
                // Both texts are stored before the request so RecordingListener.onStart and
                // tryStartRecording can read them later.
                setRecordingTts(oid, recordingTts);
                String toDestTts = ttsConfig.toDestRecordingTts;
                if (!TextUtils.isEmpty(toDestTts)) {
                    setToDestTts(oid, toDestTts);
                }
                requestRecordingPermission(oid);
            }
        }
    }

    /**
     * Sets state 1 before asking, so repeat details for this id return early while the request is
     * open; if there is no top activity, no request is made and the state stays 1.
     */
    void requestRecordingPermission(String oid) {
        setState(oid, 1);
        FragmentActivity topActivity = BaseRawActivity.getTopActivity();
        if (topActivity != null) {
            new DriverNormalPermissionManager(topActivity, new DriverNormalPermissionManager.PermissionCallbackAdapter() {
                @Override
                public void onGranted() {
                    // The loading dialog stays up until RecordingListener dismisses it in onStart
                    // or onError.
                    LoadingDialogHelper.show(topActivity, topActivity.getString(2131825614), true);
                    TripRecordingManager.Companion.getInstance().start(oid, null);
                    // Registers a listener bound to this id, so start, error and stop callbacks
                    // update only this id's entry.
                    TripRecordingManager.Companion.getInstance().addCallback(new RecordingListener(oid));
                }
            }, new String[]{Manifest.permission.RECORD_AUDIO}).requestPermissions();
        }

    }

    /**
     * Returns early on an empty id, a non-positive distance or an entry that is already ready.
     */
    public void addProgress(@Nullable String oid, int distance, float progress) {
        if (TextUtils.isEmpty(oid)) {
            return;
        }
        if (distance <= 0) {
            return;
        }
        if (isReady(oid)) {
            return;
        }
        // The first accepted distance becomes a fixed baseline that later distances do not change.
        // Example: a first call with distance 1000 stores 1000. A later call with distance 300 and
        // progress 0.25 gives 250 < 300 and returns, while progress 0.4 gives 400 >= 300 and marks
        // the entry ready.
        if (getAccumulated(oid) == 0) {
            setAccumulated(oid, distance);
        }
        int accumulated = getAccumulated(oid);
        if (accumulated * progress < distance) {
            return;
        }
        setReady(oid, true);
        // Readiness is kept, so RecordingListener.onStart can still speak the destination prompt
        // once the state reaches 2.
        if (getState(oid) < 2) {
            // recording has not started yet
            return;
        }
        tryStartRecording(oid);
    }

    private RecordingStateCache() {
    }

    private void removeState(String oid) {
        states.remove(oid);
    }

    /**
     * The JVM creates the holder's instance once, on the first call.
     */
    public static RecordingStateCache getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final RecordingStateCache instance = new RecordingStateCache();
    }

    /**
     * Per-order record: state uses the codes listed above tryStartRecording, and accumulated holds
     * the addProgress baseline, where 0 means unset.
     */
    private static class StateEntry {
        private String recordingTts;
        private String toDestTts;
        private volatile int state = 0;
        private int accumulated;
        private volatile boolean ready = false;
    }


    /**
     * One listener per permission grant, bound to a single trip id; it unregisters itself on error
     * or stop.
     */
    private final class RecordingListener implements RecordingCallback {

        private final String tripId;

        private RecordingListener(String tripId) {
            this.tripId = tripId;
        }

        @Override
        public void onStart() {
            LoadingDialogHelper.dismiss();
            EventBus.getDefault().post(new EmptyState());
            int state = getState(tripId);
            // States 0 or 1 mean this flow asked for the recording, so the recording prompt is
            // spoken and the state advances to 2; any higher state is kept.
            if (state <= 1) {
                String recordingTts = getRecordingTts(tripId);
                if (!TextUtils.isEmpty(recordingTts)) {
                    Tts.speakPush(recordingTts);
                }

                setState(tripId, 2);
            }
            // Tried on every start, so a destination prompt whose entry became ready before
            // recording began is spoken now.
            tryStartRecording(tripId);
        }


        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onError(int errorCode) {
            // A state of 0 lets a later detail for this id pass onDetailReceived and request
            // permission again.
            LoadingDialogHelper.dismiss();
            // record fail. clear recording state
            setState(tripId, 0);
            TripRecordingManager.Companion.getInstance().removeCallback(this);
        }

        @Override
        public void onStop() {
            // Dropping the entry clears the texts, baseline and readiness; the next read recreates
            // a default entry.
            removeState(tripId);
            TripRecordingManager.Companion.getInstance().removeCallback(this);
        }
    }
}

/*
 * Counts reconnection-related events by their priority codes and reports one tracking event when
 * enough of them fall within a time window. Both limits are read from the re_connection_toggle
 * experiment. onEvent sorts codes into counted, resetting and ignored, and the counter and window
 * start are plain fields shared by those calls.
 */
package com.didi.sdk.push;

import android.text.TextUtils;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import push.DPushLog;
import registry.AutoRegistered;

@AutoRegistered
public class ReconnectMonitor implements PushEventListener {

    private int triggerCount;

    private long lastTimestamp;

    private void monitorReconnection() {
        if (!ExperimentManager.getExperiment("re_connection_toggle").isAllowed()) {
            return;
        }
        // The window opens at the first counted event after a reset.
        if (triggerCount == 0) {
            lastTimestamp = System.currentTimeMillis();
        }
        triggerCount ++;
        DPushLog.debug("push-debug", "monitorCount = " + triggerCount);
        
        ConfigParams configParams = ExperimentManager.getExperiment("re_connection_toggle").getParams();
        String countTriggerStr = configParams.getParam("re_connection_count_trigger", "0");
        String timeTriggerStr = configParams.getParam("re_connection_time_trigger", "0");
        int countTrigger = 10;
        long timeTrigger = 60;
        // Missing or unparsable values keep the defaults of 10 events and 60 seconds.
        try {
            if (!TextUtils.isEmpty(countTriggerStr)) {
                countTrigger = Integer.valueOf(countTriggerStr.trim());
            }
            if (!TextUtils.isEmpty(timeTriggerStr)) {
                timeTrigger = Integer.valueOf(timeTriggerStr.trim());
            }
        } catch (Exception e) {
        }
        if (countTrigger <= 0) {
            countTrigger = 10;
        }
        if (timeTrigger <= 0) {
            timeTrigger = 60;
        }

        // Elapsed time is truncated to whole seconds, so with the default of 60 a gap of 60.9 s
        // still counts as inside the window. The event that finds the window expired only resets
        // the count, and the next counted event opens a new window.
        if ((System.currentTimeMillis() - lastTimestamp) / 1000 > timeTrigger) {
            resetCount();
            return;
        }

        // With the defaults, the tenth counted event within 60 seconds of the first one fires the
        // tracking event and starts the count again from zero.
        if (triggerCount >= countTrigger) {
            OmegaSDKAdapter.trackEvent("push_re_connection_monitor");
            resetCount();
            DPushLog.debug("push-debug", "trigger monitor...");
        }
    }

    @Override
    public void onEvent(MessageOptions messageOptions) {
        int priority = messageOptions.getPriority();
        switch (priority) {
            case -20:
            case -19:
            case -18:
            case -13:
            case -12:
            case -11:
            case -9:
            case -6:
            case -1:
            case 100:
            case 120:
            case 140:
            case 150:
            case 160:
            case 170:
                monitorReconnection();
                break;
            case -21:
            case -17:
            case 0:
            case 110:
            case 130:
                // Reset codes clear the count even when the experiment is off.
                resetCount();
                break;
            default:
                break;
        }
    }

    private void resetCount() {
        triggerCount = 0;
    }
}

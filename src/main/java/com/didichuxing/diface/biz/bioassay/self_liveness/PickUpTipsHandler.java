package com.didichuxing.diface.biz.bioassay.self_liveness;

import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;

import java.util.HashMap;
import java.util.List;

import analytics.Analytics;
import params.EventParams;

/**
 * Follows one liveness check for its exit report: the last status the engine gave, the actions
 * done of all, and the timeouts and restarts. When the user leaves the check, onExit reports them
 * (event "liveness_exit") with the action the recording was set to capture.
 */
public class PickUpTipsHandler extends EventParamsFactory {

    private final String captureActionType;
    private int lastStatus = -1;
    private int actionStep;
    private int actionTotal;
    private int timeouts;
    private int restarts;

    public PickUpTipsHandler(String captureActionType) {
        super(java.util.Collections.emptyList());
        this.captureActionType = captureActionType;
    }

    @Override
    public void onStatusChanged(int status) {
        lastStatus = status;
    }

    @Override
    public void onActionProgress(int livenessActionIndex, int nextActionType, int livenessActionStep, int livenessActionTotal) {
        actionStep = livenessActionStep;
        actionTotal = livenessActionTotal;
    }

    @Override
    public void onTimeout() {
        timeouts++;
    }

    @Override
    public void onRestart() {
        restarts++;
    }

    @Override
    public void onFramesCollected(List<FrameData> bestFrame, List<FrameData> actionFrame, List<FrameData> envFrame, List<FrameData> tinyFrame) {
        actionStep = actionTotal;
    }

    public void onExit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("captureActionType", captureActionType);
        map.put("status", lastStatus);
        map.put("step", actionStep);
        map.put("total", actionTotal);
        map.put("timeouts", timeouts);
        map.put("restarts", restarts);
        Analytics.getInstance().trackEventWithParams("liveness_exit", EventParams.build(map, "5"));
    }
}

package com.didichuxing.diface.biz.bioassay.self_liveness;

import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;

import java.util.List;

import liveness.LivenessListener;

/** Hands each of the liveness engine's events to every listener it holds, in their order. */
public class EventParamsFactory implements LivenessListener {

    private final List<LivenessListener> listeners;

    public EventParamsFactory(List<LivenessListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onStatusChanged(int status) {
        for (LivenessListener l : listeners) {
            l.onStatusChanged(status);
        }
    }

    @Override
    public void onDetectStart() {
        for (LivenessListener l : listeners) {
            l.onDetectStart();
        }
    }

    @Override
    public void onActionChanged(int action) {
        for (LivenessListener l : listeners) {
            l.onActionChanged(action);
        }
    }

    @Override
    public void onSubActionDirections(int[] subAcDirRandomArray) {
        for (LivenessListener l : listeners) {
            l.onSubActionDirections(subAcDirRandomArray);
        }
    }

    @Override
    public void onActionProgress(int livenessActionIndex, int nextActionType, int livenessActionStep, int livenessActionTotal) {
        for (LivenessListener l : listeners) {
            l.onActionProgress(livenessActionIndex, nextActionType, livenessActionStep, livenessActionTotal);
        }
    }

    @Override
    public void onLevelChanged(int currentLevel) {
        for (LivenessListener l : listeners) {
            l.onLevelChanged(currentLevel);
        }
    }

    @Override
    public void onTimeout() {
        for (LivenessListener l : listeners) {
            l.onTimeout();
        }
    }

    @Override
    public void onFaceLevelChanged(int oldLevel, int newLevel, int faceShapeIndex, int[] ints) {
        for (LivenessListener l : listeners) {
            l.onFaceLevelChanged(oldLevel, newLevel, faceShapeIndex, ints);
        }
    }

    @Override
    public void onRestart() {
        for (LivenessListener l : listeners) {
            l.onRestart();
        }
    }

    @Override
    public void onFramesCollected(List<FrameData> bestFrame, List<FrameData> actionFrame, List<FrameData> envFrame, List<FrameData> tinyFrame) {
        for (LivenessListener l : listeners) {
            l.onFramesCollected(bestFrame, actionFrame, envFrame, tinyFrame);
        }
    }
}

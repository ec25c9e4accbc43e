/*
 * Stand-in for the alphaface liveness SDK's frame holder (a camera SDK that no registry serves):
 * it keeps the frames a check collected, by kind, for the screen to encode and hand on.
 */
package com.didichuxing.sdk.alphaface.core.liveness;

import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;

import java.util.ArrayList;
import java.util.List;

public class LogUtils {
    private final List<FrameData> bestFrames = new ArrayList<>();
    private final List<FrameData> envFrames = new ArrayList<>();
    private final List<FrameData> tinyFrames = new ArrayList<>();
    private final List<FrameData> actionFrames = new ArrayList<>();

    public void setFrames(List<FrameData> best, List<FrameData> env, List<FrameData> tiny) {
        replace(bestFrames, best);
        replace(envFrames, env);
        replace(tinyFrames, tiny);
    }

    public void setActionFrames(List<FrameData> action) {
        replace(actionFrames, action);
    }

    public List<FrameData> getBestFrames() {
        return bestFrames;
    }

    public List<FrameData> getActionFrames() {
        return actionFrames;
    }

    public List<FrameData> getEnvFrames() {
        return envFrames;
    }

    private static void replace(List<FrameData> into, List<FrameData> frames) {
        into.clear();
        if (frames != null) {
            into.addAll(frames);
        }
    }
}

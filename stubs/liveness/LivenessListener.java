/*
 * Stand-in for the alphaface liveness SDK's listener (a camera SDK that no registry serves): what
 * the engine tells the screen while a check runs.
 */
package liveness;

import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;

import java.util.List;

public interface LivenessListener {
    void onStatusChanged(int status);

    void onDetectStart();

    void onActionChanged(int action);

    void onSubActionDirections(int[] subAcDirRandomArray);

    void onActionProgress(int livenessActionIndex, int nextActionType, int livenessActionStep, int livenessActionTotal);

    void onLevelChanged(int currentLevel);

    void onTimeout();

    void onFaceLevelChanged(int oldLevel, int newLevel, int faceShapeIndex, int[] ints);

    void onRestart();

    void onFramesCollected(List<FrameData> bestFrame, List<FrameData> actionFrame, List<FrameData> envFrame, List<FrameData> tinyFrame);
}

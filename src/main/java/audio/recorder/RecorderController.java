/*
 * Contract for an audio recorder: control it with start, stop, pause and resume, attach state,
 * error, volume and data listeners, a callback and a RecorderConfig, and query isRecording.
 * SourceRecorderController extends it with startRecord.
 */
package audio.recorder;

import com.didi.sdk.audiorecorder.helper.recorder.RecorderConfig;
import com.didi.sdk.audiorecorder.helper.recorder.RecorderListeners;

public interface RecorderController {

   // 控制方法
   public void start();

   public void stop();

   public void pause();

   public void resume();

   // 设置方法
   public void setStateListener(RecorderListeners.StateListener stateListener);

   public void setErrorListener(RecorderListeners.ErrorListener errorListener);

   public void setVolumeListener(RecorderListeners.VolumeListener volumeListener);

   public void setDataListener(RecorderListeners.DataListener dataListener);

   public void setConfig(RecorderConfig config);

   // 辅助方法
   public boolean isRecording();

   public void setCallback(RecorderListeners.Callback callback);
}

/*
 * Records a video, checks its size and uploads it. scheduleFileHandling starts the recorder and
 * posts a timeout on the main looper. When the timeout fires, or when handleVideoFile is called
 * sooner, the recorded path is captured and a background thread checks the file against the limit
 * for the current network. A file that passes lets a later uploadIfReady send it and report the
 * result to Analytics; a file that fails is deleted and reported instead.
 */
package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics.Analytics;
import app.request.ApiResultListener;
import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.dfbasesdk.utils.NetworkUtils;
import params.EventParams;
import recorder.VideoRecorder;
import app.util7.FileHashUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RecordHelper implements LifecycleObserver {
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private final VideoRecorder recorder;
    private final Context appContext;
    private final String eventParam;
    private final String sessionId;
    private final long delayMillis;
    private long maxWifiSizeKb;
    private long maxMobileSizeKb;

    private String videoPath;

    private String uploadSuccess = "0";
    private String errorMessage = "";

    private File videoFile = null;
    private boolean readyToUpload = false;
    private final Handler mainHandler;

    /**
     * Posted by scheduleFileHandling with delayMillis and run on the main looper, so handling
     * happens even when nothing calls handleVideoFile sooner.
     */
    final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handleVideoFile();
        }
    };

    /**
     * Only the application context is kept. The session id is read once here and later sent with
     * the upload; delaySeconds becomes milliseconds, so 5 gives 5000.
     */
    public RecordHelper(Context context, VideoRecorder recorder, String eventParam, int delaySeconds,
                        long maxWifiSizeKb, long maxMobileSizeKb) {
        this.recorder = recorder;
        this.appContext = context.getApplicationContext();
        this.eventParam = eventParam;
        this.sessionId = Analytics.getInstance().getSessionId();
        this.delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
        this.maxWifiSizeKb = maxWifiSizeKb;
        this.maxMobileSizeKb = maxMobileSizeKb;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only network types reported as 4g or 5g count as fast mobile; any other type fails the
     * mobile branch of checkFileSize.
     */
    private boolean isMobileFast() {
        String type = NetworkUtils.getNetworkState(appContext).type;
        return "4g".equals(type) || "5g".equals(type);
    }

    // Size limits are given in MB, the file length is compared in KB
    private void checkFileSize() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        File file = new File(videoPath);
        videoFile = file;
        // Bytes are floored to KB and each limit is scaled by 1024; for example a limit of 10
        // gives 10240 KB, so a 5,000,000-byte file (4882 KB) passes on Wi-Fi.
        long fileLength = file.length() / 1024;
        if ((NetworkUtils.isWifi(appContext) && fileLength <= maxWifiSizeKb * 1024)) {
            readyToUpload = true;
        } else if (isMobileFast() && fileLength <= maxMobileSizeKb * 1024) {
            readyToUpload = true;
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("errorMsg", "文件太大");
            Analytics.getInstance().trackEvent("202",
                    EventParams.build(map, eventParam),
                    null);
            // A file over the limit for the current network, or on a network that is neither Wi-Fi
            // nor fast mobile, is removed and readyToUpload stays false.
            file.delete();
        }
    }

    private void uploadVideo() {
        Analytics.getInstance().trackEvent("201",
                EventParams.build(null, eventParam),
                null);
        // Both callbacks clear the uploading flag set by uploadIfReady, delete the file and report
        // the same event with success and errorMsg.
        GenericNaviController.Api.getInstance(appContext)
                .uploadVideo(sessionId, videoFile,
                        new ApiResultListener<NewBaseResult<ResultNothing>, ResultNothing>() {

                            @Override
                            protected void onData(ResultNothing data, int serverCode, String serverMsg) {
                                Analytics.getInstance().setUploading(false);
                                uploadSuccess = "1";
                                FileHashUtils.deleteFilePath(videoPath);

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("success", uploadSuccess);
                                map.put("errorMsg", errorMessage);
                                Analytics.getInstance().trackEvent("202",
                                        EventParams.build(map, eventParam),
                                        null);
                            }

                            @Override
                            protected void onError(int code, String errorMsg) {
                                Analytics.getInstance().setUploading(false);
                                // uploadSuccess is not changed here, so the report carries its
                                // initial "0" unless an earlier upload succeeded.
                                errorMessage = errorMsg;
                                FileHashUtils.deleteFilePath(videoPath);

                                HashMap<String, Object> map = new HashMap<>();
                                map.put("success", uploadSuccess);
                                map.put("errorMsg", errorMessage);
                                Analytics.getInstance().trackEvent("202",
                                        EventParams.build(map, eventParam),
                                        null);
                            }
                        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        cancelScheduledHandling();
        // Only a file still being recorded is deleted; videoPath and readyToUpload are not reset.
        if (recorder != null && recorder.isRecording()) {
            FileHashUtils.deleteFilePath(recorder.getVideoPath());
        }
    }

    public void scheduleFileHandling() {
        // A non-empty videoPath means a file was already captured, so no new recording or timeout
        // starts.
        if (recorder != null && TextUtils.isEmpty(videoPath)) {
            recorder.startRecording();
            mainHandler.postDelayed(timeoutRunnable, delayMillis);
        }
    }

    public void handleVideoFile() {
        if (mainHandler != null) {
            // Removing the pending timeout keeps an early call from being followed by a second run
            // when the timer fires.
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        if (recorder != null && TextUtils.isEmpty(videoPath)) {
            videoPath = recorder.getVideoPath();
        }
        // The size check runs off the main thread; readyToUpload and videoFile are set only when
        // it finishes, so uploadIfReady called before then does nothing.
        new Thread("handleVideoFile") {
            @Override
            public void run() {
                checkFileSize();
            }
        }.start();
    }

    public void uploadIfReady() {
        if (readyToUpload && videoFile != null) {
            Analytics.getInstance().setUploading(true);
            uploadVideo();
        }
    }

    public void cancelScheduledHandling() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }
}

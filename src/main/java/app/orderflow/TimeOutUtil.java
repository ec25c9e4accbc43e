/*
 * Arms a 30-second timer on the main looper that reports a failure with errno 9000 to a
 * ResponseCallback. It exposes whether that timeout has fired, so that later real responses can be
 * ignored. startTimer2 arms it, stopTimer2 cancels the pending task, and isTimedOut reads the
 * flag.
 */
package app.orderflow;

import android.os.Handler;
import android.os.Looper;

import app.core.log.DriverLogger;
import com.didichuxing.driver.sdk.DriverApplication;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

public class TimeOutUtil {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ResponseCallback responseCallback;

    private boolean mLongTimeOut = false;

    /**
     * Bumped on every startTimer2. Example: the count is 1 when the task runs, onFailure calls
     * startTimer2 and the count becomes 2, so the flag stays false for the new timer.
     */
    private int mStartCount = 0;

    /**
     * The timeout reports error 9000 to the callback and then sets the flag, unless onFailure
     * started a new timer. onFailure runs with
     * isTimedOut still false, so a retry is allowed.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            final NBaseResponse baseResponse = new NBaseResponse();
            baseResponse.setErrmsg(DriverApplication.getInstance().getResources().getString(2131823523));
            baseResponse.setErrno(9000);
            final int startCount = mStartCount;
            responseCallback.onFailure(null, baseResponse);
            if (startCount == mStartCount) {
                mLongTimeOut = true;
            }
            DriverLogger.getInstance().logWithDefaultTag("TimeOutUtil RUN --- time out error mLongTimeOut = " + mLongTimeOut);
        }
    };

    public void startTimer2(ResponseCallback pendingCallback) {
        // Clears the flag so a reused instance accepts responses again.
        mLongTimeOut = false;
        mStartCount++;
        responseCallback = pendingCallback;
        mainHandler.postDelayed(timeoutTask, 30 * 1000);
        DriverLogger.getInstance().logWithDefaultTag("TimeOutUtil startTimer() --- mLongTimeOut = " + mLongTimeOut);
    }

    public void stopTimer2() {
        // Removes pending posts of the task; a run already in progress still finishes and may set
        // the flag.
        mainHandler.removeCallbacks(timeoutTask);
        DriverLogger.getInstance().logWithDefaultTag("TimeOutUtil stopTimer() --- ");
    }

    public boolean isTimedOut() {
        return mLongTimeOut;
    }
}

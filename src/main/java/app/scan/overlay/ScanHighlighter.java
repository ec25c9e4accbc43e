/*
 * Holds stroke paint and highlight and timer flags for a scan overlay tied to a capture activity.
 * The constructor sizes the stroke from screen density. setHighlight records a request only while
 * the preview flash is off. startTimer and resetTimer keep a start timestamp that is set once per
 * timing run.
 */
package app.scan.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didiglobal.driver.core.sdk.qr.CaptureExtendActivity;

public class ScanHighlighter {
    private final CaptureExtendActivity  activity;
    private final Paint paint = new Paint();
    private final float  strokeWidth;
    private final float  density;

    private boolean  highlightRequested;
    private boolean  highlightShown;
    private boolean  timing;
    private long  startTime;

    public ScanHighlighter(CaptureExtendActivity activity) {
        //初始化成员变量
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //获取屏幕密度
        density = getActivity().getResources().getDisplayMetrics().density;
        // The stroke is one density-independent pixel plus 0.5, so density 3.0 gives a 3.5 px
        // stroke.
        strokeWidth = density * 1 + 0.5f;
        paint.setStrokeWidth(strokeWidth);
    }


    private Context getActivity() {
        return activity;
    }

    public void setHighlight(boolean show) {
        // Asking for the highlight while the flash is lit, or turning it off, clears both the
        // requested and shown flags.
        if (show && !activity.getPreview().isFlashOn()) {
            highlightRequested = true;
        } else {
            highlightShown = highlightRequested = false;
        }
    }

    public void drawHighlight(Canvas canvas) {
    }

    public void resetTimer() {
        if (timing) {
            timing = false;
            startTime = 0;
        }
    }

    /**
     * Calls made while a run is already timing keep the first start time; only resetTimer clears
     * it.
     */
    public void startTimer(boolean timerPreview) {
        if (timerPreview && !timing) {
            timing = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void release() {
    }
}

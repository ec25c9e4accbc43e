/*
 * Holds the hooks that DetectFlow calls through its lazily created helper. Per frame, it asks for
 * tips and for reject, pass and best-frame decisions. Over the session, DetectFlow calls resetAlgo
 * on resume, startRecord when capture begins and finishAlgo when the confirm page opens.
 */
package app.ocr.guide;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public class AlgoStrategy {
    /**
     * The flow that owns this helper, set once by the constructor and visible to subclasses such
     * as FrameAlgo.
     */
    protected DetectFlow flow;

    public AlgoStrategy(DetectFlow flow) {
        this.flow = flow;
    }

    public String getTipText(DetectResultBean result, int width, int height) {
        throw null;
    }

    public int getTipCode(DetectResultBean result, int width, int height) {
        throw null;
    }

    public int getModelVersion() {
        throw null;
    }

    public Bitmap processFrame(Bitmap decoded, Bitmap processed, DetectResultBean result) {
        throw null;
    }

    public boolean isFrameRejected(DetectResultBean result, int width, int height, boolean recording) {
        throw null;
    }

    /**
     * DetectFlow passes its kept best result first and the new passing result second; a true
     * return makes it keep the new frame.
     */
    public boolean isBetterFrame(DetectResultBean current, DetectResultBean candidate) {
        throw null;
    }

    public boolean isDetectPassed(DetectResultBean result, int width, int height) {
        throw null;
    }

    public boolean isReady() {
        throw null;
    }

    /**
     * DetectFlow treats a false return as a failed check and shows the failure view.
     */
    public boolean isValidResult(boolean qualityOk, DetectResultBean result, byte[] frame) {
        throw null;
    }

    public void finishAlgo() {
        throw null;
    }

    public void resetAlgo() {
        throw null;
    }

    public void startRecord() {
        throw null;
    }
}

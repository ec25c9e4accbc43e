/*
 * Judges camera frames during card capture and picks which buffered frame to hand to the flow.
 * isFrameRejected skips results that lack global detection or quality data. For any other result
 * it runs evaluateDetection, which stores a resultCode. getTipText, getTipCode and isDetectPassed
 * read that code later, so they describe the most recently evaluated frame. isValidResult buffers
 * frames in threes and passes a winner to flow.setDetectData. Spoken prompts go through
 * TtsSpeaker, but only when the SDK locale is set.
 */
package app.ocr.guide;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.doorgod.DoorGodResultBean;
import com.didichuxing.alphaonesdk.databean.globaldoorgod.GlobalDoorGodResultBean;
import com.didichuxing.alphaonesdk.databean.globaldoorgod.inner.DoorGodQualityBean;

import app.util2.ImageUtils;
import app.util2.TtsSpeaker;
import detect2.OneSdkManager;

import java.util.Locale;

public class FrameAlgo extends AlgoStrategy {
    /**
     * The newest frame held by isValidResult; previousResult holds the one before it.
     */
    private DetectResultBean bestResult;
    private byte[] bestFrame;
    private DetectResultBean previousResult;
    private byte[] previousBestFrame;
    private int resultCode;
    private int retryCount;
    /**
     * These counters rise with each blurred or invalid frame, and startRecord resets them.
     */
    private int blurCount;
    private int invalidCount;
    /**
     * The overlap ratio of the last frame that reached the distance checks.
     */
    private float lastScore;
    /**
     * These fields hold the result-code values. getTipText and getTipCode switch on the same
     * literal numbers, so both must change together.
     */
    private final int codeZero;
    private final int codeOne;
    private final int codeTwo;
    private final int codeThree;
    private final int codeFour;
    private final int codeFive;
    private final int codeSix;
    private final int codeSeven;

    public FrameAlgo(DetectFlow flow) {
        super(flow);
        codeZero = 0;
        codeOne = 1;
        codeTwo = 2;
        codeThree = 3;
        codeFour = 4;
        codeFive = 5;
        codeSix = 6;
        codeSeven = 7;
    }
    /**
     * The checks run in a fixed order, and the first one that fails sets the code. For example, a
     * frame whose top confidence is 0.15 gets code 0 even when it is also blurred or outside the
     * target.
     */
    private void evaluateDetection(DetectResultBean result, int width, int height, boolean flag) {
        GlobalDoorGodResultBean doorResult = (result != null) ? result.globalDoorGodResultBean : null;
        // A missing or empty detection gives code 0 without counting as invalid.
        if (doorResult == null || doorResult.detection_result == null || doorResult.detection_result.length <= 0) {
            resultCode = codeZero;
            return;
        }

        if (doorResult.detection_result[0].label < 0) {
            resultCode = codeZero;
            invalidCount++;
            return;
        }
        // The top detection's label must match the card's algoType. Only types 201 and 202 get the
        // specific wrong-card code 2.
        if (doorResult.detection_result[0].label != flow.getDetector().getCard().algoType) {
            if (flow.getDetector().getCard().algoType == 201 || flow.getDetector().getCard().algoType == 202) {
                resultCode = codeTwo;
                invalidCount++;
            } else {
                resultCode = codeOne;
            }
            return;
        }
        // A true result from isQualityOk means the confidence is too low here, so the frame fails.
        if (isQualityOk(doorResult, flag)) {
            resultCode = codeZero;
            invalidCount++;
            return;
        }
        if (!flow.getDetector().isInTarget(width, height,
                doorResult.detection_result[0].x1, doorResult.detection_result[0].y1,
                doorResult.detection_result[0].x2, doorResult.detection_result[0].y2)) {
            if (flow.getDetector().getCard().algoType == 201 || flow.getDetector().getCard().algoType == 202) {
                resultCode = codeThree;
                invalidCount++;
            } else {
                resultCode = codeOne;
            }
            return;
        }
        // Blur is only checked once the box lies inside the target area.
        if (isBlurred(doorResult)) {
            resultCode = codeSix;
            blurCount++;
            return;
        }
        // Both distance bounds are inclusive. With toFarScore 0.3 and toCloseScore 0.9, a ratio of
        // exactly 0.3 gives code 4 for type 201, and 0.5 goes on to pass.
        lastScore = flow.getDetector().getOverlapRatio(width, height,
                doorResult.detection_result[0].x1, doorResult.detection_result[0].y1,
                doorResult.detection_result[0].x2, doorResult.detection_result[0].y2);
        if (lastScore <= flow.getDetector().getCard().toFarScore) {
            if (flow.getDetector().getCard().algoType == 201 || flow.getDetector().getCard().algoType == 202) {
                resultCode = codeFour;
                invalidCount++;
            } else {
                resultCode = codeOne;
            }
            return;
        }
        if (lastScore >= flow.getDetector().getCard().toCloseScore) {
            if (flow.getDetector().getCard().algoType == 201 || flow.getDetector().getCard().algoType == 202) {
                resultCode = codeFive;
                invalidCount++;
            } else {
                resultCode = codeOne;
            }
            return;
        }
        // Reached only when every check has passed.
        resultCode = codeOne;
    }
    private boolean isBlurred(GlobalDoorGodResultBean result) {
        DoorGodQualityBean qualityResult = result.quality_result;
        if (qualityResult == null) {
            return false;
        }
        // Missing quality data counts as not blurred, and a value equal to the threshold is not
        // blurred either.
        return qualityResult.prob_blurCar > flow.getDetector().getCard().blurThreshold;
    }
    /**
     * Returns true when confidence is too low. Any value up to 0.2 fails outright. For example,
     * with prob 0.5, dectConf 0.6, isStrict true, algoType 101 and prob_qualityCar 0.995, it
     * returns false, because the high quality score overrides the low confidence.
     */
    private boolean isQualityOk(GlobalDoorGodResultBean result, boolean isStrict) {
        if (result.detection_result[0].prob <= 0.2) {
            return true;
        }
        if (result.detection_result[0].prob < flow.getDetector().getCard().dectConf) {
            if (isStrict) {
                return !(isDoorGodAlgo() && result.quality_result.prob_qualityCar > 0.99);
            }
            return true;
        }
        return false;
    }
    @Override
    public String getTipText(DetectResultBean result, int width, int height) {
        String tipText = null;
        // Codes 0 and 3 share one string, and code 2 inserts the card description. Codes 1, 4 and
        // 5 return null and speak nothing.
        switch (resultCode) {
            case 0:
            case 3:
                tipText = OneSdkManager.getLocalizedString(2131821409);
                if (OneSdkManager.getSdkParam().locale != null)
                    TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(tipText);
                break;
            case 2:
                tipText = String.format(OneSdkManager.getLocalizedString(2131821411), flow.getDetector().getCard().cardImgDesc);
                if (OneSdkManager.getSdkParam().locale != null)
                    TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(tipText);
                break;
            case 6:
                tipText = OneSdkManager.getLocalizedString(2131821372);
                if (OneSdkManager.getSdkParam().locale != null)
                    TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(tipText);
                break;
        }
        return tipText;
    }

    @Override
    public Bitmap processFrame(Bitmap frame, Bitmap fallbackFrame, DetectResultBean result) {
        // Crops to the first door-god box, unlike the checks above, which read the global door-god
        // bean. Without that box, fallbackFrame is returned unchanged.
        return (result == null ||
                result.doorGodResultBean == null ||
                result.doorGodResultBean.detection_result == null ||
                result.doorGodResultBean.detection_result.length == 0) ? fallbackFrame :
                ImageUtils.crop(frame, result.doorGodResultBean.detection_result[0].x1, result.doorGodResultBean.detection_result[0].y1,
                        result.doorGodResultBean.detection_result[0].x2, result.doorGodResultBean.detection_result[0].y2);
    }

    @Override
    public boolean isFrameRejected(DetectResultBean result, int w, int h, boolean flag) {
        // A rejected frame is not evaluated, so resultCode keeps the value left by the previous
        // frame.
        if (result == null ||
                result.globalDoorGodResultBean == null ||
                result.globalDoorGodResultBean.detection_result == null ||
                result.globalDoorGodResultBean.quality_result == null) {
            return true;
        } else {
            evaluateDetection(result, w, h, flag);
            return false;
        }
    }

    @Override
    public boolean isBetterFrame(DetectResultBean current, DetectResultBean candidate) {
        // Returns true when candidate has higher quality than current; candidate without quality
        // data is never better, and a missing current loses to any candidate with quality data.
        return candidate == null ||
                candidate.doorGodResultBean == null ||
                candidate.doorGodResultBean.quality_result == null ? false :
                current == null ||
                        current.doorGodResultBean == null ||
                        current.doorGodResultBean.quality_result == null ? true :
                        current.doorGodResultBean.quality_result.prob_qualityCar < candidate.doorGodResultBean.quality_result.prob_qualityCar;
    }

    @Override
    public boolean isValidResult(boolean isContinue, DetectResultBean currentResult, byte[] currentFrame) {
        // Stopping clears the buffer, so the next run starts a fresh group.
        if (!isContinue) {
            previousResult = null;
            bestResult = null;
            previousBestFrame = null;
            bestFrame = null;
            return false;
        } else if (bestResult == null) {
            bestResult = currentResult;
            bestFrame = currentFrame;
            return true;
        } else if (previousResult == null) {
            previousResult = bestResult;
            previousBestFrame = bestFrame;
            bestResult = currentResult;
            bestFrame = currentFrame;
            return true;
        } else {
            if (isBetterFrame(currentResult, bestResult) && isBetterFrame(previousResult, bestResult)) {
                flow.setDetectData(bestResult, bestFrame);
            } else {
                if (isBetterFrame(currentResult, previousResult) && isBetterFrame(bestResult, previousResult)) {
                    flow.setDetectData(previousResult, previousBestFrame);
                }
            }
            // The buffer is emptied after every third frame, so groups never overlap.
            previousResult = null;
            bestResult = null;
            previousBestFrame = null;
            bestFrame = null;
            return false;
        }
    }

    @Override
    public void finishAlgo() {
        int i = flow.getDetector().getCard().algoType;
        if (OneSdkManager.getSdkParam().locale != null)
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(2131821375));
    }

    @Override
    public void resetAlgo() {
        // The tip code is 0, and the string is the same one getTipText uses for codes 0 and 3.
        flow.getDetector().showTipText(OneSdkManager.getLocalizedString(2131821409), 0);
        if (OneSdkManager.getSdkParam().locale != null)
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(2131821409));
    }

    @Override
    public void startRecord() {
        // Counters are cleared here, before a new recording starts.
        retryCount = 0;
        blurCount = 0;
        invalidCount = 0;
        if (OneSdkManager.getSdkParam().locale != null)
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(2131821404));
    }

    public String getCardDescHint() {
        return String.format(OneSdkManager.getLocalizedString(2131821376), flow.getDetector().getCard().cardImgDesc);
    }
    /**
     * Used only by the strict branch of isQualityOk.
     */
    private boolean isDoorGodAlgo() {
        int algoType = flow.getDetector().getCard().algoType;
        return 103 == algoType ||
                104 == algoType ||
                201 == algoType ||
                202 == algoType ||
                101 == algoType ||
                204 == algoType ||
                203 == algoType;
    }

    @Override
    public int getTipCode(DetectResultBean result, int width, int height) {
        // Codes 2 to 6 map to 1, 5, 3, 2 and 6. Codes 0, 1 and any other value give 10.
        int tipCode = 10;
        switch (resultCode) {
            case 2:
                tipCode = 1;
                break;
            case 3:
                tipCode = 5;
                break;
            case 4:
                tipCode = 3;
                break;
            case 5:
                tipCode = 2;
                break;
            case 6:
                tipCode = 6;
                break;
        }

        return tipCode;
    }

    @Override
    public int getModelVersion() {
        return 1;
    }

    @Override
    public boolean isDetectPassed(DetectResultBean result, int w, int h) {
        // The arguments are ignored; the answer depends on the last evaluateDetection call.
        return 1 == resultCode;
    }

    @Override
    public boolean isReady() {
        // Ready only while the card's algoModelSwitch is off.
        return !flow.getDetector().getCard().algoModelSwitch;
    }
}

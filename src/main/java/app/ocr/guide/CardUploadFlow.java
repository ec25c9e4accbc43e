/*
 * Collects the card names captured during a guided scan and, once the last card in the guide
 * response has been captured, sends them in one risk-check request whose reply goes to the host as
 * a result or an error. Separately, uploadCard builds the multipart request for one card. It
 * JPEG-encodes the captured bitmap and submits it for watermarking. In the callback it encrypts
 * the images and any recorded video with one fresh key and fills a data JSON with the detection
 * box, quality scores, scan box and upload mode. handleResultCode turns selected server codes into
 * restart, exit or failure UI. The uploading flag, which only reset clears, keeps the risk check
 * from being sent twice.
 */
package app.ocr.guide;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import app.guide.DetectionController;
import app.model4.FaceBox;
import app.request.MultipartSerializer;
import util.HawaiiYawHandler;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BusinessListener;
import com.didi.safety.onesdk.business.Detector;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.business.model.UploadParamDataJson;
import com.didichuxing.alphaonesdk.databean.globaldoorgod.GlobalDoorGodResultBean;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.globalOcr.GetOcrParamDataJson;
import com.didichuxing.security.globalOcr.ui.GlobalOcrFailedFragment;

import detect2.OneSdkManager;
import app.util3.FileMd5Util;
import json.JsonUtils;
import image.watermark.ImageWatermarker;
import result.ResultBean;
import callback.FrameCallback;
import crypto.CryptoUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardUploadFlow {
    /**
     * Source of the session, SDK parameters and guide response, and the target for restart,
     * finish, error and result calls.
     */
    private GlobalOcrGuideController host;
    /**
     * One name is appended per captured card; the list is sent as cardArray and cleared once a
     * success reply arrives on an initialized SDK.
     */
    private List<String> cardNames = new LinkedList<>();
    /**
     * Size of the last encrypted best image in megabytes, rounded to two decimals by uploadCard.
     */
    private double uploadSizeMb;
    /**
     * Set when the risk check starts and cleared only by reset, so later captures cannot start a
     * second request.
     */
    private boolean uploading = false;
    /**
     * Holds the last code handled by handleResultCode as 100004, 100013 or 100014; reset sets it
     * back to 0.
     */
    private int errorCode;
    private FlowView view = null;

    public CardUploadFlow(GlobalOcrGuideController host) { this.host = host; }

    /**
     * The primary button records a retry and restarts the host; the secondary button records an
     * exit and finishes with an SdkError built from code and msg.
     */
    private void showFailureDialog(final int code, final String msg, String title, String hint) {
        GlobalOcrFailedFragment frag = GlobalOcrFailedFragment.newInstance(title, hint, getSession().getCurrentCard().viewColor);
        frag.listener = new GlobalOcrFailedFragment.FailedListener() {
            @Override public void onPrimaryClick() { getSession().getBuryPoint().recordRetryClick(code); host.restart(); }
            @Override public void onSecondaryClick() { getSession().getBuryPoint().recordExitClick(code); host.finishWithError(new SdkError(code, msg), null); }
        };
        getSession().showFragment(frag);
    }

    private void uploadCards() {
        uploading = true;
        final DiSafetyLoading loading = getSession().getLoading();
        // The callback below hides the loading indicator and reports back through the host on both
        // success and failure.
        final RiskApi api = new RpcServiceFactory(OneSdkManager.getAppContext()).newRpcService(RiskApi.class, OneSdkManager.getBaseUrl());
        final long beginTs = System.currentTimeMillis();

        GetOcrParamDataJson paramJson = new GetOcrParamDataJson();
        paramJson.cardArray = cardNames;
        // language is set only for a non-empty locale, so the field is otherwise left at its
        // default.
        if (!TextUtils.isEmpty(getParam().locale)) paramJson.language = getParam().locale;

        api.globalRiskCheck(getParam().oneId, getParam().bizCode, getParam().token, JsonUtils.toJson(paramJson, true), buildRequestParams(),
                new RpcService.ResponseCallback<String>() {
                    // Guards against the success callback being delivered twice
                    private boolean done = false;

                    @Override public void onSuccess(String response) {
                        if (done) return; done = true; loading.hide();
                        // Stops before parsing if the SDK is no longer initialized, and then
                        // cardNames is not cleared.
                        if (!OneSdkManager.isInitialized()) { host.finishWithError(SdkError.NOT_INITIALIZED, null); return; }
                        cardNames.clear();
                        try {
                            JSONObject data = new JSONObject(response).optJSONObject("data");
                            // A reply without a data object is treated as an invalid response and
                            // still recorded, with the start and end times, for tracking.
                            if (data == null) {
                                getSession().getBuryPoint().recordResult(SdkError.INVALID_RESPONSE.code, null, beginTs, System.currentTimeMillis());
                                host.showError(SdkError.INVALID_RESPONSE.code, OneSdkManager.getLocalizedString(2131822037)); return;
                            }
                            int code = data.optInt("code");
                            getSession().getBuryPoint().recordResult(code, null, beginTs, System.currentTimeMillis());
                            String msg = data.optString("message");
                            JSONObject result = data.optJSONObject("result");
                            // Only a code equal to the success code passes the result object on;
                            // any other code, including a missing code read as 0, goes to
                            // showError with the server message.
                            if (code == SdkError.SUCCESS.code) host.onResult(result); else host.showError(code, msg);
                        } catch (JSONException e) {
                            getSession().getBuryPoint().recordResult(SdkError.INVALID_RESPONSE.code, String.valueOf(e), beginTs, System.currentTimeMillis());
                            host.showError(SdkError.INVALID_RESPONSE.code, OneSdkManager.getLocalizedString(2131822037));
                        }
                    }

                    @Override public void onFailure(IOException e) {
                        loading.hide();
                        if (!OneSdkManager.isInitialized()) { host.finishWithError(SdkError.NOT_INITIALIZED, null); return; }
                        getSession().getBuryPoint().recordResult(SdkError.NETWORK_ERROR.code, String.valueOf(e), beginTs, System.currentTimeMillis());
                        host.showError(SdkError.NETWORK_ERROR.code, SdkError.NETWORK_ERROR.message);
                    }
                });
    }

    /**
     * Every risk-check request carries the same fixed apiVersion entry.
     */
    private Map<String, Object> buildRequestParams() { Map<String, Object> p = new HashMap<>(); p.put("apiVersion", "1.0.0"); return p; }

    private String buildIdJson() {
        // Wraps oneId under the key "ki"; if JSON building fails the caller gets "{}" instead.
        try { JSONObject obj = new JSONObject(); obj.put("ki", getParam().oneId); return obj.toString(); }
        catch (JSONException e) { return "{}"; }
    }

    /**
     * Clears the error code and the uploading flag so a new risk check can start; the code
     * argument is not used and the result is always false.
     */
    public boolean reset(int code) { errorCode = 0; uploading = false; return false; }

    /**
     * Returns true when the code has been handled here and false for any other code, which the
     * caller must handle.
     */
    public boolean handleResultCode(final int code, String msg, JSONObject result) {
        if (100004 == code) {
            errorCode = code;
            // With no result object an empty ResultBean is used, so the subtitle gets that bean's
            // default message.
            final ResultBean resultBean = result != null ? parseResult(result) : new ResultBean();
            getView().setCloseVisible(true);
            getView().setTitle(OneSdkManager.getLocalizedString(2131822194));
            getView().setSubtitle(HawaiiYawHandler.unescapeLineBreaks(resultBean.message));
            setBackEnabled(false);
            showMessage(2131822181);
            // The restart is set as the view's dismiss action and is not run here; it records a
            // retry and restarts only when the view fires that action.
            postToView(new Runnable() { @Override public void run() { getSession().getBuryPoint().recordRetryClick(code); host.restart(); } });
            resetView(); getSession().dismiss();
            return true;
        }
        if (100002 == code) {
            getSession().getDialog().showDialog(code, OneSdkManager.getLocalizedString(2131825513),
                    new View.OnClickListener() {
                        @Override public void onClick(View v) { host.finishWithError(new SdkError(code, OneSdkManager.getLocalizedString(2131825513)), null); }
                    }, OneSdkManager.getLocalizedString(2131822196), OneSdkManager.getLocalizedString(2131822030));
            return true;
        }
        if (100014 == code || 100013 == code) {
            // Uses the server message as the failure hint and leaves the title empty.
            errorCode = code; resetView(); showFailureDialog(code, msg, "", msg); return true;
        }
        return false;
    }

    public boolean onCardCaptured(JSONObject ai) {
        cardNames.add(getSession().getCurrentCard().cardName);
        // With three cards the upload starts when the current index reaches 2; with an empty card
        // list the bound is -1, so the first capture starts it.
        if (!uploading && getSession().getCurrentIndex() >= getGuideResult().cards.size() - 1) { uploadCards(); return true; }
        return false;
    }

    public void uploadCard(final int idx, final BusinessListener.UploadCallback cb) {
        // The bitmap, detection result, record files and the fromPage and timedOut flags all come
        // from this one snapshot.
        final DetectFlow.FlowResult result = host.getPageHelper().buildResult();

        byte[] best = null;
        // Images from the page are compressed with the host's ratio, and others use the default
        // JPEG encoding.
        if (result.fromPage) {
            try { best = ImageWatermarker.toJpegWithQuality(result.bitmap, host.getCompressRatio()); }
            catch (Throwable t) { t.printStackTrace(); }
        } else {
            try { best = ImageWatermarker.toJpeg(result.bitmap); }
            catch (Throwable t) { t.printStackTrace(); }
        }
        // If encoding threw, rawImg stays null and the frame is still submitted.
        final byte[] rawImg = best;

        // Created before the asynchronous callback and filled only inside onSuccess; cb receives
        // it only on success.
        final Map<String, Object> request = new HashMap<>();
        OneSdkManager.submitFrame(rawImg, getGuideResult().waterMarking, buildIdJson(), new FrameCallback() {
            @Override public void onSuccess(FrameResult fr) {
                // One key per upload; the images and the video are encrypted with it
                final byte[] key = CryptoUtils.newKey();
                UploadParamDataJson data = new UploadParamDataJson();
                data.cardsImgCode = getGuideResult().cards.get(idx).cardName;
                data.mark = fr.code;

                // The box, the scores and the scan box are all skipped when there is no detection
                // result.
                if (result.detectResult != null && result.detectResult.globalDoorGodResultBean != null) {
                    GlobalDoorGodResultBean dg = result.detectResult.globalDoorGodResultBean;
                    // Only the first detection box is sent. An empty detection_result array sends
                    // no box.
                    if (dg.detection_result != null && dg.detection_result.length > 0 && dg.detection_result[0] != null) {
                        data.x1 = (int) dg.detection_result[0].x1;
                        data.y1 = (int) dg.detection_result[0].y1;
                        data.x2 = (int) dg.detection_result[0].x2;
                        data.y2 = (int) dg.detection_result[0].y2;
                    }
                    // Each probability is formatted with six decimals, for example 0.5 becomes
                    // "0.500000".
                    data.qscore = String.format(Locale.CHINA, "%.6f", dg.quality_result.prob_qualityCar);
                    data.bscore = String.format(Locale.CHINA, "%.6f", dg.quality_result.prob_blurCar);
                    data.rscore = String.format(Locale.CHINA, "%.6f", dg.quality_result.prob_reflectiveCar);

                    FaceBox fb = getSession().getFaceBox();
                    if (fb != null) {
                        // Scale the scan box onto the preview size
                        int imgW = getSessionConfig().getPreviewSizes()[0];
                        int imgH = getSessionConfig().getPreviewSizes()[1];
                        // Example: a 1280x720 preview and a box frame 640 wide give wr 2.0, so x1
                        // 100 becomes scan_x1 200; a zero width or height makes the ratio 0 and
                        // that axis is sent as 0.
                        float wr = 0.0F != fb.width ? imgW / fb.width : 0.0F;
                        float hr = 0.0F != fb.height ? imgH / fb.height : 0.0F;
                        data.scan_x1 = fb.x1 * wr;
                        data.scan_x2 = fb.x2 * wr;
                        data.scan_y1 = fb.y1 * hr;
                        data.scan_y2 = fb.y2 * hr;
                        // The gap between the box's right edge and the frame's right edge, scaled
                        // like the coordinates; scale_y does the same for the bottom edge.
                        data.scale_x = (fb.width - fb.x2) * wr;
                        data.scale_y = (fb.height - fb.y2) * hr;
                    }
                }

                // The signature of the per-upload key is sent in the data JSON so the images and
                // video encrypted with it can be read.
                data.sc = CryptoUtils.signature(key);

                if (result.recordFiles != null && !result.recordFiles.isEmpty()) {
                    // Only the first recorded file is sent; its MD5 is taken from the unencrypted
                    // file, and nothing is added if encryption returns null.
                    File encrypted = CryptoUtils.encryptFile(result.recordFiles.get(0), key);
                    if (encrypted != null) {
                        data.videoMd5 = FileMd5Util.computeMd5(result.recordFiles.get(0));
                        request.put("video1", encrypted);
                    }
                }

                if (!TextUtils.isEmpty(getParam().locale)) data.language = getParam().locale;

                byte[] encryptedBest = CryptoUtils.encryptBytes(rawImg, key);
                byte[] encryptedWatermark = CryptoUtils.encryptBytes(fr.image, key);

                request.put("oneId", getParam().oneId);
                request.put("bizCode", getParam().bizCode);
                request.put("token", getParam().token);
                float sizeMb = encryptedBest != null ? encryptedBest.length / 1048576.0F : 0.0F;
                // The float goes through its decimal string before rounding; for example 1,000,000
                // bytes is about 0.9537 MB and is stored as 0.95.
                uploadSizeMb = new BigDecimal(Float.toString(sizeMb)).setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (result.fromPage) data.albumUploadImgActualSize = uploadSizeMb;
                // A timeout takes precedence: mode 3 even for page images, 2 for page images
                // otherwise, and 0 for everything else.
                if (result.timedOut) data.uploadMode = 3; else if (result.fromPage) data.uploadMode = 2; else data.uploadMode = 0;
                // A null encrypted image puts a null value under the key, not a missing key.
                request.put("bestImg1", encryptedBest != null ? new MultipartSerializer.ImageData(encryptedBest, "bestImg1.jpg") : null);
                request.put("watermarkImg1", encryptedWatermark != null ? new MultipartSerializer.ImageData(encryptedWatermark, "watermarkImg1.jpg") : null);
                request.put("dataJson", JsonUtils.toJson(data, true));
                cb.onSuccess(request);
            }

            @Override public void onError(SdkError error) { cb.onFailure(error); }
        });
    }

    public FlowView getView() {
        // Lazily creates a view that ignores every call, so handleResultCode works before setView
        // is called; attachCustomView then returns null.
        if (view == null) {
            view = new FlowView() {
                @Override public void setCloseVisible(boolean v) {}
                @Override public void setTitle(String t) {}
                @Override public void setSubtitle(CharSequence t) {}
                @Override public void setDismissAction(Runnable a) {}
                @Override public void setMessage(String m) {}
                @Override public void setBackEnabled(boolean e) {}
                @Override public View attachCustomView(View v) { return null; }
            };
        }
        return view;
    }

    private void postToView(Runnable r) { getView().setDismissAction(r); }
    private void showMessage(@StringRes int resId) { getView().setMessage(OneSdkManager.getLocalizedString(resId)); }
    private Detector getSession() { return host.getDetectionController().getDetector(); }
    private DetectionController getSessionConfig() { return host.getDetectionController(); }
    private GuideResponseResult getGuideResult() { return host.getGuideResponse(); }
    private OneSdkParam getParam() { return host.getOneSdkParam(); }
    private void resetView() { getView().attachCustomView(null); }
    private ResultBean parseResult(JSONObject json) { return JsonUtils.fromJson(json.toString(), ResultBean.class); }
    private void setBackEnabled(boolean e) { getView().setBackEnabled(e); }

    /**
     * Replaces the lazily created no-op view; passing null brings the no-op view back on the next
     * getView.
     */
    public void setView(FlowView v) { view = v; }
    public double getUploadSizeMb() { return uploadSizeMb; }

    /**
     * Sorts codes into three groups: the listed codes give 2, 100024 and 300001 give 1, and every
     * other code gives 3.
     */
    public int classifyError(int source) {
        switch (source) {
            case 100015: case 100022: case 100028:
            case 200034: case 200035: case 200036: case 200037:
            case 200017: case 200018: return 2;
            case 100024: case 300001: return 1;
            default: return 3;
        }
    }

    public int getErrorCode() { return errorCode; }
}

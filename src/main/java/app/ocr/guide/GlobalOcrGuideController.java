/*
 * Drives the global card OCR guide flow on top of its base class, supplying endpoints, request
 * parameters, response conversion, pages and views. It owns the CardPresenter page, a DetectFlow
 * created by d() and a lazily created CardUploadFlow. Upload, reset, error classification and
 * result handling go to the upload flow first and fall back to the base class when it declines.
 * The capture presenter from l() records album picks and the capturing flag, which CardPresenter
 * reads to show previews and hold back resumes.
 */
package app.ocr.guide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.b_2;
import com.didi.safety.onesdk.business.c_2;
import com.didi.safety.onesdk.business.e_2;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.security.globalOcr.model.GlobalDoorgodGuideParam;
import com.didichuxing.security.globalOcr.model.GlobalOcrGuideResponseResult;
import com.didichuxing.security.globalOcr.ui.GlobalOcrGuideViewImpl;

import app.guide.DetectionController;
import app.guide.GuidePageBase;
import app.guide.GuideViewBase;
import app.util2.TtsSpeaker;
import capture.CapturePresenter;
import capture.CapturePresenterBase;
import capture.CaptureResult;
import capture.CaptureView;
import json.JsonUtils;
import utils.Reporter;
import utils.SpStore;
import config.GuideParams;
import detect2.OneSdkManager;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONObject;

public class GlobalOcrGuideController extends c_2<GlobalDoorgodGuideParam, GlobalOcrGuideResponseResult> {
    /**
     * Created by i(); used by the capture presenter's callbacks and J(), and bound into the upload
     * flow when that flow is first created.
     */
    private CardOcrPage presenter;
    /**
     * Album pick state is written by onAlbumImagePicked and cleared in l(); volatile makes the
     * latest pick visible to reads on other threads.
     */
    private volatile Uri pendingUri;
    private volatile Bitmap pendingBitmap;
    private volatile int compressRatio;
    /**
     * True from openAlbum until onAlbumClosed; drives CardPresenter's custom UI, resume and
     * preview choices, and the collect type reported in F().
     */
    boolean capturing;
    private CardUploadFlow guideHelper;
    /**
     * Null until d() runs, and both F() and a() dereference it through getPageHelper(), so d()
     * must come first.
     */
    private DetectFlow pageHelper;

    public GlobalOcrGuideController(OneSdkParam param) {
        super(param);
    }

    /**
     * Replaces any earlier page with a new CardPresenter that gets this controller both as its
     * state source and as its owner.
     */
    @Override
    public GuidePageBase i(FragmentActivity activity, GuideParams params, DetectionController controller) {
        presenter = null;
        presenter = new CardPresenter(this, this, activity, params, controller);
        return presenter;
    }

    @Override
    public String u() {
        // The upload (u), init config (q) and tracking (e) paths go through OneSdkManager; e uses
        // getFullUrl and carries its own postKey parameter.
        return OneSdkManager.resolveUrl("sec/risk-gateway/common/risk_god_global_upload_onesdk?apiVersion=1.0.0");
    }

    @Override
    protected boolean B() {
        return false;
    }

    @Override
    protected String q() {
        return OneSdkManager.resolveUrl("sec/risk-gateway/common/risk_god_global_init_config_onesdk?apiVersion=1.0.0");
    }

    @Override
    public boolean C() {
        return true;
    }

    @Override
    public CapturePresenterBase l(FragmentActivity activity, GuideParams params) {
        // Clears album state left from an earlier capture, so each new presenter starts not
        // capturing and with no cached bitmap.
        pendingUri = null;
        pendingBitmap = null;
        compressRatio = 0;
        capturing = false;
        return new CapturePresenter(activity, params) {

            @Override
            protected void showPermissionDialog(View.OnClickListener neutralBtnListener, View.OnClickListener permitBtnListener) {
                // The permission prompt is replaced by the controller's guide dialog, with both
                // listeners passed through.
                showGuideButtons(neutralBtnListener, permitBtnListener);
            }

            @Override
            public void onStart(CaptureResult state) {
                // Mute state follows the voice setting when capture starts; with voice off the
                // Reporter is also stopped. Without a locale the speaker is not touched.
                super.onStart(state);
                if (isVoiceEnabled()) {
                    if (OneSdkManager.getSdkParam().locale != null) {
                        TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(false);
                    }

                } else {
                    Reporter.getInstance().stop();
                    if (OneSdkManager.getSdkParam().locale != null) {
                        TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(true);
                    }
                }
                // The guide pager opens only when checkAndMarkUserGuide reports a first showing,
                // and stays closed on later starts.
                if (checkAndMarkUserGuide()) {
                    view.showGuidePager(true);
                } else {
                    view.showGuidePager(false);
                }
            }

            @Override
            public void openAlbum(Activity activity) {
                // Set before super.openAlbum, so the flag is already true during anything that
                // call triggers.
                capturing = true;
                super.openAlbum(activity);
            }

            @Override
            public void onAlbumClosed() {
                capturing = false;
                super.onAlbumClosed();
            }

            @Override
            public void onRetake() {
                super.onRetake();
                if (presenter != null)
                    presenter.onRetake();
            }

            @Override
            public void speakHint() {
                // One localized hint is spoken for each of the four listed card names; any other
                // name, or a missing locale, speaks nothing. equals is called on cardName, so it
                // must not be null.
                if (OneSdkManager.getSdkParam().locale == null)
                    return;
                if (params.card.cardName.equals("MX_S1")) {
                    TtsSpeaker.getInstance(activity.getApplicationContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.seg_audio4));
                } else if (params.card.cardName.equals("MX_S2")) {
                    TtsSpeaker.getInstance(activity.getApplicationContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.seg_audio7));
                } else if (params.card.cardName.equals("MX_J1")) {
                    TtsSpeaker.getInstance(activity.getApplicationContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.seg_audio3));
                } else if (params.card.cardName.equals("MX_X1")) {
                    TtsSpeaker.getInstance(activity.getApplicationContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.seg_audio1));
                }
            }

            @Override
            public void toggleVoice() {
                // The new state is the inverse of the current one. Turning voice off stops the
                // Reporter, and the speaker's mute flag follows the new state only when a locale
                // is set.
                boolean isVoiceOpen = !isVoiceEnabled();
                view.setVoiceEnabled(isVoiceOpen);
                if(!isVoiceOpen){
                    Reporter.getInstance().stop();//mute
                }
                setVoiceView(isVoiceOpen);//set view
                getTracker().onVoiceToggle();
                if (OneSdkManager.getSdkParam().locale == null)
                    return;
                if (isVoiceOpen){
                    TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(false);
                }
                else{
                    TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(true);
                }
            }

            @Override
            public void onAlbumImagePicked(Uri uri, Bitmap bitmap, int ratio) {
                // The pick is stored after the parent handles it and shown on the page at once; if
                // the page binds later, bindView shows the same cached bitmap.
                super.onAlbumImagePicked(uri, bitmap, ratio);
                pendingUri = uri;
                pendingBitmap = bitmap;
                compressRatio = ratio;
                if (presenter != null) {
                    presenter.showPreviewImage(pendingBitmap);
                }
            }
        };
    }

    @Override
    protected GuideResponseResult c(GlobalOcrGuideResponseResult response) {
        return convertResult(response);
    }

    /**
     * Maps the global config response into the GuideResponseResult shape, with one Card for each
     * response card, in order. A null cards list or viewColor throws NullPointerException, and a
     * detectConf that does not parse as a float throws NumberFormatException.
     */
    private GuideResponseResult convertResult(GlobalOcrGuideResponseResult response) {
        GuideResponseResult oldGuideResponseResult = new GuideResponseResult();
        oldGuideResponseResult.waterMarking = response.waterMarking;
        oldGuideResponseResult.userGuide = response.userGuide;
        for (GlobalOcrGuideResponseResult.Card card : response.cards) {
            GuideResponseResult.Card oldCard = new GuideResponseResult.Card();
            // Fallback thresholds apply only where the new Card's value is negative; for example,
            // a blurThreshold of -1 becomes 0.9.
            if (oldCard.screenLicenseScore < 0)
                oldCard.screenLicenseScore = 0.5f;
            if (oldCard.blurThreshold < 0)
                oldCard.blurThreshold = 0.9f;
            if (oldCard.reflectiveScore < 0)
                oldCard.reflectiveScore = 0.9f;
            if (oldCard.toFarScore < 0)
                oldCard.toFarScore = 0.4f;
            if (oldCard.toCloseScore < 0)
                oldCard.toCloseScore = 0.8f;
            oldCard.algoModelSwitch = card.algoModelSwitch;
            oldCard.screenImgCompressRatio = (float) card.screenImgCompressRatio;
            oldCard.cardName = card.cardName;
            oldCard.cardImgDesc = card.cardImgDesc;
            oldCard.algoType = card.algoType;
            oldCard.hintWritingTitle = card.hintWritingTitle;
            oldCard.hintWriting = card.hintWriting;
            oldCard.previewUrl = card.previewUrl;
            oldCard.outlineUrl = card.outlineUrl;
            oldCard.viewColor.themeColor = card.viewColor.themeColor;
            oldCard.viewColor.gradientEndColor = card.viewColor.gradientEndColor;
            oldCard.viewColor.gradientStartColor = card.viewColor.gradientStartColor;
            oldCard.albumUploadSwitch = card.albumUploadSwitch;

            oldCard.albumUploadImgSize = card.albumUploadImgSize;
            oldCard.albumUploadImgLength = card.albumUploadImgLength;
            oldCard.guidePageFrameUrl = card.guidePageFrameUrl;
            oldCard.collectPageFrameUrl = card.collectPageFrameUrl;


            oldCard.localPicSwitch = card.localPicSwitch;
            // Scaled by 1000, so a timeout of 30 becomes 30000.
            oldCard.timeOut = card.timeout * 1000;
            oldCard.guidePageSwitch = card.guidePageSwitch;

            oldCard.confirmUploadPageSwitch = card.confirmUploadPageSwitch;


            // video length is capped at 10
            if (card.videoLength <= 10) {
                oldCard.videoLength = card.videoLength;
            } else {
                oldCard.videoLength = 10;
            }
            oldCard.timeOutSec = card.timeOutSec;
            oldCard.timeOutEngine = card.timeOutEngine;
            oldCard.dectConf = Float.parseFloat(card.detectConf);
            oldCard.offsetX = (float) card.offsetX;
            oldCard.offsetY = (float) card.offsetY;
            oldCard.screenModelSwitch = card.screenModelSwitch;
            oldCard.detectBadFrameRatio = (float) card.detectBadFrameRatio;
            oldCard.videoCompressRatio = (float) card.videoCompressRatio;
            oldCard.flashlightSwitch = card.flashlightSwitch;
            oldCard.voicebroadcastSwitch=card.voicebroadcastSwitch;
            oldCard.algoModelSwitch=card.algoModelSwitch;
            // Fixed at 1 for every card, whatever the response holds.
            oldCard.typesetting = 1;
            oldGuideResponseResult.cards.add(oldCard);
        }
        return oldGuideResponseResult;
    }

    @Override
    protected Class<GlobalOcrGuideResponseResult> o() {
        return GlobalOcrGuideResponseResult.class;
    }

    @Override
    public int f() {
        return 3;
    }

    @Override
    protected GlobalDoorgodGuideParam n() {
        // Builds the init request: identity fields come from field a, and the card list is copied
        // into a new LinkedList, then serialized with the optional language into the dataJson
        // string.
        GlobalDoorgodGuideParam param = new GlobalDoorgodGuideParam();
        param.bizCode = a.bizCode;
        param.oneId = a.oneId;
        param.token = a.token;
        GlobalDoorgodGuideParam.DataJson dataJson = new GlobalDoorgodGuideParam.DataJson();
        dataJson.cardArray = new LinkedList<>(a.cardArray);
        // A null or empty locale leaves language unset instead of sending an empty value.
        if (!TextUtils.isEmpty(a.locale))
            dataJson.language = a.locale;
        param.dataJson = JsonUtils.toJson(dataJson, true);
        return param;
    }

    @Override
    protected void J(SdkError error, JSONObject object) {
        if (OneSdkManager.getSdkParam().locale != null) {
            // The speaker is shut down for every error that reaches here, before either branch
            // runs.
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).shutdown();
        }
        // On the result page the error code is recorded and reported with the upload flow's
        // current error code, then g().J() runs; on any other page the base class handles the
        // error.
        if(presenter != null && presenter.isResultPage()) {
            g().D().q(error.code);
            //错误上报
            g().D().e0(error.code, getGuideHelper().getErrorCode());
            OneSdkManager.reportCollectFailure(error, object);
            g().J();
        } else {
            super.J(error, object);
        }
    }


    @Override
    protected String e() {
        return OneSdkManager.getFullUrl("sec/risk-gateway/common/risk_god_global_burypoint_digital_onesdk?apiVersion=1.0.0&postKey=data");


    }

    @Override
    protected void F(BuryPoint bp, b_2 info) {
        // Collect type is 3 when detection is ready, else 2 while an album pick is active, else 0;
        // detection wins even when capturing is also true.
        int collectType = 0;
        if (getPageHelper().isDetectionReady()) {
            collectType = 3;
        } else if (capturing) {
            collectType = 2;
        }
        e_2 session = g();
        // Without g() or its q() value the base handling runs. Otherwise the event carries the
        // collect type and, while capturing, the upload flow's size, else 0.
        if (session == null || session.q() == null) {
            super.F(bp, info);
        } else {
            bp.I(info.a, info.b, info.d, info.e, info.f, collectType, capturing ? getGuideHelper().getUploadSizeMb() : 0);
        }
    }

    @Override
    public GuideViewBase k(int cardIndex) {
        return new com.didichuxing.security.globalOcr.ui.GlobalOcrPage();
    }

    @Override
    public CaptureView m(int cardIndex) {
        return new GlobalOcrGuideViewImpl();
    }


    /**
     * Lazily creates the upload flow and binds it to the current page. Binding happens only at
     * creation, so a page made later by i() is not set on it here.
     */
    public CardUploadFlow getGuideHelper() {
        if (guideHelper == null) {
            guideHelper = new CardUploadFlow(this);
            guideHelper.setView(presenter);
        }
        return guideHelper;
    }


    @Override
    protected void t(int code, c_2.j_2 callback) {
        getGuideHelper().uploadCard(code, callback);
    }

    @Override
    public void a(int cardIndex) {
        // Without a page bitmap the flow resets straight away. With one, its size at the album
        // compress ratio is checked against the card's albumUploadImgSize. For example, 3.5 MB
        // against a 3 MB limit shows the ALBUM_IMAGE_TOO_LARGE prompt and resets nothing, and
        // clicking the prompt calls N().
        Bitmap pb = getPageHelper().getPageBitmap();
        if (pb == null) {
            if (!getGuideHelper().reset(cardIndex))
                super.a(cardIndex);
        } else {
            float size = getBitmapSizeMb(pb, getCompressRatio());
            if (size > p().cards.get(cardIndex).albumUploadImgSize) {
                g().v().j(SdkError.ALBUM_IMAGE_TOO_LARGE.code, formatSizeText(p().cards.get(cardIndex).albumUploadImgSize), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        N();
                    }
                });
            } else {
                if (!getGuideHelper().reset(cardIndex))
                    super.a(cardIndex);
            }
        }
    }

    @Override
    public void H(int code, String error, JSONObject object) {
        if (!getGuideHelper().handleResultCode(code, error, object)) {
            super.H(code, error, object);
        }
    }

    @Override
    protected int s(int code, String error, JSONObject object) {
        // Classification uses only the code; the error text and object are ignored.
        return getGuideHelper().classifyError(code);
    }

    @Override
    protected boolean z(int cardIndex) {
        return true;
    }

    public DetectFlow getPageHelper() {
        return pageHelper;
    }

    @Override
    public DetectionController d() {
        // Each call creates a new DetectFlow, replacing the one getPageHelper returns.
        pageHelper = new DetectFlow(this);
        return pageHelper;
    }

    @Override
    public void I(JSONObject object) {
        if (!getGuideHelper().onCardCaptured(object))
            super.I(object);
    }

    protected Bitmap getCachedBitmap() {
        return pendingBitmap == null ? null : pendingBitmap;
    }

    protected int getCompressRatio() {
        return compressRatio;
    }


    /**
     * Returns true at most once while the stored flag stays set. The first true answer writes
     * userGuide=true and applies it, so later calls return false. When b.userGuide is false it
     * returns false and writes nothing.
     */
    private boolean checkAndMarkUserGuide() {
        if (b.userGuide) {
            SpStore spStore = OneSdkManager.getSpStore();
            // The stored value is cast to Boolean, so a non-Boolean entry under this key throws
            // ClassCastException.
            boolean guideShown = (Boolean) spStore.get("userGuide", Boolean.FALSE);
            if (!guideShown) {
                spStore.put("userGuide", Boolean.TRUE);
                spStore.apply();
                return true;
            }
        }
        return false;
    }

    public int getCurrentStep() {
        // The current step is the upload flow's error code.
        return getGuideHelper().getErrorCode();
    }

    protected void showGuideButtons(View.OnClickListener neutralBtnListener, View.OnClickListener permitBtnListener) {
        // Shows the permission choice with four localized strings and the listeners passed through
        // from the capture presenter.
        g().v().m(neutralBtnListener, permitBtnListener, OneSdkManager.getLocalizedString(R.string.seg_top3), OneSdkManager.getLocalizedString(R.string.seg_top7), OneSdkManager.getLocalizedString(R.string.seg_top4), OneSdkManager.getLocalizedString(R.string.seg_top2));
    }

    /**
     * Size of the bitmap in MB after JPEG compression.
     *
     * @param bp Bitmap
     * @param curCompressRatio JPEG quality
     * */
    public float getBitmapSizeMb(Bitmap bp, int curCompressRatio) {
        // Null or recycled bitmaps count as 0. Otherwise the bitmap is compressed into memory and
        // its byte count is divided by 1048576, so 3,145,728 bytes gives 3.0. Every call
        // compresses again.
        if (bp == null || bp.isRecycled())
            return 0;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bp.compress(Bitmap.CompressFormat.JPEG, curCompressRatio, os);
        return os.toByteArray().length / (1024 * 1024f);
    }

    /**
     * Fills the localized size template with String.valueOf of the limit, so 2.0 becomes "2.0". A
     * zero limit returns the template unformatted, and so does any exception thrown while
     * formatting.
     */
    private String formatSizeText(double maxSize) {
        try {
            if (maxSize != 0)
                return String.format(OneSdkManager.getLocalizedString(R.string.seg_album7), String.valueOf(maxSize));
            return OneSdkManager.getLocalizedString(R.string.seg_album7);
        } catch (Throwable ex) {
            return OneSdkManager.getLocalizedString(R.string.seg_album7);
        }
    }
}

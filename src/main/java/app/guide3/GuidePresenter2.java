/*
 * Drives the guide page for a card described by GuideParams. attachView pushes the card's text,
 * images, colors and switch states into the view, and user actions come back through the
 * GuideActionListener methods. The voice setting is stored per mode and read on every check. The
 * album flow starts a picker and decodes the chosen image on a worker thread. Back on the main
 * thread, a bitmap goes to onPhotoReady and ends the page, while a null one calls onReset. Errors
 * and the cancel dialog go through onFailed, which tracks the error, finishes the activity and
 * reports it.
 */
package app.guide3;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model4.FaceBox;
import app.thread.ThreadManager;
import guideutil.AlbumImageLoader;
import app.util2.DrawableUtils;

import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.GuideDialog;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.SdkError;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import detect2.OneSdkManager;

import utils.Reporter;

import org.json.JSONObject;

import guidecore.GuideParams;

import guidecallback.BoolCallback;
import guidecallback.FrameCallback;
import guidecallback.RecordCallback;

public class GuidePresenter2 extends GuideListenerBase implements com.didi.safety.onesdk.business.BusinessPresenter {

    protected FragmentActivity activity;
    protected GuideParams cardData;

    /**
     * Set only by attachView. onToggleVoice, onPickPhoto, onPhotoResult and trackGuideClick
     * dereference it, so attachView must run before any of them.
     */
    protected GuideViewContract view;

    public GuidePresenter2(FragmentActivity activity, GuideParams cardData) {
        this.activity = activity;
        this.cardData = cardData;
    }

    /**
     * Builds a fresh tracking object from cardData on every call. createDialog copies the same
     * fields by hand.
     */
    @Override
    public BuryPoint createBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        builder.orderId = cardData.orderId;
        builder.requestId = cardData.requestId;
        builder.channelId = cardData.channelId;
        builder.sceneCode = cardData.sceneCode;
        builder.cardName = cardData.card.cardName;
        builder.algoModelSwitch = cardData.card.algoModelSwitch ? 1 : 0;
        builder.alivePlan = cardData.card.alivePlan;
        builder.pageName = "guidepg";
        return new BuryPoint(builder);
    }

    /**
     * Reads the boolean stored under voiceKey(); for example, mode 2 reads "voiceOn_2". Modes 1
     * and 3 write back the value they read, so after the first call their key exists even if only
     * the default was used. Mode 2 and the other modes only read.
     */
    @Override
    public boolean isVoiceOn() {
        // 模式 1、2、3 默认开启语音，其余默认关闭
        if (cardData.mode == 2) {
            return (boolean) OneSdkManager.getSpStore().get(voiceKey(), true);
        } else if (cardData.mode == 1) {
            boolean voice = (boolean) OneSdkManager.getSpStore().get(voiceKey(), true);
            saveVoiceOn(voice);
            return voice;
        } else if (cardData.mode == 3) {
            boolean voice = (boolean) OneSdkManager.getSpStore().get(voiceKey(), true);
            saveVoiceOn(voice);
            return voice;
        }
        return (boolean) OneSdkManager.getSpStore().get(voiceKey(), false);
    }

    /**
     * Plays only when all three hold: the card's broadcast switch is on, the stored voice setting
     * is on, and stage is nonzero. Stage 0 plays nothing.
     */
    public void playVoiceBroadcast(int stage) {
        if (cardData.card.voicebroadcastSwitch) {
            if (isVoiceOn() && stage != 0) {
                Reporter.getInstance().play(stage);
            }
        }
    }

    @Override
    public String getPageName() {
        return "guidepg";
    }

    @Override
    public void onConfirm() {
        createBuryPoint().trackCancelClick();
        showPhotoDialog();
    }

    /**
     * Flips and stores the setting, then updates the icon. When the new value is off, the current
     * playback is stopped.
     */
    @Override
    public void onToggleVoice() {
        boolean voice = !isVoiceOn();
        saveVoiceOn(voice);

        view.setImageState(voice);
        if (!voice) {
            Reporter.getInstance().stop();
        }
        createBuryPoint().trackVoiceToggle();
    }

    /**
     * photoStage is 0 when the voice icon is hidden, 1 when it is shown with voice on, and 2 when
     * it is shown with voice off. The picker is opened through a chooser for result with request
     * code 4.
     */
    @Override
    public void onPickPhoto(Activity context) {
        int photoStage = view.isImageVisible() ? (isVoiceOn() ? 1 : 2) : 0;
        createBuryPoint().trackAlbumClick(photoStage);
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 4);
    }

    /**
     * resultCode follows the Activity conventions: -1 is RESULT_OK and 0 is RESULT_CANCELED. A
     * missing collector fails the flow before the result is examined. An OK result with a uri
     * starts collection and decoding. A cancel, or any other outcome, only tracks, each with its
     * own code.
     */
    @Override
    public void onPhotoResult(Uri photoUri, int resultCode) {
        if (OneSdkManager.getCollector() == null) {
            handleError(SdkError.COLLECTOR_MISSING);
        } else if (null != photoUri && -1 == resultCode) {
            int photoStage = view.isImageVisible() ? (isVoiceOn() ? 1 : 2) : 0;
            createBuryPoint().trackAlbumResult(photoStage, 100_000);

            // Collection starts before decoding, with the flag true; onGuideClick passes false
            // instead.
            OneSdkManager.getCollector().startCollect(cardData.bizType, activity, true);
            processPhoto(photoUri);
        } else if (0 == resultCode) {
            int photoStage = view.isImageVisible() ? (isVoiceOn() ? 1 : 2) : 0;
            createBuryPoint().trackAlbumResult(photoStage, 100_002);
        } else {
            int photoStage = view.isImageVisible() ? (isVoiceOn() ? 1 : 2) : 0;
            createBuryPoint().trackAlbumResult(photoStage, 100_001);
        }
    }

    /**
     * GuideView throttles this call to one per 3 seconds. The click is tracked twice, through
     * BuryPoint and as an analytics event, before collection starts.
     */
    @Override
    public void onGuideClick() {
        trackGuideClick();
        OmegaSDKAdapter.trackEvent("pub_sstg_onesdk_guide_ck", OneSdkManager.buildReportParams(null));

        if (OneSdkManager.getCollector() == null) {
            handleError(SdkError.COLLECTOR_MISSING);
        } else {
            OneSdkManager.getCollector().startCollect(cardData.bizType, activity, false);
        }
    }

    @Override
    public void onClose() {

    }

    /**
     * Single exit for failures. It tracks the failure and the exit with the error code, finishes
     * the activity, then reports the error with ext, which handleError passes as null.
     */
    @Override
    public void onFailed(com.didi.safety.onesdk.SdkError error, JSONObject ext) {
        createBuryPoint().trackFailure(error.code);
        createBuryPoint().trackExit(error.code);
        finishPage();
        OneSdkManager.reportCollectFailure(error, ext);
    }

    @Override
    public DiSafetyLoading createLoading() {
        return new DiSafetyLoading(activity).setIconRes(R.drawable.onesdk_loading_icon);
    }

    @Override
    public void logEvent(String msg) {

    }

    /**
     * Uses the same tracking fields as createBuryPoint, but hands them to the dialog as a builder.
     * The theme color is parsed from card.viewColor.themeColor, with the main color resource
     * passed as the default.
     */
    @Override
    public GuideDialog createDialog() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        builder.orderId = cardData.orderId;
        builder.requestId = cardData.requestId;
        builder.channelId = cardData.channelId;
        builder.sceneCode = cardData.sceneCode;
        builder.cardName = cardData.card.cardName;
        builder.algoModelSwitch = cardData.card.algoModelSwitch ? 1 : 0;
        builder.alivePlan = cardData.card.alivePlan;
        builder.pageName = getPageName();

        int colorValue = activity.getResources().getColor(R.color.onesdk_color_main);
        return new GuideDialog(activity)
                .setBuryPoint(builder)
                .setThemeColor(DrawableUtils.parseColorOrDefault(cardData.card.viewColor.themeColor, colorValue));
    }

    /**
     * This hook, and the frame, bitmap, recording and detection hooks below, do nothing in this
     * presenter, returning null, 0 or false where a value is needed.
     */
    @Override
    public void onUiAction(String action, int uiLayer) {

    }

    @Override
    public void setFrameCallback(FrameCallback listener) {

    }

    @Override
    public Bitmap convertFrame(byte[] byteData, int width, int height, int rotation) {
        return null;
    }

    @Override
    public Bitmap processBitmap(Bitmap bitmap) {
        return null;
    }

    @Override
    public void setRecordCallback(RecordCallback listener) {

    }

    @Override
    public void onMediaCaptured(Uri uri) {

    }

    @Override
    public void cancelDetect() {

    }

    @Override
    public float computeDetectScore(int detectType, int random, float x, float y, float width, float height) {
        return 0;
    }

    @Override
    public boolean isInDetectArea(int detectType, int random, float x, float y, float width, float height) {
        return false;
    }

    @Override
    public void setBoolCallback(BoolCallback callback) {

    }

    /**
     * Returns this object, so callers asking for the presenter get the same instance.
     */
    @Override
    public com.didi.safety.onesdk.business.BusinessPresenter getPresenter() {
        return this;
    }

    @Override
    public void attachFragment(Fragment fragment) {

    }

    @Override
    public void setContinuousMode(boolean continuous) {

    }

    @Override
    public GuideResponseResult.Card getCard() {
        return cardData.card;
    }

    /**
     * Plays the broadcast for getVoiceStage(), which returns 0 here, so nothing plays unless a
     * subclass returns another stage.
     */
    @Override
    public void onResume() {
        playVoiceBroadcast(getVoiceStage());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    protected int getVoiceStage() {
        return 0;
    }

    protected void showDialog(View.OnClickListener confirm, View.OnClickListener cancel) {
        createDialog().show(confirm, cancel);
    }

    /**
     * Back opens the same dialog as onConfirm.
     */
    @Override
    public void onBackPressed() {
        showPhotoDialog();
    }

    /**
     * Tracks the page show first, then fills the view. The voice icon is shown only when the
     * card's broadcast switch is on. cardImgDesc is passed to both setDescription and setTitle.
     * Album-show tracking happens only when album upload is enabled, and its stage is taken from
     * the switch.
     */
    @Override
    public void attachView(GuideViewContract view) {
        this.view = view;
        createBuryPoint().trackPageShow();

        view.setViewColor(cardData.card.viewColor);
        view.setImageState(isVoiceOn());
        view.setImageVisible(cardData.card.voicebroadcastSwitch);
        view.setDescription(cardData.card.cardImgDesc);

        view.setHintTitle(cardData.card.hintWritingTitle);
        view.setHintText(cardData.card.hintWriting);

        view.setPreviewImage(cardData.card.previewUrl);
        view.setTopImage(cardData.card.guidePageFrameUrl);
        view.setTitle(cardData.card.cardImgDesc);

        view.setLinkText(cardData.card.linkWriting);
        view.setButtonVisible(cardData.card.albumUploadSwitch);
        if (cardData.card.albumUploadSwitch) {
            int photoStage = cardData.card.voicebroadcastSwitch ? (isVoiceOn() ? 1 : 2) : 0;
            createBuryPoint().trackAlbumShow(photoStage);
        }
    }

    /**
     * Called on the worker thread; it posts to the main handler, so onReset, onPhotoReady and
     * finishPage run on the main thread.
     */
    private void onPhotoProcessed(final Uri photoUri, final Bitmap result, final int rotation) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A null bitmap means decoding failed or threw. After onReset and tracking, the
                // page stays open.
                if (null == result) {
                    onReset();

                    createBuryPoint().trackAlbumDecodeFailed();
                    return;
                }
                onPhotoReady(photoUri, result, rotation);

                finishPage();
            }
        });
    }

    /**
     * Ends both the success path in onPhotoProcessed and the failure path in onFailed.
     */
    @Override
    public void finishPage() {
        activity.finish();
    }

    /**
     * The dialog gets no confirm listener here. Cancel turns into a USER_CANCEL failure, which
     * finishes the page through onFailed.
     */
    private void showPhotoDialog() {
        showDialog(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleError(SdkError.USER_CANCEL);
            }
        });
    }

    private void handleError(SdkError error) {
        onFailed(error, null);
    }

    // 在工作线程解码相册图片，结果回到主线程处理
    private void processPhoto(final Uri photoUri) {
        ThreadManager.getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                int rotation = 0;
                if (null != photoUri) {
                    // The loader is given the card's album length and size limits to use while
                    // decoding.
                    AlbumImageLoader utils = new AlbumImageLoader(
                            activity, cardData.card.albumUploadImgLength, cardData.card.albumUploadImgSize);
                    // Any Throwable from decode is caught, leaving result null so the main-thread
                    // step takes the failure path. Rotation is still read from the loader
                    // afterwards.
                    try {
                        result = utils.decode(photoUri);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    rotation = utils.getRotation();
                }
                onPhotoProcessed(photoUri, result, rotation);
            }
        });
    }

    /**
     * One key per mode, so each mode keeps its own voice setting.
     */
    private String voiceKey() {
        return "voiceOn_" + cardData.mode;
    }

    public void saveVoiceOn(boolean isVoiceOn) {
        OneSdkManager.getSpStore()
                .putBoolean(voiceKey(), isVoiceOn)
                .apply();
    }

    /**
     * Uses the same stage rule as onPickPhoto: 0 when the icon is hidden, 1 when shown with voice
     * on, 2 when shown with voice off.
     */
    public void trackGuideClick() {
        int photoStage = view.isImageVisible() ? (isVoiceOn() ? 1 : 2) : 0;
        createBuryPoint().reportGuideClick(photoStage);
    }

    @Override
    public FaceBox getFaceBox() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void resetDetect() {

    }

    @Override
    public void setMaskVisible(boolean show) {

    }

    @Override
    public void setTipsVisible(boolean show) {

    }

    @Override
    public void startAnimation(Animator.AnimatorListener cancelListener) {

    }

    /**
     * The same business type that is passed to startCollect.
     */
    @Override
    public int getBizType() {
        return cardData.bizType;
    }
}

package capture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.BusinessListener;

import config.GuideParams;
import detect2.OneSdkManager;

import java.io.InputStream;

/**
 * The capture page's presenter: it asks for the camera when the page starts, keeps the spoken
 * hints' switch (on when the card's voice broadcast is) and the torch's, opens the album for a
 * picked image, and hands a confirmed card to the collection's business listener. What the page
 * shows and says for a card is the business's (showPermissionDialog, speakHint).
 */
public abstract class CapturePresenter extends CapturePresenterBase {

    /** The request code of the album pick. */
    public static final int REQUEST_ALBUM = 0x0C0A;
    /** The request code of the camera permission. */
    public static final int REQUEST_CAMERA = 0x0C0B;

    private boolean voiceEnabled;
    private boolean flashOn;

    public CapturePresenter(FragmentActivity activity, GuideParams params) {
        super(activity, params);
        voiceEnabled = params.card != null && params.card.voicebroadcastSwitch;
    }

    /** Asks the driver to allow the camera: permit asks the system, neutral ends the collection. */
    protected abstract void showPermissionDialog(View.OnClickListener neutralBtnListener, View.OnClickListener permitBtnListener);

    /** The page starts: without the camera it asks for it; with it, the hint is spoken. */
    public void onStart(CaptureResult state) {
        setVoiceView(voiceEnabled);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(
                    v -> OneSdkManager.reportCollectFailure(SdkError.PERMISSION_CANCELLED, null),
                    v -> ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA));
            return;
        }
        if (voiceEnabled) {
            speakHint();
        }
    }

    /** Opens the album to pick the card's image. */
    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** The album closed without a pick. */
    public void onAlbumClosed() {
    }

    /** An image was picked from the album, and compressed at the given ratio. */
    public void onAlbumImagePicked(Uri uri, Bitmap bitmap, int ratio) {
    }

    /** The picked image is dropped: the card is taken again. */
    public void onRetake() {
    }

    /** Speaks the card's hint. */
    public void speakHint() {
    }

    public boolean isVoiceEnabled() {
        return voiceEnabled;
    }

    public void toggleVoice() {
        voiceEnabled = !voiceEnabled;
        setVoiceView(voiceEnabled);
    }

    /** The view shows the spoken hints' switch. */
    protected void setVoiceView(boolean enabled) {
        voiceEnabled = enabled;
        if (view != null) {
            view.setVoiceEnabled(enabled);
        }
    }

    @Override
    public void onGuideFinished() {
        if (voiceEnabled) {
            speakHint();
        }
    }

    @Override
    public void onClose() {
        OneSdkManager.reportCollectFailure(SdkError.USER_CANCEL, null);
        activity.finish();
    }

    @Override
    public void onFlashClick() {
        flashOn = !flashOn;
        if (view != null) {
            view.updateFlashIcon(flashOn);
        }
    }

    @Override
    public void onHeaderClick() {
        if (view != null) {
            view.showGuidePager(true);
        }
    }

    @Override
    public void onConfirm(Activity activity) {
        BusinessListener listener = OneSdkManager.getBusinessListener();
        if (listener != null) {
            listener.onCollectFinish(new CollectResult(SdkError.SUCCESS.code, SdkError.SUCCESS.message, null));
        }
    }

    /** The chosen photo is read and handed on as an album pick, at the card's compress ratio. */
    @Override
    public void onPhotoSelected(Uri uri, int sideType) {
        Bitmap bitmap = null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            onAlbumClosed();
            return;
        }
        float ratio = params.card != null ? params.card.screenImgCompressRatio : 0f;
        onAlbumImagePicked(uri, bitmap, ratio > 0 ? Math.round(ratio * 100) : 100);
    }

    public BuryPoint getTracker() {
        return OneSdkManager.createBuryPoint();
    }
}

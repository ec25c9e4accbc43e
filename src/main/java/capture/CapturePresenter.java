package capture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BuryPoint;

import config.GuideParams;
import detect2.OneSdkManager;

/**
 * The capture page's presenter: it asks for the camera when the page starts, keeps the spoken
 * hints' switch (on when the card's voice broadcast is), and opens the album for a picked image.
 * What the page shows and says for a card is the business's (showPermissionDialog, speakHint).
 */
public abstract class CapturePresenter extends CapturePresenterBase {

    /** The request code of the album pick. */
    public static final int REQUEST_ALBUM = 0x0C0A;
    /** The request code of the camera permission. */
    public static final int REQUEST_CAMERA = 0x0C0B;

    private boolean voiceEnabled;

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

    public BuryPoint getTracker() {
        return OneSdkManager.createBuryPoint();
    }
}

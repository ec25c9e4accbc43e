package capture;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import config.GuideParams;

/**
 * A capture page's presenter, as the guide controller builds it for a card: the page's activity,
 * the card's settings, the view it drives and what the view's controls hand on.
 */
public abstract class CapturePresenterBase {

    protected final FragmentActivity activity;
    protected final GuideParams params;
    protected CaptureView view;

    protected CapturePresenterBase(FragmentActivity activity, GuideParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** The user guide's pages were closed. */
    public abstract void onGuideFinished();

    /** The driver leaves the page. */
    public abstract void onClose();

    public abstract void onFlashClick();

    /** The page's header was tapped: the user guide shows again. */
    public abstract void onHeaderClick();

    /** The card's photo is confirmed. */
    public abstract void onConfirm(Activity activity);

    /** A photo of the card's side was chosen. */
    public abstract void onPhotoSelected(Uri uri, int sideType);
}

package capture;

import androidx.fragment.app.FragmentActivity;

import config.GuideParams;

/**
 * A capture page's presenter, as the guide controller builds it for a card: the page's activity,
 * the card's settings and the view it drives.
 */
public abstract class CapturePresenterBase {

    protected final FragmentActivity activity;
    protected final GuideParams params;
    protected CaptureView view;

    protected CapturePresenterBase(FragmentActivity activity, GuideParams params) {
        this.activity = activity;
        this.params = params;
    }
}

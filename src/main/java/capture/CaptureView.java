package capture;

import android.app.Activity;

/**
 * A capture page's view as its presenter drives it: the user guide's pages and the voice button.
 */
public abstract class CaptureView {

    protected Activity activity;
    protected CapturePresenterBase presenter;

    /** Shows the user guide's pages (true) or closes them (false). */
    public abstract void showGuidePager(boolean show);

    /** The voice button shows whether the spoken hints are on; a view without one shows nothing. */
    public void setVoiceEnabled(boolean enabled) {
    }
}

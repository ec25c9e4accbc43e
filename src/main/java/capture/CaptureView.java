package capture;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * A capture page's view: its layout (getLayout) stands in the activity; initView binds it to the
 * activity and to the presenter its clicks go to. The presenter drives it through the rest.
 */
public abstract class CaptureView {

    protected Activity activity;
    protected CapturePresenterBase presenter;

    public abstract int getLayout();

    public void initView(Activity activity, CapturePresenterBase presenter) {
        this.activity = activity;
        this.presenter = presenter;
        presenter.view = this;
    }

    /** A view of the page. */
    protected View findView(int id) {
        return activity.findViewById(id);
    }

    /** Shows the user guide's pages (true) or closes them (false). */
    public abstract void showGuidePager(boolean show);

    /** The voice button shows whether the spoken hints are on; a view without one shows nothing. */
    public void setVoiceEnabled(boolean enabled) {
    }

    public abstract void setViewColor(GuideResponseResult.ViewColor viewColor);

    public abstract void setSubtitle(String text);

    public abstract void setTitleText(String text);

    public abstract void setHint(String text);

    public abstract void setButtonText(String text);

    /** A photo of the card's side was chosen on the page. */
    public abstract void onPhotoSelected(Uri uri, int sideType);

    public abstract void loadCardImage(String url);

    public abstract void loadGuideImage(String url);

    public abstract void setFlashVisible(boolean visible);

    public abstract boolean isFlashVisible();

    public abstract void updateFlashIcon(boolean flashOn);

    public abstract void setConfirmVisible(boolean visible);
}

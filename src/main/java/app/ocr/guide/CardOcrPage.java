/*
 * Connects a detection presenter to an OCR page view. bindView stores the view when it is a
 * GlobalOcrPage. The title, subtitle, message, back and close setters are then forwarded to that
 * view, and each one does nothing while no such view is stored. Back and close presses run an
 * installed Runnable when one is set and otherwise fall back to the parent. When the page counts
 * as a result page, start, result and stop tracking carry the controller's current step, and the
 * page name becomes "resultpg".
 */
package app.ocr.guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.guide.DetectPresenter;
import app.guide.DetectionController;
import app.guide.GuideViewContract;
import com.didi.safety.onesdk.SdkError;
import com.didichuxing.security.globalOcr.ui.GlobalOcrPage;
import config.GuideParams;
import detect2.OneSdkManager;

public class CardOcrPage extends DetectPresenter implements FlowView {

    private Runnable backAction;
    private Runnable closeAction;
    private GlobalOcrPage ocrView;
    private GlobalOcrGuideController controller;

    public CardOcrPage(
            GlobalOcrGuideController controller,
            FragmentActivity pActivity, GuideParams pGuideConfig, DetectionController pController) {
        // The controller goes to the parent and is also kept here, because the tracking overrides
        // below read its current step.
        super(pActivity, pGuideConfig, pController, controller);
        this.controller = controller;
    }

    @Override
    public void setBackEnabled(boolean enabled) {
        if (ocrView != null) {
            // Enabling back is shown by making the secondary button visible; no enabled state is
            // set.
            ocrView.setSecondaryButtonVisible(enabled);
        }
    }

    @Override
    public void setTitle(String hint) {
        if (ocrView != null) {
            ocrView.setInfoTitle(hint);
        }
    }

    @Override
    protected void onRoundStart() {
        // Clearing both actions makes back and close use the parent's handling until the new round
        // installs its own.
        setDismissAction(null);
        setCloseAction(null);
        if (ocrView != null) {
            ocrView.setInfoTitle(params.card.cardImgDesc);
            ocrView.resetState();
        }
    }

    @Override
    public View attachCustomView(View view) {
        // Returns null when no OCR view is bound, so callers must handle a null result.
        return ocrView != null ? ocrView.swapContent(view) : null;
    }

    @Override
    public void onBackPressed() {
        if (backAction != null) {
            backAction.run();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void reportStart() {
        if (isResultPage()) {
            this.getTracker().trackStart(this.controller.getCurrentStep());
        } else {
            super.reportStart();
        }
    }

    @Override
    public void bindView(GuideViewContract _view) {
        super.bindView(_view);
        // A view of another type is still bound by the parent, but ocrView keeps its old value.
        if (_view instanceof GlobalOcrPage) {
            ocrView = (GlobalOcrPage) _view;
        }
        // The title is set after the view is stored, so a newly bound OCR view shows the card
        // description at once.
        setTitle(params.card.cardImgDesc);
    }

    @Override
    protected void reportSdkResult(SdkError sdkError) {
        if (isResultPage()) {
            this.getTracker().trackResult(sdkError.code);
            // Two events are sent: the result code alone, and the same code tied to the
            // controller's current step.
            this.getTracker().trackResultAtStep(sdkError.code, controller.getCurrentStep());
        } else {
            super.reportSdkResult(sdkError);
        }
    }

    @Override
    public void setMessage(String message) {
        if (ocrView != null) {
            ocrView.setPrimaryButtonText(message);
        }
    }

    @Override
    protected void reportStopRecord() {
        if (isResultPage()) {
            this.getTracker().trackStopRecord();
        } else {
            super.reportStopRecord();
        }
    }

    public boolean isOcrReady() {
        return ocrView != null ? ocrView.isCaptureButtonDetached() : false;
    }

    public boolean isResultPage() {
        // An embedded fragment makes this true even when neither the preview nor the OCR view is
        // ready.
        return (isPreviewReady() && isOcrReady()) || getEmbeddedFragment() != null;
    }

    @Override
    public void onCloseClick() {
        if (closeAction != null) {
            closeAction.run();
        } else {
            super.onCloseClick();
        }
    }

    protected void showButtons(View.OnClickListener retry, View.OnClickListener submit) {
        // The retry and submit listeners are passed with four localized strings, looked up by
        // resource id.
        createDialog().m(retry, submit,
                OneSdkManager.getLocalizedString(2131822196),
                OneSdkManager.getLocalizedString(2131822202),
                OneSdkManager.getLocalizedString(2131822205),
                OneSdkManager.getLocalizedString(2131822189));
    }

    @Override
    public void setCloseVisible(boolean visible) {
        if (ocrView != null) {
            // Close visibility is mapped onto the view's compact layout setting.
            ocrView.setCompactLayout(visible);
        }
    }

    @Override
    public String getPageName() {
        if (isResultPage()) {
            return "resultpg";
        }
        return super.getPageName();
    }

    @Override
    public void setSubtitle(CharSequence hint) {
        if (ocrView != null) {
            ocrView.setInfoMessage(hint);
        }
    }

    @Override
    protected void showPopupActions(View.OnClickListener onRetry, View.OnClickListener onSubmit) {
        showButtons(onRetry, onSubmit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passing null makes close presses use the parent's handling again.
     */
    public void setCloseAction(Runnable action) {
        this.closeAction = action;
    }

    @Override
    public void setDismissAction(Runnable backAction) {
        // The stored Runnable replaces the parent's back handling in onBackPressed.
        this.backAction = backAction;
    }
}

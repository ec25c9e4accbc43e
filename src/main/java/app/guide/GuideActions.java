package app.guide;

/**
 * What a collection page's view hands on when one of its controls is clicked; the page's
 * presenter takes them.
 */
public interface GuideActions {

    void onFloatingBallClick();

    void onCaptureClick();

    void onTorchClick();

    void onSwitchClick();

    void onGuideAreaClick();

    void onResultCloseClick();

    void onInfoCloseClick();

    void onPreviewCloseClick();

    void onPrimaryButtonClick();

    void onSecondaryButtonClick();

    void onBackClick();
}

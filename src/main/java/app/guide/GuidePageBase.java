package app.guide;

/**
 * A collection page's presenter, as the guide controller builds it for a card (DetectPresenter and
 * the pages that extend it): the page's host binds it to its view and hands on its lifecycle and
 * back key.
 */
public abstract class GuidePageBase {

    public abstract void bindView(GuideViewContract view);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onBackPressed();
}

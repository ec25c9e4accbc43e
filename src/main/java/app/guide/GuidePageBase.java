package app.guide;

/**
 * A collection page's presenter, as the guide controller builds it for a card (DetectPresenter and
 * the pages that extend it).
 */
public abstract class GuidePageBase {
}

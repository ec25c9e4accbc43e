package app.guide3;

import guidecore.BasePresenter;

/**
 * Presenter side of the guide page; attachView hands it the view to drive.
 */
public interface GuidePresenterContract extends BasePresenter {

    void attachView(GuideViewContract view);
}

/*
 * Reports returns to the home scene to the rollback helper, no more than once per 5000-unit gap,
 * and answers home-page status questions from presenters, the view model and rollback flags.
 * lastBackTime is the only state and is shared by both event branches. isFailed uses a rollback
 * flag to choose between a home-page check and the paused-dispatch flag.
 */
package app.bridge;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.DriverAppViewModel;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.home.component.guide.GuidePresenter;
import com.didiglobal.driver.home.component.main.HomeMainPresenter;
import com.didiglobal.driver.main.HomePageActivity;
import app.home.banner.RollbackFlags;
import driver.support.TimeUtils;
import registry.AutoRegistered;
import app.proxy.StatusSource;

@AutoRegistered
public final class HomeBackGuard implements StatusSource {

    /**
     * Time of the last posted event; it changes only when an event is actually posted.
     */
    private long lastBackTime = -1;

    @Override
    public void notifyBackHome() {
        DriverAppViewModel viewModel = BaseApplication.getViewModel();
        Object scene = viewModel != null ? viewModel.getCurrentScene() : null;
        // Only the reload scene with the app in the foreground qualifies. For example, after an
        // event posted at 10000, a call at 14000 is ignored and one at 15001 posts.
        if (scene instanceof SceneInfo2.ReloadEvent && DriverApplication.getInstance().isForeground() && (TimeUtils.currentTime() - lastBackTime > 5 * 1000)) {
            if (RollbackFlags.helper.isBocbhRollbackEnabled()) {
                long currTime = TimeUtils.currentTime();
                if ((currTime - lastBackTime) > (5 * 1000)) {
                    RollbackFlags.helper.postEvent(false, false, "bod_back_home", null);
                    lastBackTime = currTime;
                }
            } else {
                // With the flag off, an event is posted only when a non-empty pending request
                // source exists, and that source is appended to the event tag.
                String reqService = RollbackFlags.helper.getPendingRequestSource();
                if (reqService != null && reqService.length() > 0) {
                    long currTime = TimeUtils.currentTime();
                    if ((currTime - lastBackTime) > (5 * 1000)) {
                        RollbackFlags.helper.postEvent(false, false, "bod_back_home-" + reqService, null);
                        lastBackTime = currTime;
                    }
                }
            }
        }
    }

    @Override
    public boolean isFailed() {
        // With the flag on, failure means the home page activity is on top while the view model's
        // scene is the reload scene; with it off, the result comes from isFinished.
        if (RollbackFlags.helper.isTrackFlowRollbackEnabled()) {
            return app.driver.proxy.ActivityRouter.getInstance().getTopActivity() instanceof HomePageActivity && (BaseApplication.getViewModel() != null ? BaseApplication.getViewModel().getCurrentScene() : null) instanceof SceneInfo2.ReloadEvent;
        } else {
            return isFinished();
        }
    }

    @Override
    public boolean isHomePageResumed() {
        return HomeMainPresenter.isPageResumed();
    }

    @Override
    public boolean isTripCenterShown() {
        return GuidePresenter.getTripCenterShown();
    }

    @Override
    public boolean isHomeScene() {
        // A missing view model counts as not the home scene.
        Object scene = BaseApplication.getViewModel() != null ? BaseApplication.getViewModel().getCurrentScene() : null;
        return scene instanceof SceneInfo2.ReloadEvent;
    }

    @Override
    public boolean isFinished() {
        return RollbackFlags.helper.isDispatchPaused();
    }
}

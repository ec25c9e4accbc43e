/*
 * Implements SctxCallback: on update it stores the parsed route plans, and on stop it ends the
 * incoming scene and then pauses business on the map presenter.
 */
package app.quarovan;

import com.didichuxing.driver.model.GsonProvider;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didiglobal.driver.biz.map.DriverMapManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.orderflow.RoutePlanUtil;
import app.sctx.SctxCallback;

public final class QuaroVanBridge implements SctxCallback {
    @Override
    public void update(@Nullable String json) {
        // Gson parses the JSON as a list of NRoutePlanData through RoutePlanListType; a null json
        // yields null, which is stored as is.
        RoutePlanUtil.setRoutePlanList((List) GsonProvider.getGson().fromJson(json, new RoutePlanListType().getType()));
    }

    @Override
    public void stop() {
        DriverMapManager.Companion companion = DriverMapManager.Companion;
        IQuaroVanContract$IPresenter presenter = companion.getInstance().getPresenter();
        if (presenter != null) {
            presenter.setIncomingScene(null, IncomingSceneType.END_SCENE);
        }
        // The presenter is fetched again, so the pause step does its own null check apart from the
        // first call.
        IQuaroVanContract$IPresenter pausePresenter = companion.getInstance().getPresenter();
        if (pausePresenter != null) {
            pausePresenter.pauseBusiness();
        }
    }
}

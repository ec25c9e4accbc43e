package app.map.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.map.contract.HomeScene;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A map scene starts through the router presenter: the scene type goes first, and the route
 * starts with the scene only when the router calls back; without a router the scene is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScenePresenterTest {

    @Test
    public void sceneStartsWhenTheRouterCallsBack() {
        List<Object[]> incoming = new ArrayList<>();
        List<Object> started = new ArrayList<>();
        IQuaroVanContract$IPresenter router = (IQuaroVanContract$IPresenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IPresenter.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setIncomingScene")) {
                        incoming.add(args);
                    } else if (method.getName().equals("startRoute")) {
                        started.add(args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        Context context = RuntimeEnvironment.getApplication();
        NavListenerBase scene = new HomeScene() {
        };

        MapScenePresenter presenter = new MapScenePresenter(context, router) {
        };
        presenter.startScene(scene, IncomingSceneType.PLAY_ORDER);
        assertEquals(1, incoming.size());
        assertSame(IncomingSceneType.PLAY_ORDER, incoming.get(0)[1]);
        assertEquals(0, started.size());
        ((Callback2) incoming.get(0)[0]).run();
        assertEquals(1, started.size());
        assertSame(scene, started.get(0));

        MapScenePresenter withoutRouter = new MapScenePresenter(context) {
        };
        withoutRouter.startScene(scene, null);
        assertNull(withoutRouter.getQuaroVanPresenter());
        assertEquals(1, incoming.size());
        assertEquals(1, started.size());
    }
}

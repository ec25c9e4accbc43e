package app.map.viewadjust;

import static org.junit.Assert.assertEquals;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import mapmodel.MarginInfo;

/**
 * The serving pages hand the visible area as left, right edge, status bar height and bottom edge;
 * the presenter gets them as a MarginInfo's left, right, top and bottom.
 */
public class MapViewAdjusterTest {

    @Test
    public void visibleAreaKeepsTopAndRightApart() {
        List<MarginInfo> margins = new ArrayList<>();
        IQuaroVanContract$IPresenter presenter = (IQuaroVanContract$IPresenter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IPresenter.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onNewMargin")) {
                        margins.add((MarginInfo) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });

        new MapViewAdjuster(presenter).updateVisibleArea(0, 1080, 60, 1800);
        assertEquals(1, margins.size());
        assertEquals(new MarginInfo(0, 60, 1080, 1800), margins.get(0));
    }
}

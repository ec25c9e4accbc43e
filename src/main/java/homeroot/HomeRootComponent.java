package homeroot;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.net.BffRequest;
import app.services.ServiceLocator;

import com.didiglobal.driver.home.component.main.HomeMainPresenter;
import com.didiglobal.driver.home.component.main.HomeMainView;

import home.component.base.HomeComponent;
import home.component.base.HomeComponentGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Root of the home page's component tree. init collects every HomeComponent that the service
 * registry lists into {@link #components}, and each group picks its children from there by the
 * parent named in their annotations. The flag handed to init and to setMultiWindow selects the
 * landscape (true) or portrait (false) tree. Its presenter and view are the home page's main ones
 * (HomeMainPresenter, HomeMainView), which the first commit names for the tree's top.
 */
public class HomeRootComponent extends HomeComponentGroup<HomeMainPresenter, HomeMainView> {

    public static final Map<Class<?>, HomeComponent> components = new LinkedHashMap<>();

    private boolean multiWindow;

    public void init(Context context, Lifecycle lifecycle, boolean visible) {
        components.clear();
        for (HomeComponent component : ServiceLocator.of(HomeComponent.class)) {
            components.put(component.getClass(), component);
        }
        multiWindow = visible;
        attach(context, lifecycle, visible);
    }

    public Object createView() {
        return getView();
    }

    public void setMultiWindow(boolean multiWindow) {
        if (multiWindow != this.multiWindow) {
            this.multiWindow = multiWindow;
            onVisibilityChanged(multiWindow);
        }
    }

    public List<BffRequest> buildMenuRequests(boolean force) {
        return getItems(force);
    }

    public void release() {
        detachView();
        components.clear();
    }

    @NonNull
    @Override
    public HomeMainPresenter createPresenter(Context context) {
        return new HomeMainPresenter(context);
    }

    @Override
    public HomeMainView createView(Context context, boolean visible) {
        return new HomeMainView(context, visible);
    }

    @Override
    public int getZIndex() {
        return 0;
    }
}

/*
 * Implements the INaviLifecyle callbacks with empty bodies, so a subclass can override just the
 * events it needs, such as status or GPS changes, and ignore the rest.
 */
package navigation.lifecycle;

import com.fenrano.navigation.core.INaviLifecyle;

public class NaviLifecycleAdapter implements INaviLifecyle {
 
    @Override
    public void onOverView() {}

    @Override
    public void onResetView() {}

    @Override
    public void onCreate() {}

    @Override
    public void onStart() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onStatusChanged(int status) {}

    @Override
    public void onGPSStatusChanged(int status) {}
}

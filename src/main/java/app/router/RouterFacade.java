package app.router;

import android.app.Application;

import com.didi.drouter.router.Request;
import com.didi.drouter.router.RouterExecutor;

import routing.RouterWrapper;

/**
 * The program's way into the router: a request for a uri, to fill and start.
 */
public final class RouterFacade {

    private RouterFacade() {
    }

    public static Request getRouter(String uri) {
        return Request.build(uri);
    }

    /** Same as getRouter. */
    public static Request build(String uri) {
        return Request.build(uri);
    }

    /** The implementations of a service type (see RouterWrapper). */
    public static <T> RouterWrapper<T> getService(Class<T> type) {
        return new RouterWrapper<T>(type);
    }

    /** Same as getService. */
    public static <T> RouterWrapper<T> getServiceLoader(Class<T> type) {
        return new RouterWrapper<T>(type);
    }

    /** The running application. */
    public static Application getApplication() {
        return (Application) RouterExecutor.applicationContext();
    }
}

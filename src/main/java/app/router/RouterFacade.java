package app.router;

import com.didi.drouter.router.Request;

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
}

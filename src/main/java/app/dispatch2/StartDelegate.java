/*
 * Adapts a navigation controller to the Starter interface by wrapping it in a new CameraHelper on
 * each start call and forwarding the integer argument.
 */
package app.dispatch2;

import app.navi.GenericNaviController;

public class StartDelegate implements Starter {
    private final GenericNaviController delegate;

    public StartDelegate(GenericNaviController delegate) {
        this.delegate = delegate;
    }


    @Override
    public void start(int m) {
        new CameraHelper(delegate).start(m);
    }
}

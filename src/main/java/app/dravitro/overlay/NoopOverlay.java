/*
 * Implements NavCallback with empty methods, so attach and hide have no effect.
 */
package app.dravitro.overlay;

import nav.apps.Route;

public class NoopOverlay implements NavCallback {
    @Override
    public void attach(Route route) {

    }

    @Override
    public void hide() {

    }
}

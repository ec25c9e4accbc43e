/*
 * Receives a Route to attach and a hide request; NoopOverlay implements both with empty bodies.
 */
package app.dravitro.overlay;

import nav.apps.Route;

public interface NavCallback {
    void attach(Route route);
    void hide();
}

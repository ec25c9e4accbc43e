/*
 * Provides a Releasable whose release call has no effect.
 */
package app.bridge;

import app.proxy.Releasable;
import registry.AutoRegistered;

@AutoRegistered
public class EmptyLifecycle implements Releasable {
    @Override
    public void release() {
    }
}

package registry;

/**
 * A service that the app's variant registers under a key in app.registry2.ServiceRegistry, for
 * the wallet's shared code to look up.
 */
public interface Service {
}

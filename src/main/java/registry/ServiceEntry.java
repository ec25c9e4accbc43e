package registry;

/**
 * A page that the app's variant puts in place of the wallet's own for a route.
 */
public interface ServiceEntry {
    Class<?> getTargetClass();
}

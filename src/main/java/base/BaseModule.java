package base;

/**
 * A name space's base module (its network requests); ValroTra hands it out by name.
 */
public interface BaseModule {
}

package hybrid.events;

/**
 * A name space's listener of page events; ValroTra hands it out by name.
 */
public interface HybridEventListener {
}

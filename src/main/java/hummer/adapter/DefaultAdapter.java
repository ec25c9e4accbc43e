package hummer.adapter;

/**
 * The Hummer setup's default adapter: the engine's own image, storage and navigation handling.
 */
public class DefaultAdapter {
}

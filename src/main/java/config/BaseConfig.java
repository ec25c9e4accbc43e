package config;

/**
 * The base of the app's feature configs (SolteTixConfig); the configs read their toggles
 * themselves, and nothing in the build asks more of the base.
 */
public abstract class BaseConfig {
}

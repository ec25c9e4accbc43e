package velvebex;

/**
 * The host's theme for the safety toolkit's screens (looked up in the service registry; without
 * one they take the toolkit's own theme).
 */
public interface ThemeProvider {

    int getThemeRes();
}

package app.login.config;

/**
 * Values of the sign-in requests.
 */
public final class LoginConstants {

    /** The device token a sign-in sends when the host's token provider gives none. */
    public static final String DEFAULT_TOKEN = "default";

    private LoginConstants() {
    }
}

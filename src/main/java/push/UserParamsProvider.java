package push;

/**
 * Gives the push SDK the signed-in driver, read when a request is sent.
 */
public interface UserParamsProvider {
    UserParams getUserParams();
}

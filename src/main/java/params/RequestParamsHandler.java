package params;

/**
 * Adds the program's own parameters to each experiment request. A handler writes either fill or
 * handle (the same step under two names); the manager calls fill.
 */
public interface RequestParamsHandler {

    default void fill(RequestParams params) {
        handle(params);
    }

    default void handle(RequestParams params) {
    }
}

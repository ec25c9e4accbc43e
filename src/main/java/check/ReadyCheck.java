package check;

/**
 * Answers whether the host side of a Flutter order channel is ready to serve the Dart page.
 */
public interface ReadyCheck {
    boolean isReady();
}

/*
 * Declares the two calls a float controller answers: whether the bubble may be shown, and how to
 * show it.
 */
package app.floating;

public interface FloatController {
    boolean canShow();

    void show();
}

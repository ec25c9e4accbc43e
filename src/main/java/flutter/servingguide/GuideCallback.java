/*
 * Hooks the serving-guide channels call: canShow answers, show acts.
 */
package flutter.servingguide;

public interface GuideCallback {
    void show();
    boolean canShow();
}

/*
 * Declares one no-argument callback that implementers receive when an action finishes.
 */
package listener2;

public interface ActionListener {

    void onFinished();
}

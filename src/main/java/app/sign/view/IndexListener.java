/*
 * Receives the new index whenever the selected value changes.
 */
package app.sign.view;

public interface IndexListener {
    void onValueChanged(int index);
}

/*
 * Mutable holder for a BubbleButtonState, set at construction and replaceable afterwards.
 */
package app.holder;

import com.didiglobal.safetyToolkit.model.BubbleButtonState;

public class SafetyModelHolder {
    public BubbleButtonState model;

    public SafetyModelHolder(BubbleButtonState model) {
        this.model = model;
    }
}

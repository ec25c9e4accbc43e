/*
 * View contract through which a presenter pushes BubbleButtonState updates to the bubble.
 */
package com.didiglobal.safetyToolkit.bubble;

import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.safetyToolkit.model.BubbleButtonState;

public interface SFBubbleView extends PresenterView {
        void updateBubble(BubbleButtonState data);
}

/*
 * Contract that a speed order card view fulfills: the host supplies card data and a removal
 * callback, and reports when the card is shown and when it is destroyed.
 */
package com.didi.gsui.orderflow.common.component.speedordercard.view;

import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface SeldaRexCardContract  extends PresenterView {
    void setNOrderCardResponse(NOrderCardResponse nOrderCardResponse);
    void setRemoveSpeedCardCallBack(CardRemoveCallback removeCallBack);
    void onDestroyCard();
    void onCardDisplayed();
    /**
     * SpeedordercardView calls remove when its countdown finishes or its close icon is tapped.
     */
    interface CardRemoveCallback{
        void remove();
    }
}

/*
 * Presenter that forwards card calls to its inherited view: it shows the card on create, passes on
 * the order card response and remove callback, and destroys the card. Every method dereferences
 * view, so the view must be set before any call.
 */
package orderflow.speedcard;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.sdk.mvp.IPresenter;

import com.didi.gsui.orderflow.common.component.speedordercard.view.SeldaRexCardContract;

public class OrderCardPresenter extends IPresenter<SeldaRexCardContract> {


    public OrderCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        view.onCardDisplayed();
    }

    public void setCardResponse(NOrderCardResponse response) {
        view.setNOrderCardResponse(response);
    }

    public void setRemoveCallback(SeldaRexCardContract.CardRemoveCallback callback) {
        view.setRemoveSpeedCardCallBack(callback);
    }

    public void clearCard() {
        view.onDestroyCard();
    }
}

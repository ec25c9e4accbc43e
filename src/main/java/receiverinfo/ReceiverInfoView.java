/*
 * A receiver-info panel view: the presenter is attached with setPresenter, then the avatar
 * visibility and URL and the nickname are pushed in.
 */
package receiverinfo;

import com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter.B2cReceiverInfoPresenter;
import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface ReceiverInfoView extends PresenterView {
    void setPresenter(B2cReceiverInfoPresenter presenter);

    void setAvatar(boolean isShow, String url);

    void setNickName(String nickName);
}

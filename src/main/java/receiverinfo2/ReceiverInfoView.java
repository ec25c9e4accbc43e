/*
 * View contract that receives a ReceiverInfoPresenterV2 through setPresenter and string setters
 * for avatar URL, nickname and role name.
 */
package receiverinfo2;

import com.didi.gsui.orderflow.common.component.receiverinfov2.presenter.ReceiverInfoPresenterV2;
import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface ReceiverInfoView extends PresenterView {
    void setAvatar(String avatarUrl);

    void setNickName(String nickName);

    void setPresenter(ReceiverInfoPresenterV2 presenter);

    void setRoleName(String roleName);
}

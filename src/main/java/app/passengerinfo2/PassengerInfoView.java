/*
 * Defines the view contract that a PassengerInfoPresenterV2 drives to show a passenger's loading
 * state, phone, nickname, role, avatar, star and frequency text, badge, trip details, and
 * instant-message unread count and enabled state.
 */
package app.passengerinfo2;

import com.didi.gsui.orderflow.common.component.passengerinfov2.presenter.PassengerInfoPresenterV2;
import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface PassengerInfoView extends PresenterView {

    void showLoading();

    void setPhone(String passengerPhone);

    void setDetails(String distance, String duration,
                    String pickupPrice, String stopInfo);

    void setRole(String role);

    void setAvatar(String avatarUrl, Boolean emptyAvatar);

    void setPresenter(PassengerInfoPresenterV2 presenter);

    void setNickName(String nickName);

    void setStarAndFrequency(String starText, String frequencyText);

    void setBadgeIcon(String iconUrl);

    void setIMMessageCount(long count);

    void setImEnable(boolean enable);

}

/*
 * Operations the presenter uses to fill the guide page with card text, images and voice-icon
 * state, plus isImageVisible to read the icon's visibility back.
 */
package app.guide3;

import guidecore.BaseView;

public interface GuideViewContract extends BaseView {

    void setImageVisible(boolean show);

    void setImageState(boolean voiceOpen);

    void setTopImage(String topUrl);

    void setPreviewImage(String imgUrl);

    void setHintText(String hintText);

    boolean isImageVisible();

    void setCardVisible(boolean visible);

    void setTitle(String title);

    void setDescription(String description);

    void setHintTitle(String hintTitle);

    void setButtonVisible(boolean visible);

    void setLinkText(String linkWriting);

}

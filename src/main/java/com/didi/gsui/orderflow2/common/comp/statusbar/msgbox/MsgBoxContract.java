/*
 * View-side contract for the message box, which MsgBoxPresenter drives with text, visibility and
 * clickability.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.msgbox;

import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface MsgBoxContract extends PresenterView {

    void setPresenter(MsgBoxPresenter presenter);

    void setMsg(String msg);

    void setMsgVisible(int visible);

    void setMsgClickable(boolean clickable);

}
